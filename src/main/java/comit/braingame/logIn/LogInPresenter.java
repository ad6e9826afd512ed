/*
 * Presenter that drives login: it builds the Facebook callback, starts Facebook or guest
 * authentication through the inherited AuthPresenter methods, and reports results to the injected
 * LogInView. The constructor registers this object as its own AuthView, so auth results delivered
 * to that view arrive in onSuccessAuth and onFailAuth here. Those methods turn the results into
 * view calls and hide the progress indicator. Fields are filled by injection after construction,
 * so no method may run before injection completes.
 */
package comit.braingame.logIn;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import comit.braingame.BrainMatchApplication;
import comit.braingame.auth.AuthContract;
import comit.braingame.auth.AuthPresenter;
import comit.braingame.constance.FBReference;
import comit.braingame.dagger.qualifire.ActivityContext;
import comit.braingame.model.User;

import javax.inject.Inject;

public class LogInPresenter extends AuthPresenter
        implements LogInContract.LogInPresenter, AuthContract.AuthView {

    @Inject
    LogInContract.LogInView logInView;

    @ActivityContext
    @Inject
    Context context;

    @Inject
    SharedPreferences brainMatchSharedPreferences;

    @Inject
    Application application;

    @Inject
    public LogInPresenter() {
        // This runs before injection, so only authView can be set here; logInView is still null.
        setAuthView(this);
    }

    @Override
    public void setAuthView(AuthContract.AuthView authView) {
        this.authView = authView;
    }

    /**
     * The progress indicator appears as soon as the callback is created, on each Facebook button
     * tap and before the SDK reports anything. Success continues into Firebase auth, cancel only
     * hides the indicator, and an error goes through onFailAuth.
     */
    FacebookCallback<LoginResult> createFacebookLogInCallback() {
        logInView.showProgressDialog();
        return new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                logInLikeFBUser();
            }

            @Override
            public void onCancel() {
                logInView.hideProgressDialog();
            }

            @Override
            public void onError(FacebookException exception) {
                onFailAuth();
            }
        };
    }

    @Override
    public void logInLikeFBUser() {
        authLikeFBUser(application);
    }

    @Override
    public void logInLikeGuest() {
        logInView.showProgressDialog();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in Firebase user, a new anonymous auth is started.
        if (currentUser == null) {
            authLikeGuest(application);
        } else {
            // this is for the case that user sign out and sign in likeGuest
            boolean isGuestSignOut = brainMatchSharedPreferences.getBoolean("GUEST_SIGN_OUT", false);
            // An anonymous user left over after a guest sign-out is reused: its Firestore user
            // document is loaded and handed to the application as the logged-in user, and no new
            // anonymous account is created.
            if (currentUser.isAnonymous() && isGuestSignOut) {
                // The user reference must be created first, so that
                // getCurrentUserReferenceFIRESTORE points at this uid.
                FBReference.getInstance().createUserReference(currentUser.getUid());
                FBReference.getInstance().getCurrentUserReferenceFIRESTORE().get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot documentSnapshot = task.getResult();
                            // toObject maps the document fields onto User; a document that does
                            // not exist yields null, and that null is passed to login.
                            User user = documentSnapshot.toObject(User.class);
                            ((BrainMatchApplication) application).login(user);
                            // Goes straight to onSuccessLogIn, which leaves this screen, without
                            // passing through onSuccessAuth.
                            logInView.onSuccessLogIn();
                        } else {
                            onFailAuth();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onSuccessAuth() {
        logInView.hideProgressDialog();
        logInView.onSuccessLogIn();
    }

    @Override
    public void onFailAuth() {
        // The failure message is shown first; hiding the indicator then also makes the login
        // buttons visible again.
        logInView.onFailLogIn();
        logInView.hideProgressDialog();
    }

    @Override
    public void onFailAuth(String errorMSG) {
        logInView.onFailLogIn(errorMSG);
        logInView.hideProgressDialog();
    }
}
