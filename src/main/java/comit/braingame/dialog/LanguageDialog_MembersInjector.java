/*
 * Dagger members injector for LanguageDialog. It holds a provider of SharedPreferences, and on
 * each injectMembers call it asks the provider for an instance and writes it into the dialog's
 * brainMatchSharedPreferences field.
 */
package comit.braingame.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageDialog_MembersInjector implements MembersInjector<LanguageDialog> {
  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  public LanguageDialog_MembersInjector(
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
  }

  public static MembersInjector<LanguageDialog> create(
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    return new LanguageDialog_MembersInjector(brainMatchSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LanguageDialog instance) {
    // Provider.get is called on every injection, so each dialog receives whatever the provider
    // returns at that moment.
    injectBrainMatchSharedPreferences(instance, brainMatchSharedPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set directly without building an injector instance.
   */
  public static void injectBrainMatchSharedPreferences(LanguageDialog instance,
      SharedPreferences brainMatchSharedPreferences) {
    instance.brainMatchSharedPreferences = brainMatchSharedPreferences;
  }
}
