/*
 * Dagger members injector for MainHeaderFragment; it pulls a User from the provider on every
 * injectMembers call and writes it straight into the fragment's package-visible currentUser field.
 */
package comit.braingame.general;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainHeaderFragment_MembersInjector implements MembersInjector<MainHeaderFragment> {
  private final Provider<User> currentUserProvider;

  public MainHeaderFragment_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<MainHeaderFragment> create(Provider<User> currentUserProvider) {
    return new MainHeaderFragment_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(MainHeaderFragment instance) {
    // Calls the provider each time, so whatever scope the provider has decides whether fragments
    // share one User instance.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(MainHeaderFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
