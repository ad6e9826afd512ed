/*
 * Injects an existing LogInPresenter: injectMembers takes a value from each of four providers and
 * assigns it to the presenter's package-visible fields. The AuthPresenter context is set first
 * through that class's own injector, and then the LogInPresenter fields follow. The context
 * provider is read twice, so both context fields are filled. The static inject methods each assign
 * one field and are also called by LogInPresenter_Factory, so renaming a field in LogInPresenter
 * has to be matched here.
 */
package comit.braingame.logIn;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import comit.braingame.auth.AuthPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInPresenter_MembersInjector implements MembersInjector<LogInPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LogInContract.LogInView> logInViewProvider;

  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  public LogInPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<LogInContract.LogInView> logInViewProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.logInViewProvider = logInViewProvider;
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
  }

  public static MembersInjector<LogInPresenter> create(
      Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<LogInContract.LogInView> logInViewProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    return new LogInPresenter_MembersInjector(
        contextProvider,
        applicationProvider,
        logInViewProvider,
        brainMatchSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LogInPresenter instance) {
    // Inherited members are injected before the subclass's, following Dagger's supertype-first
    // order.
    AuthPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectContext(instance, contextProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectLogInView(instance, logInViewProvider.get());
    injectBrainMatchSharedPreferences(instance, brainMatchSharedPreferencesProvider.get());
  }

  public static void injectContext(LogInPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApplication(
      LogInPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectLogInView(LogInPresenter instance, LogInContract.LogInView logInView) {
    // Every presenter callback goes through logInView, so until this assignment any callback would
    // throw a NullPointerException.
    instance.logInView = logInView;
  }

  public static void injectBrainMatchSharedPreferences(
      LogInPresenter instance, SharedPreferences brainMatchSharedPreferences) {
    instance.brainMatchSharedPreferences = brainMatchSharedPreferences;
  }
}
