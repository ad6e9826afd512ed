/*
 * Fills the activity's injected currentUser field from a User provider. Each injectMembers call
 * takes one value from the provider and assigns it directly to the field, which works because the
 * field is package-visible.
 */
package comit.braingame.connectingPlayers;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlayersConnectionActivity_MembersInjector implements MembersInjector<BasePlayersConnectionActivity> {
  private final Provider<User> currentUserProvider;

  public BasePlayersConnectionActivity_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<BasePlayersConnectionActivity> create(
      Provider<User> currentUserProvider) {
    return new BasePlayersConnectionActivity_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(BasePlayersConnectionActivity instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(BasePlayersConnectionActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
