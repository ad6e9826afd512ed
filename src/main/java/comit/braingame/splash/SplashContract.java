/*
 * Marker interfaces that give the splash screen the login presenter and view contracts unchanged.
 */
package comit.braingame.splash;

import comit.braingame.logIn.LogInContract;

public interface SplashContract {
    interface SplashPresenter extends LogInContract.LogInPresenter {
    }

    interface SplashView extends LogInContract.LogInView {
    }
}
