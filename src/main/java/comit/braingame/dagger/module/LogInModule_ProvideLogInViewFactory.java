/*
 * Provider for the log-in view: get delegates to provideInstance, then to proxyProvideLogInView,
 * which calls the module and requires a non-null result.
 */
package comit.braingame.dagger.module;

import comit.braingame.logIn.LogInContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogInModule_ProvideLogInViewFactory
    implements Factory<LogInContract.LogInView> {
  private final LogInModule module;

  public LogInModule_ProvideLogInViewFactory(LogInModule module) {
    this.module = module;
  }

  @Override
  public LogInContract.LogInView get() {
    return provideInstance(module);
  }

  public static LogInContract.LogInView provideInstance(LogInModule module) {
    return proxyProvideLogInView(module);
  }

  /**
   * Holds only the module, so creation does no work and cannot fail on a null view.
   */
  public static LogInModule_ProvideLogInViewFactory create(LogInModule module) {
    return new LogInModule_ProvideLogInViewFactory(module);
  }

  public static LogInContract.LogInView proxyProvideLogInView(LogInModule instance) {
    // A null stored view throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        instance.provideLogInView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
