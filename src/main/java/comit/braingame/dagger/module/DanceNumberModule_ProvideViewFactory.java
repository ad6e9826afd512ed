/*
 * Wraps DanceNumberModule.provideView as a Provider; get goes through provideInstance to
 * proxyProvideView, so each call reads the view stored in the module again.
 */
package comit.braingame.dagger.module;

import comit.braingame.danceNumberGame.DanceNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DanceNumberModule_ProvideViewFactory
    implements Factory<DanceNumberContract.View> {
  private final DanceNumberModule module;

  public DanceNumberModule_ProvideViewFactory(DanceNumberModule module) {
    this.module = module;
  }

  @Override
  public DanceNumberContract.View get() {
    return provideInstance(module);
  }

  public static DanceNumberContract.View provideInstance(DanceNumberModule module) {
    return proxyProvideView(module);
  }

  /**
   * Returns a separate factory on each call.
   */
  public static DanceNumberModule_ProvideViewFactory create(DanceNumberModule module) {
    return new DanceNumberModule_ProvideViewFactory(module);
  }

  public static DanceNumberContract.View proxyProvideView(DanceNumberModule instance) {
    // A null view stored in the module shows up here as a NullPointerException with this message,
    // not when the module is constructed.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
