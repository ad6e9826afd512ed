/*
 * Sets EndMatchResultActivity.currentUser from a Provider each time injectMembers is called, so
 * the activity gets whatever User instance the provider hands out.
 */
package comit.braingame.activity;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndMatchResultActivity_MembersInjector implements MembersInjector<EndMatchResultActivity> {
  private final Provider<User> currentUserProvider;

  public EndMatchResultActivity_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<EndMatchResultActivity> create(Provider<User> currentUserProvider) {
    return new EndMatchResultActivity_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(EndMatchResultActivity instance) {
    // get() is called on every injection, so whether activities share one User depends on the
    // provider's scope.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(EndMatchResultActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
