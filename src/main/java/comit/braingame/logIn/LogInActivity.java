/*
 * Login screen offering Facebook login, guest play and a privacy-policy link, with the auth work
 * handed to an injected LogInPresenter. Views are bound and Dagger fills the presenter and
 * preferences in onCreate, and every click handler relies on both. The Facebook result arrives
 * through onActivityResult into the CallbackManager, which then calls the callback the presenter
 * built. On success the screen clears the guest sign-out flag, records a login timestamp and
 * replaces itself with MainActivity, passing along whether a login button was pressed.
 */
package comit.braingame.logIn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import comit.braingame.R;
import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.Util.Util;
import comit.braingame.activity.BaseActivity;
import comit.braingame.activity.MainActivity;
import comit.braingame.dagger.component.DaggerLogInComponent;
import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.LogInModule;
import comit.braingame.dagger.qualifire.ActivityContext;

import javax.inject.Inject;

public class LogInActivity extends BaseActivity implements LogInContract.LogInView {

    /*Tag for logCat*/
    private static final String TAG = "FacebookLogin";

    @BindView(R.id.fbLoginButtonLB)
    LoginButton fbLoginButton;
    @BindView(R.id.logInContainerVG)
    ViewGroup logInContainerVG;
    @BindView(R.id.loadingIndicatorView)
    AVLoadingIndicatorView loadingIndicatorView;

    private FirebaseAnalytics firebaseAnalytics;

    private CallbackManager mCallbackManager;

    @Inject
    LogInPresenter logInPresenter;

    @ActivityContext
    @Inject
    Context context;

    @Inject
    SharedPreferences brainMatchSharedPreferences;

    /**
     * Cleared by either login button handler before it starts its work, and forwarded to
     * MainActivity as IS_AUTOMATICALLY_LOG_IN.
     */
    boolean isAutomaticallyLogIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Injection runs after binding, and both must finish before any click handler touches
        // logInPresenter.
        resolveDaggerDependencyInjection();


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Callback manager that receives the Facebook login result
        mCallbackManager = CallbackManager.Factory.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the FacebookCallback registered in loginWithFacebook never
        // receives the login result.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccessLogIn() {
        // With GUEST_SIGN_OUT false, LogInPresenter.logInLikeGuest does not reuse an existing
        // anonymous user until something sets the flag to true again.
        brainMatchSharedPreferences.edit().putBoolean("GUEST_SIGN_OUT", false).apply();
        FirebaseUtilities.writeTimestampOnFirebase("users", "timeOfLastLogIn");
        showMainScreen();
    }

    @Override
    public void onFailLogIn() {
        // Brings back the buttons that showProgressDialog hid, so the user can try again after the
        // error toast.
        logInContainerVG.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.login_failed_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailLogIn(String errorMSG) {
        logInContainerVG.setVisibility(View.VISIBLE);
        Toast.makeText(this, errorMSG, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressDialog() {
        logInContainerVG.setVisibility(View.GONE);
        loadingIndicatorView.smoothToShow();
    }

    @Override
    public void hideProgressDialog() {
        // The buttons hidden with the indicator come back with it.
        logInContainerVG.setVisibility(View.VISIBLE);
        loadingIndicatorView.smoothToHide();
    }

    @OnClick(R.id.fbLoginButtonLB)
    public void loginWithFacebook() {
        if (Util.isConnectedToInternet(this)) {
            isAutomaticallyLogIn = false;
            // Permissions and callback are set again on each tap, and only when online;
            // createFacebookLogInCallback also shows the progress indicator at once.
            fbLoginButton.setPermissions("email", "public_profile", "user_friends");
            fbLoginButton.registerCallback(
                    mCallbackManager, logInPresenter.createFacebookLogInCallback());
        }
    }

    @OnClick(R.id.privacyPolicyTextView)
    public void openPrivacyPoliceWebPage() {
        // The URL opens in whichever app handles ACTION_VIEW for it.
        Uri webPage = Uri.parse(getString(R.string.privacy_policy_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        startActivity(intent);
    }


    @OnClick(R.id.playAsGuestTV)
    public void logInLikeGuest() {
        // When offline, the presenter is not called and the flag stays unchanged.
        if (Util.isConnectedToInternet(this)) {
            isAutomaticallyLogIn = false;
            logInPresenter.logInLikeGuest();
        }
    }

    public void showMainScreen() {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("IS_AUTOMATICALLY_LOG_IN", isAutomaticallyLogIn);
        startActivity(mainActivityIntent);
        // Finishing removes the login screen, so Back from MainActivity does not return to it.
        finish();
    }

    private void resolveDaggerDependencyInjection() {
        DaggerLogInComponent
                .builder()
                .applicationComponent(getBmApplicationComponent())
                .logInModule(new LogInModule(getApplication(), this))
                .contextModule(new ContextModule(this))
                .build().inject(this);
    }

}
