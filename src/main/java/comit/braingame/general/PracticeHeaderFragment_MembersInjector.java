/*
 * Dagger member injector that fills PracticeHeaderFragment.currentUser from a provider.
 * injectMembers asks the provider for a User on each call and hands it to the static
 * injectCurrentUser, which writes the package-visible field directly; the fragment triggers this
 * through its component's inject call.
 */
package comit.braingame.general;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeHeaderFragment_MembersInjector implements MembersInjector<PracticeHeaderFragment> {
  private final Provider<User> currentUserProvider;

  public PracticeHeaderFragment_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<PracticeHeaderFragment> create(Provider<User> currentUserProvider) {
    return new PracticeHeaderFragment_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(PracticeHeaderFragment instance) {

    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(PracticeHeaderFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
