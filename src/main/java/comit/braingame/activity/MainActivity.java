/*
 * Runs the main screen. onCreate injects dependencies and starts a ping that stamps the user's
 * last-ping time every PING_INTERVAL seconds. It then either calls init at once or, when the
 * ARG_EXTRA_UPDATE_CURRENT_USER extra is true, first reloads the user from the Firestore users
 * collection. init places the home and header fragments, plays the entry animations, may show the
 * daily coins dialog, marks the user online, publishes the user to available_players and listens
 * on the user's challenge_request subcollection for requests to open the receiver dialog. The ping
 * subscription and the challenge listener are kept in fields and released in onDestroy; confirming
 * the exit dialog marks the user offline before finishing.
 */
package comit.braingame.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.Util.UserUtilities;
import comit.braingame.Util.Util;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.constance.FBReference;
import comit.braingame.dagger.qualifire.ActivityContext;
import comit.braingame.dagger.qualifire.ApplicationContext;
import comit.braingame.dialog.ExitAppDialog;
import comit.braingame.dialog.FreeCoinsDialog;
import comit.braingame.dialog.NewLevelDialog;
import comit.braingame.general.MainHeaderFragment;
import comit.braingame.general.Match;
import comit.braingame.home.HomeFragment;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.Level;
import comit.braingame.model.User;
import comit.braingame.service.PlayerUnAvailabilityService;
import comit.braingame.sound.SoundUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

/*
 * Main screen of the app.
 * -launches the HomeFragment
 * -launches the MainHeaderFragment
 * -registers the player in available_players
 * -listens for challenge requests
 * -pings the server periodically
 */


public class MainActivity extends BaseActivity implements ExitAppDialog.OnAppExitListener {

    /**
     * Seconds between pings. Because the stream also starts with an immediate tick, pings go out
     * at 0, 30, 60, 90 seconds and so on while the subscription lives.
     */
    public static final int PING_INTERVAL = 30;

    /**
     * Player shown on this screen. It is filled by injection and, on the reload path, filled again
     * after the server copy has been handed to the application.
     */
    @Inject
    User currentUser;
    /**
     * Stores FREE_COINS_DIALOG_LAST_TIME_SHOWN, RATE DIALOG_SHOWED_ON_FIRST_APP_EXIT and
     * INSTALL_REFERRER_HANDLED, which keep timed and one-time prompts from repeating across
     * launches.
     */
    @Inject
    SharedPreferences brainMatchSharedPreferences;
    @Inject
    @ApplicationContext
    public Context appContext;
    @Inject
    @ActivityContext
    public Context context1;
    @Inject
    @ActivityContext
    public Context context2;


    /**
     * Container of the logo cube. It is hidden at once on automatic login; otherwise it is hidden
     * when the rotation animation ends.
     */
    @BindView(R.id.logoCubeContainerRL)
    ViewGroup logoCubeContainerRL;


    @BindView(R.id.logoCubeIV)
    ImageView logoCubeIV;
    @BindView(R.id.cubeGlowIV)
    ImageView cubeGlowIV;
    @BindView(R.id.levelIconIV)
    ImageView levelIconIV;
    /**
     * Shown only on the reload path while the user document is being read in onCreate.
     */
    @BindView(R.id.loadingIndicatorView)
    ViewGroup loadingIndicatorView;

    private Animation profileIconAnimation;
    /**
     * Holds the ping subscription. It is created in startPingToRemoteServer and disposed in
     * onDestroy, so the timer does not outlive the activity.
     */
    private CompositeDisposable compositeDisposable;
    private FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    private FragmentManager fragmentManager = getFragmentManager();
    /**
     * Handle of the challenge_request snapshot listener, kept so onDestroy can detach it.
     */
    private ListenerRegistration challengeRequestListenerRegistration;

    /**
     * Stays true unless the IS_AUTOMATICALLY_LOG_IN extra is false; init uses it to decide whether
     * the logo cube animation plays.
     */
    boolean isAutomaticallyLogIn = true;

    @BindView(R.id.profileIconIV)
    CircularImageView profileIconIV;
    @BindView(R.id.profileContainerRL)
    ViewGroup profileContainerRL;
    private FirebaseAnalytics firebaseAnalytics;

    @BindView(R.id.backgroundVG)
    ViewGroup backgroundVG;
    /**
     * Set from the ARG_EXTRA_UPDATE_CURRENT_USER extra. When true, init is delayed until a fresh
     * copy of the user has been read from Firestore.
     */
    boolean haveTpUpdateCurrentUser = false;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_main);


        ButterKnife.bind(this);
        Log.d("quitmatch", "Match endmatch status1 " + Match.getInstance().getStatus());
        // Injection must run before anything reads currentUser or the preferences, including the
        // ping started just below.
        resolveDaggerDependencyInjection();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The ping is started before init, so it also runs while the user is still being reloaded.
        startPingToRemoteServer();

        Intent intent = getIntent();
        // getExtras is checked first, so an intent without extras keeps the default false.
        if (intent.getExtras() != null) {
            haveTpUpdateCurrentUser = intent.getBooleanExtra("ARG_EXTRA_UPDATE_CURRENT_USER", false);
        }
        if (!haveTpUpdateCurrentUser) {
            init();
        } else {
            // The indicator stays visible until the read succeeds. On failure only a toast is
            // shown and init is not called.
            setLoadingIndicatorView(View.VISIBLE);
            //get current user info from the server
            FirebaseFirestore.getInstance().collection("users").document(currentUser.getId()).get().
                    addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                setLoadingIndicatorView(View.GONE);
                                // The snapshot is mapped onto User and given to the application.
                                // Injection then runs again so the fields are refilled from the
                                // component after that update, and init comes last so it works on
                                // the refilled fields.
                                User userTemp = task.getResult().toObject(User.class);
                                ((BrainMatchApplication) getApplication()).updateUser(userTemp);

                                resolveDaggerDependencyInjection();
                                init();
                                Log.d("quitmatch", "Match endmatch status2 " + Match.getInstance().getStatus());

                            } else {
                                Toast.makeText(MainActivity.this, R.string.something_wrong_contact_support, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
        // The referrer is read on each launch until one successful read sets
        // INSTALL_REFERRER_HANDLED. The other response codes leave the flag unset, so the next
        // launch tries again.
        if (!brainMatchSharedPreferences.getBoolean("INSTALL_REFERRER_HANDLED", false)){
            handleInstallReferrer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the theme that onPause fades out, and re-adds the header fragment that onPause
        // may have hidden.
        SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_thinking, this);

        fragmentMainHeaderTransaction(MainHeaderFragment.newInstance(false), "MAIN_HEADER_FRAGMENT");
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();
        //hide the main header if it is shown
        Fragment mainHeaderFragment = getSupportFragmentManager().findFragmentByTag("MAIN_HEADER_FRAGMENT");
        // The header is found by the same tag used in fragmentMainHeaderTransaction; the null
        // check covers the case where no header has been added yet.
        if (mainHeaderFragment != null && mainHeaderFragment.isVisible()){
            hideMainHeader();
        }


    }

    // stop pinging the server
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        // Each main screen listens for challenges while it exists, so one challenge opens one dialog.
        if (challengeRequestListenerRegistration != null)
            challengeRequestListenerRegistration.remove();
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.d("challenge_request", "onStop()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("challenge_request", "onRestart()");


    }


    private void updateTextUI() {
    }


    private void setLoadingIndicatorView(int visibility) {
        loadingIndicatorView.setVisibility(visibility);
    }

    /**
     * Called through the binding's debounced click listener on profileIconIV. The header is hidden
     * before the profile screen starts.
     */
    @OnClick(R.id.profileIconIV)
    public void showProfile() {
        AnimationUtility.onClickViewAnimation(profileIconIV);
        SoundUtils.getInstance().playSound(R.raw.click, this);
        hideMainHeader();
        startActivity(new Intent(this, ProfileActivity.class));
    }

    private void init() {
        Log.d("quitmatch", "Match endmatch status14 " + Match.getInstance().getStatus());


        // The extra is read here rather than in onCreate, so both the direct path and the reload
        // path pick it up; if the extra is missing, the value stays true.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            isAutomaticallyLogIn = intent.getBooleanExtra("IS_AUTOMATICALLY_LOG_IN", true);
        }
        // The home and header fragments go under the tags HOME_FRAGMENT and MAIN_HEADER_FRAGMENT.
        // onPause looks up the header by that tag.
        fragmentMainTransaction(HomeFragment.newInstance(), "HOME_FRAGMENT");
        fragmentMainHeaderTransaction(MainHeaderFragment.newInstance(false), "MAIN_HEADER_FRAGMENT");
        setLevelIcon();
        animProfileIcon();
        if (isAutomaticallyLogIn) {
            logoCubeContainerRL.setVisibility(View.GONE);
        } else {
            animLogoCube();
        }

        //show daily coins dialog
        if (currentUser.isLogIn()) {
            // A missing key reads as 0, so a user who has never seen the dialog gets it, because
            // the difference is the whole current time. Example: shown at time T, reopening at T
            // plus 11 hours gives no dialog, while reopening at T plus 12 hours shows it again.
            long fre_coins_dialog_last_time_shown = brainMatchSharedPreferences.getLong("FREE_COINS_DIALOG_LAST_TIME_SHOWN", 0);
            long current_time_millis = System.currentTimeMillis();
            if (current_time_millis - fre_coins_dialog_last_time_shown >= 43_200_000) { //12 hours
                // The timestamp is written inside the delayed task together with the show call, so
                // it is recorded when the task runs; the value stored is the time of the check,
                // not the time of display.
                new Handler().postDelayed(() -> { //dialog is shown after a short delay
                    brainMatchSharedPreferences.edit().putLong("FREE_COINS_DIALOG_LAST_TIME_SHOWN", current_time_millis).apply();
                    // The coin amount comes from UserUtilities.getFreeCoins for the user's level
                    // number.
                    FreeCoinsDialog.newInstance(UserUtilities.getFreeCoins(currentUser.getLevel().getNumber())).show(fragmentManager, "DAILY_COINS_DIALOG");
                }, 1000);
            }
        }

        // Marks the user online, then attaches the challenge listener before the player is written
        // to available_players.
        FirebaseUtilities.updateUserStatusesOnFirebase(FirebaseAuth.getInstance().getUid(), "online");
        listenInChallengeRequest();
        playerIsAvailableForMatch();

        if (Util.isUserLogInLikeFBUser()) {
            // Facebook users get their large profile photo, which fades in over 400 ms on success;
            // on error the icon is left unchanged. All other users get the bundled purple avatar.
            currentUser.getFacebookData().loadProfilePhotoUrl("large",
                    (url) -> Picasso.get().
                            load(url)
                            .noFade()
                            .into(profileIconIV, new Callback() {
                                @Override
                                public void onSuccess() {
                                    AlphaAnimation fadeIn = new AlphaAnimation(0F, 1F);
                                    fadeIn.setDuration(400);
                                    profileIconIV.startAnimation(fadeIn);
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            }));
        } else {
            Picasso.get().
                    load(R.drawable.profile_purple_avatar)
                    .into(profileIconIV);
        }


    }


    @Override
    public void onBackPressed() {
        // The first back press ever shows the rating UI and records that it did. Every later press
        // opens the exit dialog, whose confirmation arrives in onAppExitConfirm.
        if (!brainMatchSharedPreferences.getBoolean("RATE DIALOG_SHOWED_ON_FIRST_APP_EXIT", false)){
            Util.showRatingAppUI(this);
            brainMatchSharedPreferences.edit()
                            .putBoolean("RATE DIALOG_SHOWED_ON_FIRST_APP_EXIT", true)
                            .apply();
        }
        else {
            ExitAppDialog.newInstance().show(getFragmentManager(), "EXIT_APP_DIALOG");
        }
    }

    @Override
    public void onAppExitConfirm() {
        // Before finishing, it writes the exit time, marks the user offline, removes the player
        // from available_players and deletes any challenge_request_item.
        FirebaseUtilities.writeTimestampOnFirebase("users", "timeOfLastAppExit");
        FirebaseUtilities.updateUserStatusesOnFirebase(FirebaseAuth.getInstance().getUid(), "offline");
        FirebaseUtilities.removeCurrentPlayerFromAvailablePlayers();
        deleteChallengeRequest();
        finish();
    }

    public void testUpdateLevel() {
        int currentUserLevelNumber = currentUser.getLevel().getNumber();
        // Cycles levels 1 to 7: level 3 becomes 4, and level 7 wraps to 1.
        int newUserLevel = currentUserLevelNumber < 7 ? currentUserLevelNumber + 1 : 1;
        Level newLevel = new Level(newUserLevel);
        //testing updating user level
        currentUser.setLevel(newLevel);
        Toast.makeText(this, "Level update for test on " + newUserLevel, Toast.LENGTH_LONG).show();
        NewLevelDialog.newInstance(newLevel, "LEVEL_UP_DIALOG")
                .show(fragmentManager, "LEVEL_UP_DIALOG");
    }

    /**
     * Injects the fields through the component the application builds for this activity. It is
     * called in onCreate and again after the user reload.
     */
    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getApplication()).mainComponent(this).inject(this);
    }

    private void setLevelIcon() {
        Drawable levelIconDrawable = currentUser.getLevel().getLevelIconDrawable(this);
        levelIconIV.setImageDrawable(levelIconDrawable);
    }

    /**
     * Both animations start at once. When the rotation ends it hides the whole container, which
     * also takes the glow off screen.
     */
    private void animLogoCube() {
        Animation rotateCube = AnimationUtils.loadAnimation(this, R.anim.rotate_cube);
        Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.glow_fade_out);
        logoCubeContainerRL.setAnimation(rotateCube);
        cubeGlowIV.setAnimation(alphaAnim);
        rotateCube.startNow();
        alphaAnim.startNow();
        rotateCube.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                logoCubeContainerRL.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The slide-down and its sound start together each time init runs.
     */
    private void animProfileIcon() {
        profileIconAnimation = AnimationUtils.loadAnimation(this, R.anim.profile_icon_slide_down);
        profileContainerRL.setAnimation(profileIconAnimation);
        profileIconAnimation.startNow();
        SoundUtils.getInstance().playSound(R.raw.slide_2, this);

    }

    private void playerIsAvailableForMatch() {
        // A new token between 1 and 1000000 is drawn from Util.generateRandomNumber on each call
        // and stored on the available_players document next to the user data.
        int randomToken = Util.generateRandomNumber(1, 1000000);


        currentUser.setStatus("online");

        // add the user to the available for game collection
        DocumentReference documentReferenceAvailablePlayer = firebaseFirestore.collection("available_players").document(currentUser.getId());
        // set writes the whole user first. The following update must come after it, because a
        // Firestore update fails on a document that does not exist.
        documentReferenceAvailablePlayer.set(currentUser);
        Map<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("randomPlayerAvailableToken", randomToken);
        firebaseFirestore.collection("available_players").document(currentUser.getId()).update(tokenMap);
        // On releases before Android O the unavailability service is started here; from O onward
        // this method does not start it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(new Intent(this, PlayerUnAvailabilityService.class));
        }

    }

    private void listenInChallengeRequest() {
        Log.d("quitmatch", "Match endmatch status3 " + Match.getInstance().getStatus());


        DocumentReference currentUserReference = FBReference.getInstance().getUserReferenceFIRESTORE(FirebaseAuth.getInstance().getUid());
        // The listener fires once with the current contents and again on each change. Document ids
        // are unique in the subcollection, so each snapshot decodes at most one
        // challenge_request_item.
        challengeRequestListenerRegistration = currentUserReference.collection("challenge_request").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {

                Log.d("challenge_request", "queryDocumentSnapshots");


                // Firestore passes a null snapshot when the event carries an error, and such
                // events are ignored here.
                if (queryDocumentSnapshots != null) {
                    if (!queryDocumentSnapshots.isEmpty()) {
                        ChallengeRequest challengeRequest = null;
                        List<DocumentSnapshot> documentSnapshotList = queryDocumentSnapshots.getDocuments();
                        for (DocumentSnapshot documentSnapshot : documentSnapshotList) {
                            if (documentSnapshot.getId().equals("challenge_request_item")) {
                                challengeRequest = documentSnapshot.toObject(ChallengeRequest.class);
                            } else if (documentSnapshot.getId().equals("status")) {
                                String status = documentSnapshot.get("status").toString();
                            }
                        }
                        Log.d("challenge_request", "check challengeRequest and Match.getInstance().getStatus() " + Match.getInstance().getStatus());

                        //the collection may have no "challenge_request_item"
                        if (challengeRequest != null) {

                            // The receiver dialog opens only when all of these hold: no match is
                            // active, this user is the receiver, the request is pending and it has
                            // a match type. Any other combination is ignored.
                            if (Match.getInstance().getStatus() == null) {  //no active match
                                if (currentUser.getId().equals(challengeRequest.getReceiverUser().getId())) {  //user is receiver
                                    if (challengeRequest.getStatus().equals("pending")) {
                                        if (challengeRequest.getMatchType() != null) {   //challenge request has a match type
                                            Intent challengeRequestReceiverDialog = new Intent(MainActivity.this, ChallengeRequestReceiverDialogActivity.class);
                                            challengeRequestReceiverDialog.putExtra("CHALLENGE_REQUEST", challengeRequest);
                                            startActivity(challengeRequestReceiverDialog);
                                        }
                                    }
                                }
                            }
                        }

                    }

                }

            }
        });


    }


    private void startPingToRemoteServer() {


        compositeDisposable = new CompositeDisposable();
        // interval emits its first tick only after 30 seconds, so startWith(0L) adds an immediate
        // one. Ticks run on the io scheduler and are handled on the main thread; for example,
        // ticks at 0, 30 and 60 seconds write three pings.
        Observable.interval(PING_INTERVAL, TimeUnit.SECONDS)
                .startWith(0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the disposable here is what lets onDestroy stop the timer.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Date date = new Date();
                        // Each tick updates the local user's ping time and stamps timeOfLastPing
                        // in both the users and available_players collections.
                        currentUser.setTimeOfLastPing(date);

                        //write the time of last ping on firebase
                        FirebaseUtilities.writeTimestampOnFirebase("users", "timeOfLastPing");
                        //write the time of last ping on firebase
                        FirebaseUtilities.writeTimestampOnFirebase("available_players", "timeOfLastPing");

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    // handle data we retrieve from the install referrer service and sent to Firebase
    private void handleInstallReferrer() {
        Log.d("handle_referrer", "handleInstallReferrer");
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        // startConnection answers asynchronously. Each handled response code closes the
        // connection, and only an OK response followed by a successful read sets the handled flag.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            logFirebaseAnalyticInstallReferrerData(response);
                            // On the OK path the connection is closed after the details have been
                            // read.
                            referrerClient.endConnection();
                            // the install referrer data is sent to Firebase only once
                            brainMatchSharedPreferences.edit().putBoolean("INSTALL_REFERRER_HANDLED", true).apply();
                            Log.d("handle_referrer", "ok");


                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.d("handle_referrer", e.getMessage());
                            referrerClient.endConnection();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        Log.d("handle_referrer", "FEATURE_NOT_SUPPORTED");
                        referrerClient.endConnection();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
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

    /**
     * Decodes the referrer string, formats the install-begin time and extracts the referrer query
     * parameter, then logs all of them as one install_referrer analytics event.
     */
    private void logFirebaseAnalyticInstallReferrerData(ReferrerDetails response) {
        String referrerUrl = response.getInstallReferrer();

        try {
            // The string is URL-decoded before it is parsed as a URI, so the referrer parameter is
            // read from the decoded text.
            referrerUrl = URLDecoder.decode(referrerUrl, "UTF-8");// decode referrerUrl param
            Long referrerClickTime = response.getInstallBeginTimestampSeconds();
            String appInstallTime = "null";
            if (referrerClickTime != null) {
                String pattern = "dd.MM.yyyy HH:mm";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                // The timestamp is in seconds while Date takes milliseconds, hence the factor
                // 1000. The text uses the default time zone and the dd.MM.yyyy HH:mm pattern;
                // without a timestamp, the literal string null is logged.
                appInstallTime = simpleDateFormat.format(new java.util.Date(referrerClickTime * 1000));
            }
            String installVersion = response.getInstallVersion();
            Bundle bundle = new Bundle();
            bundle.putString("install_version", installVersion);
            bundle.putString("install_app_date", appInstallTime);
            String referrer = Uri.parse(referrerUrl).getQueryParameter("referrer");
            // When the decoded URL has no referrer parameter, not_found is logged instead.
            if (referrer == null) referrer = "not_found";
            bundle.putString("install_referrer_sources", referrer);
            Log.d("handle_referrer", "referrerUrl : " + referrerUrl + " referrer " + referrer + " appInstallDate " + appInstallTime);
            firebaseAnalytics.logEvent("install_referrer", bundle);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void deleteChallengeRequest() {
        // Deletes only the challenge_request_item document; other documents in the subcollection,
        // such as status, are left in place.
        FBReference.getInstance().getUserReferenceFIRESTORE(currentUser.getId()).collection("challenge_request").document("challenge_request_item").delete();
    }
}
