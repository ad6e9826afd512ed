/*
 * Wraps a SplashModule and hands out its Application through one chain: get() calls
 * provideInstance, which calls the static proxy, which calls provideApplication() on the module.
 * create() gives the same result as calling the constructor.
 */
package comit.braingame.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the Application binding; each get() calls the module anew.
 */
public final class SplashModule_ProvideApplicationFactory implements Factory<Application> {
  private final SplashModule module;

  public SplashModule_ProvideApplicationFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(SplashModule module) {
    return proxyProvideApplication(module);
  }

  public static SplashModule_ProvideApplicationFactory create(SplashModule module) {
    return new SplashModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(SplashModule instance) {
    // A null from the module is rejected here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
