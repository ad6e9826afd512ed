/*
 * Sets up process-wide services when the app starts and keeps the chain of Dagger components the
 * rest of the app pulls from. onCreate sets up the Facebook SDK, the GENERAL preference store and
 * Firestore settings, builds the application component, and loads Remote Config defaults. login or
 * updateUser then builds a user component on top of the application component, and mainComponent
 * builds a main component on top of that user component for a given activity context. Because of
 * this order, call login or updateUser before either mainComponent overload, since userComponent
 * stays null until one of them runs. The locale is applied in attachBaseContext and again on each
 * configuration change.
 */
package comit.braingame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import comit.braingame.dagger.component.ApplicationComponent;
import comit.braingame.dagger.component.DaggerApplicationComponent;
import comit.braingame.dagger.component.DaggerMainComponent;
import comit.braingame.dagger.component.DaggerUserComponent;
import comit.braingame.dagger.component.HomeComponent;
import comit.braingame.dagger.component.MainComponent;
import comit.braingame.dagger.component.UserComponent;
import comit.braingame.dagger.module.ApplicationModule;
import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.FBModule;
import comit.braingame.dagger.module.SharedPreferencesModule;
import comit.braingame.dagger.module.UserModel;
import comit.braingame.dagger.qualifire.ActivityContext;
import comit.braingame.general.LocaleManager;
import comit.braingame.model.User;
import comit.braingame.storage.BMPref;

import java.util.HashMap;
import java.util.Map;

public class BrainMatchApplication extends Application {
    public static final String TAG = "BrainMatchApplication";

    /**
     * Static, so one User is shared across the whole process, separate from the component graph;
     * it is null until setSharedUser is called.
     */
    private static User mUser;

    /**
     * Built once in onCreate and then used as the parent of every user component built by login or
     * updateUser.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Replaced on each login or updateUser call; both mainComponent overloads build on whatever
     * this holds at the time of the call.
     */
    private UserComponent userComponent;

    /**
     * Replaced on each mainComponent call, so getMainComponent returns the most recently built
     * one.
     */
    private MainComponent mainComponent;

    private HomeComponent homeComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is set up first, so activateApp on the next line runs against an initialized
        // SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        BMPref.GENERAL.initialize(this);

        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        // Firestore accepts settings only before the instance is used for anything else, which is
        // why this runs early in onCreate. With snapshot timestamps enabled, timestamp fields are
        // read back as Timestamp objects.
        firebaseFirestore.setFirestoreSettings(new FirebaseFirestoreSettings.Builder().setTimestampsInSnapshotsEnabled(true).build());
        applicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .sharedPreferencesModule(new SharedPreferencesModule(this))
                .build();
        setDefaultRemoteConfig();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the locale is applied to the base context
        // before any resources are loaded.
        LocaleManager.setLocale(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the locale to the application after every configuration change.
        LocaleManager.setLocale(this);
    }

    public static void setSharedUser(User user) {
        mUser = user;
    }

    public static User getSharedUser() {
        return mUser;
    }


    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }


    public void buildUserComponent() {
    }


    /**
     * Builds a fresh user component from the application component, with a new FBModule and a
     * UserModel wrapping the given user, then stores and returns it.
     */
    public UserComponent login(User user) {
        userComponent = DaggerUserComponent
                .builder()
                .applicationComponent(applicationComponent)
                .fBModule(new FBModule())
                .userModel(new UserModel(user))
                .build();
        return userComponent;
    }


    /**
     * Builds exactly as login does; the replacement reaches only main components built after this
     * call, and ones built earlier keep the old user component.
     */
    public UserComponent updateUser(User user) {
        userComponent = DaggerUserComponent
                .builder()
                .applicationComponent(applicationComponent)
                .fBModule(new FBModule())
                .userModel(new UserModel(user))
                .build();
        return userComponent;
    }

    public UserComponent userComponent() {
        return userComponent;
    }

    /**
     * The activity context feeds both the context module and the preferences module; this yields a
     * separate preferences module from the application-level one.
     */
    public MainComponent mainComponent(@ActivityContext Context activityContext) {
        mainComponent = DaggerMainComponent
                .builder()
                .userComponent(userComponent())
                .contextModule(new ContextModule(activityContext))
                .sharedPreferencesModule(new SharedPreferencesModule(activityContext))
                .build();
        return mainComponent;
    }

    /**
     * Builds the same graph as the one-argument overload.
     */
    public MainComponent mainComponent(@ActivityContext Context activityContext, User user) {
        mainComponent = DaggerMainComponent
                .builder()
                .userComponent(userComponent())
                .contextModule(new ContextModule(activityContext))
                .sharedPreferencesModule(new SharedPreferencesModule(activityContext))
                .build();
        return mainComponent;
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    public HomeComponent getHomeComponent() {
        return homeComponent;
    }

    private void setDefaultRemoteConfig() {

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // These defaults answer the four keys until a fetch succeeds; both force flags start as
        // false.
        Map<String, Object> defaultValues = new HashMap<>();
        defaultValues.put("force_stop_using_app", false);
        defaultValues.put("force_update_required", false);
        defaultValues.put("force_update_last_force_version", "3.1.0");
        defaultValues.put("force_update_google_play_url", "https://play.google.com/store/apps/details?id=appland.braingame.production");

        remoteConfig.setDefaultsAsync(defaultValues);

        // fetchAndActivate already activates on success, and the listener calls activate again
        // whatever the outcome.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                //Here we tell the app what to do when the remote config is fetched
                remoteConfig.activate();
            }
        });

    }

}
