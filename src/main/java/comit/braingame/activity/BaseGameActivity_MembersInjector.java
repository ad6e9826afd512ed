/*
 * Sets BaseGameActivity's currentUser field from a User provider. injectMembers takes a fresh
 * value from the provider on each call and passes it to injectCurrentUser, which writes the
 * package-visible field directly.
 */
package comit.braingame.activity;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGameActivity_MembersInjector implements MembersInjector<BaseGameActivity> {
  private final Provider<User> currentUserProvider;

  public BaseGameActivity_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<BaseGameActivity> create(Provider<User> currentUserProvider) {
    return new BaseGameActivity_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(BaseGameActivity instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(BaseGameActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
