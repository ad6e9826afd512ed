/*
 * Connects an AuthContract view to AuthManager. Each sign-in request builds a new AuthManager and
 * registers this presenter as both its failure listener and its user observer. Results are then
 * forwarded to authView. Subclasses decide how setAuthView stores the view, and authView must be
 * set before any callback arrives.
 */
package comit.braingame.auth;

import android.app.Application;
import android.content.Context;

import comit.braingame.dagger.qualifire.ActivityContext;
import comit.braingame.model.User;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class AuthPresenter implements
        AuthContract.AuthPresenter, Observer<User>, AuthManager.AuthListener {

    @ActivityContext
    @Inject
    Context context;

    public AuthContract.AuthView authView;

    public abstract void setAuthView(AuthContract.AuthView authView);

    public AuthPresenter(){}

    public AuthPresenter(AuthContract.AuthView authView) {
        this.authView = authView;
    }

    @Override
    public void authLikeFBUser(Application application) {
        // A new manager per attempt, so no state from an earlier sign-in carries over.
        AuthManager authManager = new AuthManager(this);
        authManager.setUserObserver(this);
        authManager.authLikeFBUser(application);
    }

    @Override
    public void authLikeGuest(Application application) {
        AuthManager authManager = new AuthManager(this);
        authManager.setUserObserver(this);
        authManager.authLikeGuest(application);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Arrives on the main thread from AuthManager.subscribeUser. Only success is reported; the
     * User itself is not passed to the view.
     */
    @Override
    public void onNext(User user) {
        authView.onSuccessAuth();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onFailAuth() {
        authView.onFailAuth();
    }

    @Override
    public void onFailAuth(String errorMsg) {
        authView.onFailAuth(errorMsg);
    }
}
