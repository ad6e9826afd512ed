// Stand-in for the Facebook SDK: no network. The person's Facebook account is set only by
// FacebookSdk.setLocalAccount(new FacebookSdk.Account(id, firstName, lastName, friends...)) (a test's or a try's
// own call; null clears it). LoginButton logs in to it and GraphRequest answers "me" and "me/friends" from it.
package com.facebook;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class FacebookSdk {

    private static Account localAccount;

    public static final class Account {
        public final String id;
        public final String firstName;
        public final String lastName;
        public final List<Account> friends;

        public Account(String id, String firstName, String lastName, Account... friends) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.friends = Arrays.asList(friends);
        }
    }

    public static void setLocalAccount(Account account) {
        localAccount = account;
    }

    public static Account getLocalAccount() {
        return localAccount;
    }

    /**
     * Does nothing here. The real SDK reads the app id from the manifest and starts its setup.
     */
    public static void sdkInitialize(Context applicationContext) {
    }
}
