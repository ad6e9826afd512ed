/*
 * Pairs login-screen view callbacks with presenter actions for Facebook and guest login, extending
 * the base MVP interfaces.
 */
package comit.braingame.logIn;

import comit.braingame.mvpBase.BasePresenter;
import comit.braingame.mvpBase.BaseView;

public interface LogInContract {

    interface LogInView extends BaseView {

        void onSuccessLogIn();

        void onFailLogIn();

        void onFailLogIn(String errorMSG);
    }

    interface LogInPresenter extends BasePresenter {

        void logInLikeFBUser();

        void logInLikeGuest();
    }
}
