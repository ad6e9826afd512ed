/*
 * Sets SettingsActivity's two injected fields, currentUser and brainMatchSharedPreferences, from
 * their providers. Both fields are assigned directly, so they must stay non-private. injectMembers
 * asks each provider once per call, user first, and passes each result to a static setter that can
 * also be used on its own with a ready value. create is a factory taking the same arguments as the
 * constructor.
 */
package comit.braingame.activity;

import android.content.SharedPreferences;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<User> currentUserProvider;

  /**
   * Supplies the preferences that the activity reads in onCreate right after injection.
   */
  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  public SettingsActivity_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    this.currentUserProvider = currentUserProvider;
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<User> currentUserProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    return new SettingsActivity_MembersInjector(
        currentUserProvider, brainMatchSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // One get() per provider per injection. Any reuse of instances is decided by the providers.
    injectCurrentUser(instance, currentUserProvider.get());
    // The two setters are independent, and neither reads the other field.
    injectBrainMatchSharedPreferences(instance, brainMatchSharedPreferencesProvider.get());
  }

  public static void injectCurrentUser(SettingsActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectBrainMatchSharedPreferences(
      SettingsActivity instance, SharedPreferences brainMatchSharedPreferences) {
    instance.brainMatchSharedPreferences = brainMatchSharedPreferences;
  }
}
