/*
 * Launch screen that waits for a server update check, restores a saved Firebase login and records
 * install-referrer analytics until a lookup succeeds. onCreate starts the update check and, if it
 * is not yet done, the referrer lookup. Only onUpdateNotNeeded runs init(), which injects
 * dependencies and chooses Facebook login, guest login or the login screen. The presenter answers
 * through onSuccessLogIn or onFailLogIn, which open MainActivity or LogInActivity and finish this
 * screen. The update-needed and force-stop callbacks only show dialogs and do not call init().
 */
package comit.braingame.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.wang.avi.AVLoadingIndicatorView;

import comit.braingame.R;
import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.Util.Util;
import comit.braingame.activity.BaseActivity;
import comit.braingame.activity.MainActivity;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.dagger.component.DaggerSplashComponent;
import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.SplashModule;
import comit.braingame.dagger.qualifire.ActivityContext;
import comit.braingame.dialog.ForceAppUpdateDialog;
import comit.braingame.dialog.ForceStopUsingAppDialog;
import comit.braingame.general.ForceUpdateChecker;
import comit.braingame.logIn.LogInActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseActivity implements SplashContract.SplashView, ForceUpdateChecker.OnUpdateNeededListener {

    @ActivityContext
    @Inject
    Context context;

    @Inject
    SplashPresenter splashPresenter;

    @Inject
    SharedPreferences brainMatchSharedPreferences;

    @BindView(R.id.appIdentityContainerVG)
    ViewGroup appIdentityContainerVG;

    @BindView(R.id.loadingIndicatorView)
    AVLoadingIndicatorView loadingIndicatorView;

    /**
     * True until init() has run once and stored FIRST_APP_LAUNCH as false.
     */
    private boolean isFirstAppLaunch;

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // This activity is the listener, so the rest of startup waits for the checker to call one
        // of its three callbacks.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        // The preferences are taken straight from the application component because injection
        // happens later, in init(), and the referrer check just below already needs them.
        // Injection later overwrites this field.
        brainMatchSharedPreferences = getBmApplicationComponent().exposeSharedPreferences();
        if (!brainMatchSharedPreferences.getBoolean("INSTALL_REFERRER_HANDLED",false))
        handleInstallReferrer();

    }

    private void init() {
        // Injection must come before any use of splashPresenter below.
        resolveDaggerDependencyInjection();
        isFirstAppLaunch = brainMatchSharedPreferences.getBoolean("FIRST_APP_LAUNCH", true);
        if (isFirstAppLaunch) {
            // On the first launch the flag is stored as false and any Facebook SDK session is
            // logged out.
            brainMatchSharedPreferences.edit().putBoolean("FIRST_APP_LAUNCH", false).apply();
            LoginManager.getInstance().logOut();
        }
        AnimationUtility.alphaAnimation(appIdentityContainerVG);

        // Example: a signed-in Firebase guest with GUEST_SIGN_OUT set to true is sent to the login
        // screen instead of being restored, and a user with no Firebase session always goes there.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (Util.isUserLogInLikeFBUser())
                splashPresenter.logInLikeFBUser();
            else {
                boolean guestSignOut = brainMatchSharedPreferences.getBoolean("GUEST_SIGN_OUT", false);
                if (Util.isUserLogInLikeGuest() && !guestSignOut)
                    splashPresenter.logInLikeGuest();
                else
                    showLogInScreen();
            }
        } else {
            showLogInScreen();
        }
    }

    @Override
    public void onSuccessLogIn() {
        // Records the login time under the users collection, then leaves for the main screen.
        FirebaseUtilities.writeTimestampOnFirebase("users", "timeOfLastLogIn");
        showMainScreen();
    }

    @Override
    public void onFailLogIn() {
        Toast.makeText(this, R.string.login_failed_msg, Toast.LENGTH_LONG).show();
        // Failure replaces the splash with LogInActivity and finishes this activity; the other
        // failure variant differs only in its toast text.
        startActivity(new Intent(this, LogInActivity.class));
        finish();
    }

    @Override
    public void onFailLogIn(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LogInActivity.class));
        finish();
    }

    @Override
    public void showProgressDialog() {
        loadingIndicatorView.smoothToShow();
    }

    @Override
    public void hideProgressDialog() {
        loadingIndicatorView.smoothToHide();
    }

    private void showMainScreen() {
        Intent intent = new Intent(SplashScreenActivity.this,
                MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void showLogInScreen() {
        // Runs on a new thread that waits 100 ms. The finally block starts LogInActivity and
        // finishes this screen even if the sleep is interrupted.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent intent = new Intent(SplashScreenActivity.this, LogInActivity.class);
                    startActivity(intent);
                    finish();
                    // Replaces the default transition with a fade when leaving the splash.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        }.start();
    }

    private void resolveDaggerDependencyInjection() {

        // Builds the splash component from the application component plus this activity's context
        // and SplashModule, then fills the @Inject fields.
        DaggerSplashComponent.builder()
                .applicationComponent(getBmApplicationComponent())
                .contextModule(new ContextModule(this))
                .splashModule(new SplashModule(getApplication(), this))
                .build()
                .inject(this);
    }

    @Override
    public void onUpdateNeeded(String updateMessage) {
        // Shows the forced-update dialog; no login is attempted on this path.
        ForceAppUpdateDialog.newInstance(updateMessage)
                .show(getFragmentManager(), "FORCE_UPDATE_DIALOG");
    }

    @Override
    public void onUpdateNotNeeded() {
        init();
    }

    @Override
    public void onForceStopUsingAppFromServer() {
        // Like onUpdateNeeded, this only shows a dialog and does not reach init().
        ForceStopUsingAppDialog.newInstance()
                .show(getFragmentManager(), "FORCE_STOP_USING_APP_DIALOG");
    }

    private void handleInstallReferrer(){
        Log.d("handle_referrer", "handleInstallReferrer");
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        // The lookup is asynchronous and independent of the update check, so init() may run before
        // the result arrives.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            logFirebaseAnalyticInstallReferrerData(response);
                            referrerClient.endConnection();
                            // The handled flag is written only after a successful read, so
                            // onCreate skips the lookup on later launches.
                            brainMatchSharedPreferences.edit().putBoolean("INSTALL_REFERRER_HANDLED", true).apply();
                            Log.d("handle_referrer", "ok");
                        } catch (RemoteException e) {
                            // A failed read ends the connection without setting the flag, so the
                            // lookup is tried again on the next launch; the two unavailable codes
                            // below behave the same, and any other response code is ignored.
                            e.printStackTrace();
                            Log.d("handle_referrer", e.getMessage());
                            referrerClient.endConnection();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.d("handle_referrer", "FEATURE_NOT_SUPPORTED");
                        referrerClient.endConnection();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.d("handle_referrer", "SERVICE_UNAVAILABLE");
                        referrerClient.endConnection();
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    private void logFirebaseAnalyticInstallReferrerData(ReferrerDetails response){
        String referrer = response.getInstallReferrer();
        Long referrerClickTS = response.getInstallBeginTimestampSeconds();
        String build = response.getInstallVersion();

        // Stays the literal string "null" when no timestamp is available.
        String appInstallDate = "null";

        if (referrerClickTS != null) {
            // Formats as day.month.year hours:minutes, using the device's default locale and time
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            // The seconds value is scaled to milliseconds for Date, so 90 seconds becomes 90000
            // ms.
            appInstallDate = sdf
                    .format(new Date(referrerClickTS * 1000L));
        }

        Bundle bundle = new Bundle();
        bundle.putString("install_version", build);
        bundle.putString("install_app_date", appInstallDate);
        bundle.putString("install_referrer_sources", referrer);

        Log.d("handle_referrer", " referrer "+referrer+" appInstallDate "+appInstallDate);

        // Logs one install_referrer event carrying the version, the formatted install date and the
        // referrer string.
        firebaseAnalytics
                .logEvent("install_referrer", bundle);
    }
}
