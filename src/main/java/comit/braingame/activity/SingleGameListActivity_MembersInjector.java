/*
 * Sets an activity's currentUser field from a provider. injectMembers asks the provider for a User
 * on every call and assigns it through the static injectCurrentUser, which can also be called
 * directly with a ready User. create builds the same injector as the constructor.
 */
package comit.braingame.activity;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleGameListActivity_MembersInjector implements MembersInjector<SingleGameListActivity> {
  private final Provider<User> currentUserProvider;

  public SingleGameListActivity_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<SingleGameListActivity> create(Provider<User> currentUserProvider) {
    return new SingleGameListActivity_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(SingleGameListActivity instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(SingleGameListActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
