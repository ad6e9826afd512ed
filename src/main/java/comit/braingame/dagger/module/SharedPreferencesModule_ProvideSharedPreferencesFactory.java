/*
 * Wraps a SharedPreferencesModule and hands out the preferences from provideSharedPreferences().
 * get() calls provideInstance, which calls the static proxy, which calls the module. The module's
 * own Context decides which app's file is opened, and create() does the same as the constructor.
 */
package comit.braingame.dagger.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the SharedPreferences binding; each get() calls the module anew.
 */
public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideSharedPreferencesFactory(SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(SharedPreferencesModule module) {
    return proxyProvideSharedPreferences(module);
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreferences(SharedPreferencesModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // can count on a non-null result.
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
