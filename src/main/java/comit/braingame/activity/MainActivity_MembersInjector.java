/*
 * Fills MainActivity's injected fields from four providers. injectMembers calls the static setters
 * in a fixed order: application context, context1, context2, shared preferences and then the
 * current user. context1 and context2 share one provider, but get is called separately for each,
 * so whether they receive the same object depends on how that provider is scoped.
 */
package comit.braingame.activity;

import android.content.Context;
import android.content.SharedPreferences;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Context> appContextProvider;

  /**
   * A single provider serves both activity-context fields.
   */
  private final Provider<Context> context1AndContext2Provider;

  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  private final Provider<User> currentUserProvider;

  public MainActivity_MembersInjector(Provider<Context> appContextProvider,
      Provider<Context> context1AndContext2Provider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider,
      Provider<User> currentUserProvider) {
    this.appContextProvider = appContextProvider;
    this.context1AndContext2Provider = context1AndContext2Provider;
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
  }

  /**
   * Static factory that stores the four providers exactly as the constructor does.
   */
  public static MembersInjector<MainActivity> create(Provider<Context> appContextProvider,
      Provider<Context> context1AndContext2Provider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider,
      Provider<User> currentUserProvider) {
    return new MainActivity_MembersInjector(appContextProvider, context1AndContext2Provider, brainMatchSharedPreferencesProvider, currentUserProvider);
  }

  /**
   * Each call asks every provider again, so a second injection into the same activity replaces all
   * five fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectAppContext(instance, appContextProvider.get());
    injectContext1(instance, context1AndContext2Provider.get());
    injectContext2(instance, context1AndContext2Provider.get());
    injectBrainMatchSharedPreferences(instance, brainMatchSharedPreferencesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectAppContext(MainActivity instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectContext1(MainActivity instance, Context context1) {
    instance.context1 = context1;
  }

  public static void injectContext2(MainActivity instance, Context context2) {
    instance.context2 = context2;
  }

  public static void injectBrainMatchSharedPreferences(MainActivity instance,
      SharedPreferences brainMatchSharedPreferences) {
    instance.brainMatchSharedPreferences = brainMatchSharedPreferences;
  }

  public static void injectCurrentUser(MainActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
