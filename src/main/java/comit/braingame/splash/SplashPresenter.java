/*
 * Presenter that restores a saved login on the splash screen and reports progress and results to
 * the injected SplashView. It registers itself as its own AuthView, so the inherited Facebook and
 * guest auth flows report back to onSuccessAuth or onFailAuth here. Those callbacks hide progress
 * and forward the outcome. The splashView and application fields are set by field injection after
 * the constructor has run.
 */
package comit.braingame.splash;

import android.app.Application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import comit.braingame.BrainMatchApplication;
import comit.braingame.auth.AuthContract;
import comit.braingame.auth.AuthPresenter;
import comit.braingame.constance.FBReference;
import comit.braingame.model.User;

import javax.inject.Inject;

public class SplashPresenter extends AuthPresenter implements SplashContract.SplashPresenter, AuthContract.AuthView {

    @Inject
    SplashContract.SplashView splashView;

    @Inject
    Application application;

    @Inject
    public SplashPresenter() {
        // Only the auth view can be set here, because the injected fields are still null during
        // construction.
        this.setAuthView(this);
    }

    @Override
    public void setAuthView(AuthContract.AuthView authView) {
        this.authView = authView;
    }

    @Override
    public void logInLikeFBUser() {
        splashView.showProgressDialog();
        authLikeFBUser(application);
    }

    @Override
    public void logInLikeGuest() {
        splashView.showProgressDialog();
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // There are three cases: no signed-in user starts a new guest auth, a non-anonymous user
        // stops here, and an anonymous user is restored from its users/<uid> document.
        if (firebaseUser == null)
            authLikeGuest(application);
        else if (!firebaseUser.isAnonymous())
            return;
        else {
            FirebaseFirestore.getInstance().collection("users")
                    .document(firebaseUser.getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(Task<DocumentSnapshot> task) {
                    // A missing document counts as a failure with no message, while a failed read
                    // passes on the task's exception message.
                    if (task.isSuccessful()) {
                        if (task.getResult().exists()) {
                            User user = task.getResult().toObject(User.class);
                            ((BrainMatchApplication) application).login(user);
                            FBReference.getInstance().createUserReference(user.getId());
                            splashView.onSuccessLogIn();
                        } else
                            splashView.onFailLogIn();
                    } else
                        splashView.onFailLogIn(task.getException().getMessage());

                }
            });
        }
    }

    @Override
    public void onSuccessAuth() {
        splashView.hideProgressDialog();
        splashView.onSuccessLogIn();
    }

    @Override
    public void onFailAuth() {
        splashView.hideProgressDialog();
        splashView.onFailLogIn();
    }
}
