/*
 * Sets the injected fields of an existing SplashPresenter from three providers. injectMembers
 * calls one setter per field. The Context field is set through AuthPresenter's injector, because
 * that field lives in the parent class. SplashPresenter_Factory also calls the static setters
 * directly after it constructs a presenter.
 */
package comit.braingame.splash;

import android.app.Application;
import android.content.Context;

import comit.braingame.auth.AuthPresenter_MembersInjector;
import comit.braingame.splash.SplashContract.SplashView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SplashView> splashViewProvider;

  private final Provider<Application> applicationProvider;

  public SplashPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SplashView> splashViewProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.splashViewProvider = splashViewProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<Context> contextProvider,
      Provider<SplashView> splashViewProvider,
      Provider<Application> applicationProvider) {
    return new SplashPresenter_MembersInjector(
        contextProvider, splashViewProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    AuthPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectSplashView(instance, splashViewProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectSplashView(
      SplashPresenter instance, SplashView splashView) {
    // Direct assignment works because this class shares SplashPresenter's package and the fields
    // are package-private.
    instance.splashView = splashView;
  }

  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }
}
