/*
 * Wraps MainModule.myNumber as an Integer Provider; get passes through provideInstance to
 * proxyMyNumber, which calls the module once per invocation.
 */
package comit.braingame.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_MyNumberFactory implements Factory<Integer> {
  private final MainModule module;

  public MainModule_MyNumberFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(MainModule module) {
    return proxyMyNumber(module);
  }

  public static MainModule_MyNumberFactory create(MainModule module) {
    return new MainModule_MyNumberFactory(module);
  }

  public static Integer proxyMyNumber(MainModule instance) {
    // The boxed constant is never null, so this guard never fires for the module as shown.
    return Preconditions.checkNotNull(
        instance.myNumber(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
