/*
 * Exposes HomeModule.myName as a Provider; get, provideInstance and proxyMyName chain to one
 * module call, which returns the same literal each time.
 */
package comit.braingame.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_MyNameFactory implements Factory<String> {
  private final HomeModule module;

  public HomeModule_MyNameFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(HomeModule module) {
    return proxyMyName(module);
  }

  /**
   * Each create call builds a separate factory.
   */
  public static HomeModule_MyNameFactory create(HomeModule module) {
    return new HomeModule_MyNameFactory(module);
  }

  public static String proxyMyName(HomeModule instance) {
    // The module returns a literal, which is never null, so this check always passes.
    return Preconditions.checkNotNull(
        instance.myName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
