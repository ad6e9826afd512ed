/*
 * Wraps a LogInModule and hands out its Application. get(), provideInstance and the static proxy
 * form one chain that ends in provideApplication(), and create() does the same as the constructor.
 */
package comit.braingame.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the Application binding; each get() calls the module anew.
 */
public final class LogInModule_ProvideApplicationFactory implements Factory<Application> {
  private final LogInModule module;

  public LogInModule_ProvideApplicationFactory(LogInModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(LogInModule module) {
    return proxyProvideApplication(module);
  }

  public static LogInModule_ProvideApplicationFactory create(LogInModule module) {
    return new LogInModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(LogInModule instance) {
    // The module's result is checked here: null throws a NullPointerException with this message,
    // and anything else is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
