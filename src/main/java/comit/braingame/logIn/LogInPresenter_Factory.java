/*
 * Dagger factory that builds a LogInPresenter and then fills its injected fields from four
 * providers. provideInstance calls the no-argument constructor first, so setAuthView runs before
 * any field is set, and then it injects context, application, view and preferences. The context
 * provider is queried twice, once for the AuthPresenter injection point and once for
 * LogInPresenter's own context field, so both hold a Context. newLogInPresenter skips injection
 * and returns a presenter whose injected fields are null.
 */
package comit.braingame.logIn;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import comit.braingame.auth.AuthPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInPresenter_Factory implements Factory<LogInPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LogInContract.LogInView> logInViewProvider;

  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  public LogInPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<LogInContract.LogInView> logInViewProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.logInViewProvider = logInViewProvider;
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
  }

  @Override
  public LogInPresenter get() {
    // Every get call constructs and injects a new LogInPresenter.
    return provideInstance(
        contextProvider, applicationProvider, logInViewProvider, brainMatchSharedPreferencesProvider);
  }

  public static LogInPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<LogInContract.LogInView> logInViewProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    LogInPresenter instance = new LogInPresenter();
    // Superclass members are injected before the subclass ones, the same order
    // LogInPresenter_MembersInjector uses.
    AuthPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LogInPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LogInPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    LogInPresenter_MembersInjector.injectLogInView(instance, logInViewProvider.get());
    LogInPresenter_MembersInjector.injectBrainMatchSharedPreferences(
        instance, brainMatchSharedPreferencesProvider.get());
    return instance;
  }

  public static LogInPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<LogInContract.LogInView> logInViewProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    return new LogInPresenter_Factory(
        contextProvider, applicationProvider, logInViewProvider, brainMatchSharedPreferencesProvider);
  }

  /**
   * The caller must inject the returned instance before using it, since none of its fields are
   * set.
   */
  public static LogInPresenter newLogInPresenter() {
    return new LogInPresenter();
  }
}
