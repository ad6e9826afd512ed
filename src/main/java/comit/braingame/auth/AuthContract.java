/*
 * Defines the two sides of sign-in: the presenter starts a Facebook or guest login, and the view
 * receives success or failure.
 */
package comit.braingame.auth;

import android.app.Application;

public interface AuthContract {

    interface AuthPresenter {

        void authLikeFBUser(Application application);

        void authLikeGuest(Application application);
    }

    interface AuthView {

        void onSuccessAuth();

        void onFailAuth(String massage);

        void onFailAuth();
    }
}
