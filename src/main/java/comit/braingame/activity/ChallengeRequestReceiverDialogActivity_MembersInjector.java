/*
 * Fills the activity's currentUser field from a Provider. injectMembers asks the provider for a
 * User once per call and hands it to the static injectCurrentUser. Callers that already hold a
 * User can call injectCurrentUser directly.
 */
package comit.braingame.activity;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChallengeRequestReceiverDialogActivity.currentUser directly, so that field must stay
 * non-private.
 */
public final class ChallengeRequestReceiverDialogActivity_MembersInjector implements MembersInjector<ChallengeRequestReceiverDialogActivity> {
  private final Provider<User> currentUserProvider;

  public ChallengeRequestReceiverDialogActivity_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<ChallengeRequestReceiverDialogActivity> create(
      Provider<User> currentUserProvider) {
    return new ChallengeRequestReceiverDialogActivity_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(ChallengeRequestReceiverDialogActivity instance) {
    // The provider is asked on every injection, so whether each call returns the same User is up
    // to the provider.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(ChallengeRequestReceiverDialogActivity instance,
      User currentUser) {
    instance.currentUser = currentUser;
  }
}
