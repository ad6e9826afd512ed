/*
 * Fills a DanceNumberGameActivity's injected fields from two providers. injectMembers sets the
 * current user through BaseGameActivity's injector, then sets the presenter. Each run calls get()
 * on both providers again.
 */
package comit.braingame.danceNumberGame;

import comit.braingame.activity.BaseGameActivity_MembersInjector;
import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * create and the constructor only store the providers; nothing is resolved until injectMembers
 * runs.
 */
public final class DanceNumberGameActivity_MembersInjector implements MembersInjector<DanceNumberGameActivity> {
  private final Provider<User> currentUserProvider;

  private final Provider<DanceNumberPresenter> danceNumberPresenterProvider;

  public DanceNumberGameActivity_MembersInjector(Provider<User> currentUserProvider,
      Provider<DanceNumberPresenter> danceNumberPresenterProvider) {
    this.currentUserProvider = currentUserProvider;
    this.danceNumberPresenterProvider = danceNumberPresenterProvider;
  }

  public static MembersInjector<DanceNumberGameActivity> create(
      Provider<User> currentUserProvider,
      Provider<DanceNumberPresenter> danceNumberPresenterProvider) {
    return new DanceNumberGameActivity_MembersInjector(currentUserProvider, danceNumberPresenterProvider);
  }

  @Override
  public void injectMembers(DanceNumberGameActivity instance) {
    // The base-class field is filled first, then this activity's own field.
    BaseGameActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    injectDanceNumberPresenter(instance, danceNumberPresenterProvider.get());
  }

  /**
   * Writes the package-private danceNumberPresenter field directly, so this class must stay in the
   * activity's package.
   */
  public static void injectDanceNumberPresenter(DanceNumberGameActivity instance,
      DanceNumberPresenter danceNumberPresenter) {
    instance.danceNumberPresenter = danceNumberPresenter;
  }
}
