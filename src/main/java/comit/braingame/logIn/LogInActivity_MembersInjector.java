/*
 * Dagger members injector for LogInActivity: it holds one Provider per injected field, and on
 * injectMembers it takes a value from each provider and writes it straight into the activity's
 * package-visible fields. The static inject methods let a component set a single field without
 * building an injector. Because the fields are assigned directly, they cannot be private, and
 * renaming one in LogInActivity has to be matched here.
 */
package comit.braingame.logIn;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<LogInPresenter> logInPresenterProvider;

  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  public LogInActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LogInPresenter> logInPresenterProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.logInPresenterProvider = logInPresenterProvider;
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
  }

  public static MembersInjector<LogInActivity> create(
      Provider<Context> contextProvider,
      Provider<LogInPresenter> logInPresenterProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    return new LogInActivity_MembersInjector(
        contextProvider, logInPresenterProvider, brainMatchSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    // Each provider is queried once per call, in the order context, presenter, preferences.
    injectContext(instance, contextProvider.get());
    injectLogInPresenter(instance, logInPresenterProvider.get());
    injectBrainMatchSharedPreferences(instance, brainMatchSharedPreferencesProvider.get());
  }

  public static void injectContext(LogInActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectLogInPresenter(
      LogInActivity instance, LogInPresenter logInPresenter) {
    instance.logInPresenter = logInPresenter;
  }

  public static void injectBrainMatchSharedPreferences(
      LogInActivity instance, SharedPreferences brainMatchSharedPreferences) {
    instance.brainMatchSharedPreferences = brainMatchSharedPreferences;
  }
}
