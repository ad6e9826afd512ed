/*
 * Wraps a ContextModule and hands out the Context from its provideActivityContext(). get() goes
 * through provideInstance to the static proxy, so code that holds only the module can take the
 * same path. create() builds the same factory as the constructor.
 */
package comit.braingame.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the Context binding; each get() calls the module anew.
 */
public final class ContextModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideActivityContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ContextModule module) {
    return proxyProvideActivityContext(module);
  }

  public static ContextModule_ProvideActivityContextFactory create(ContextModule module) {
    return new ContextModule_ProvideActivityContextFactory(module);
  }

  public static Context proxyProvideActivityContext(ContextModule instance) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message rather than passing it on.
    return Preconditions.checkNotNull(
        instance.provideActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
