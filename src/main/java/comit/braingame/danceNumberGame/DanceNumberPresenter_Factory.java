/*
 * Builds DanceNumberPresenter objects from a view provider and an interactor provider. get pulls
 * from both providers and constructs a new presenter on every call. create wraps the providers in
 * a factory, and newDanceNumberPresenter builds a presenter from values directly.
 */
package comit.braingame.danceNumberGame;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DanceNumberPresenter_Factory implements Factory<DanceNumberPresenter> {
  private final Provider<DanceNumberContract.View> viewProvider;

  private final Provider<DanceNumberContract.Interactor> interactorProvider;

  public DanceNumberPresenter_Factory(Provider<DanceNumberContract.View> viewProvider,
      Provider<DanceNumberContract.Interactor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DanceNumberPresenter get() {
    // Delegates to the static method, so the same construction can be reached without a factory
    // instance.
    return provideInstance(viewProvider, interactorProvider);
  }

  public static DanceNumberPresenter provideInstance(Provider<DanceNumberContract.View> viewProvider,
      Provider<DanceNumberContract.Interactor> interactorProvider) {
    return new DanceNumberPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static DanceNumberPresenter_Factory create(Provider<DanceNumberContract.View> viewProvider, Provider<DanceNumberContract.Interactor> interactorProvider) {
    return new DanceNumberPresenter_Factory(viewProvider, interactorProvider);
  }

  /** Proxies {@link DanceNumberPresenter#DanceNumberPresenter(DanceNumberContract.View, DanceNumberContract.Interactor)}. */
  public static DanceNumberPresenter newDanceNumberPresenter(DanceNumberContract.View view, DanceNumberContract.Interactor interactor) {
    return new DanceNumberPresenter(view, interactor);
  }
}
