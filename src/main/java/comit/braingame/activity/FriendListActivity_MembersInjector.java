/*
 * Injects FriendListActivity's members: injectMembers takes a User from the provider and writes it
 * straight into the activity's currentUser field, which is why that field cannot be private.
 */
package comit.braingame.activity;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendListActivity_MembersInjector implements MembersInjector<FriendListActivity> {
    private final Provider<User> currentUserProvider;

    public FriendListActivity_MembersInjector(Provider<User> currentUserProvider) {
        this.currentUserProvider = currentUserProvider;
    }

    public static MembersInjector<FriendListActivity> create(Provider<User> currentUserProvider) {
        return new FriendListActivity_MembersInjector(currentUserProvider);
    }

    @Override
    public void injectMembers(FriendListActivity instance) {
        // Calls get on each injection, so the provider decides whether activities share one User.
        injectCurrentUser(instance, currentUserProvider.get());
    }

    public static void injectCurrentUser(FriendListActivity instance, User currentUser) {
        instance.currentUser = currentUser;
    }

}
