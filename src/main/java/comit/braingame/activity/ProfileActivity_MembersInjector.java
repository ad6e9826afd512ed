/*
 * Assigns ProfileActivity's currentUser from a Dagger Provider: injectMembers asks the provider
 * for a User on every call and passes it to injectCurrentUser, which writes the package-visible
 * field directly.
 */
package comit.braingame.activity;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<User> currentUserProvider;

  public ProfileActivity_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<User> currentUserProvider) {
    return new ProfileActivity_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(ProfileActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
