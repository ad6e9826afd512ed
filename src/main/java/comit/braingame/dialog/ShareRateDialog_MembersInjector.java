/*
 * Fills the two @Inject fields of a ShareRateDialog from Dagger providers: injectMembers asks each
 * provider for a value and assigns it through the static setters, the user first and then the
 * preferences. The static setters let the same field assignments be made without building an
 * injector instance.
 */
package comit.braingame.dialog;

import android.content.SharedPreferences;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareRateDialog_MembersInjector implements MembersInjector<ShareRateDialog> {
  /**
   * Holds the source of the User put into currentUser on each injectMembers call.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  public ShareRateDialog_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    this.currentUserProvider = currentUserProvider;
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
  }

  public static MembersInjector<ShareRateDialog> create(
      Provider<User> currentUserProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    return new ShareRateDialog_MembersInjector(
        currentUserProvider, brainMatchSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ShareRateDialog instance) {
    // get() is called on every injection, so whether dialogs share one User or preferences object
    // depends on the provider, not on this class.
    injectCurrentUser(instance, currentUserProvider.get());
    injectBrainMatchSharedPreferences(instance, brainMatchSharedPreferencesProvider.get());
  }

  public static void injectCurrentUser(ShareRateDialog instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectBrainMatchSharedPreferences(
      ShareRateDialog instance, SharedPreferences brainMatchSharedPreferences) {
    instance.brainMatchSharedPreferences = brainMatchSharedPreferences;
  }
}
