/*
 * Dagger Factory that builds a SplashPresenter and fills its injected fields from three providers.
 * provideInstance calls the no-argument constructor, then sets the Context field declared in
 * AuthPresenter, the SplashView and the Application, in that order. get() delegates to it, so each
 * call builds a new instance and asks every provider again.
 */
package comit.braingame.splash;

import android.app.Application;
import android.content.Context;

import comit.braingame.auth.AuthPresenter_MembersInjector;
import comit.braingame.splash.SplashContract.SplashView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SplashView> splashViewProvider;

  private final Provider<Application> applicationProvider;

  public SplashPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SplashView> splashViewProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.splashViewProvider = splashViewProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(contextProvider, splashViewProvider, applicationProvider);
  }

  public static SplashPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<SplashView> splashViewProvider,
      Provider<Application> applicationProvider) {
    // The presenter takes no constructor arguments, so it is constructed first and its fields are
    // injected afterwards.
    SplashPresenter instance = new SplashPresenter();
    AuthPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SplashPresenter_MembersInjector.injectSplashView(instance, splashViewProvider.get());
    SplashPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SplashView> splashViewProvider,
      Provider<Application> applicationProvider) {
    return new SplashPresenter_Factory(contextProvider, splashViewProvider, applicationProvider);
  }

  /**
   * Returns an instance with none of its injected fields set.
   */
  public static SplashPresenter newSplashPresenter() {
    return new SplashPresenter();
  }
}
