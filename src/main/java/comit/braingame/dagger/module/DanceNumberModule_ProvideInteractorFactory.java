/*
 * Turns DanceNumberModule.provideInteractor into a Provider: get and provideInstance both lead to
 * proxyProvideInteractor, which calls the module and rejects a null result with the non-Nullable
 * message.
 */
package comit.braingame.dagger.module;

import comit.braingame.danceNumberGame.DanceNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DanceNumberModule_ProvideInteractorFactory
    implements Factory<DanceNumberContract.Interactor> {
  private final DanceNumberModule module;

  public DanceNumberModule_ProvideInteractorFactory(DanceNumberModule module) {
    this.module = module;
  }

  @Override
  public DanceNumberContract.Interactor get() {
    return provideInstance(module);
  }

  public static DanceNumberContract.Interactor provideInstance(DanceNumberModule module) {
    return proxyProvideInteractor(module);
  }

  /**
   * Static builder used instead of the constructor; it stores the module and calls nothing until
   * get.
   */
  public static DanceNumberModule_ProvideInteractorFactory create(DanceNumberModule module) {
    return new DanceNumberModule_ProvideInteractorFactory(module);
  }

  public static DanceNumberContract.Interactor proxyProvideInteractor(DanceNumberModule instance) {
    // Throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
