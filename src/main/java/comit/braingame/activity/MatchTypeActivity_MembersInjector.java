/*
 * A Dagger members injector that sets MatchTypeActivity's currentUser field from a User provider.
 * Each injectMembers call asks the provider for a User and assigns it through the static
 * injectCurrentUser, which other code may also call with any User it holds.
 */
package comit.braingame.activity;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchTypeActivity_MembersInjector implements MembersInjector<MatchTypeActivity> {
  private final Provider<User> currentUserProvider;

  public MatchTypeActivity_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<MatchTypeActivity> create(Provider<User> currentUserProvider) {
    return new MatchTypeActivity_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(MatchTypeActivity instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(MatchTypeActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
