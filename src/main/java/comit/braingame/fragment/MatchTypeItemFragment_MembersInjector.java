/*
 * Fills MatchTypeItemFragment.currentUser from a Provider. create builds an injector around the
 * provider, and each injectMembers call asks the provider for a User and hands it to
 * injectCurrentUser, which assigns the field directly.
 */
package comit.braingame.fragment;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchTypeItemFragment_MembersInjector implements MembersInjector<MatchTypeItemFragment> {
  private final Provider<User> currentUserProvider;

  public MatchTypeItemFragment_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<MatchTypeItemFragment> create(
      Provider<User> currentUserProvider) {
    return new MatchTypeItemFragment_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(MatchTypeItemFragment instance) {
    // The provider is asked for a User again on every injection.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(MatchTypeItemFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
