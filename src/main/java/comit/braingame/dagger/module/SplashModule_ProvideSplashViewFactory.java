/*
 * Provider for the splash view: get calls provideInstance, which calls proxyProvideSplashView,
 * which reads the module and requires a non-null result.
 */
package comit.braingame.dagger.module;

import comit.braingame.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory
    implements Factory<SplashContract.SplashView> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.SplashView get() {
    return provideInstance(module);
  }

  public static SplashContract.SplashView provideInstance(SplashModule module) {
    return proxyProvideSplashView(module);
  }

  /**
   * Builds a factory around the given module; no module call happens until get.
   */
  public static SplashModule_ProvideSplashViewFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  public static SplashContract.SplashView proxyProvideSplashView(SplashModule instance) {
    // Throws NullPointerException with this message when the module's view is null.
    return Preconditions.checkNotNull(
        instance.provideSplashView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
