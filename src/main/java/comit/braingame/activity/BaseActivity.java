/*
 * Shared base for the app's screens: it applies the saved locale when the context is attached,
 * tracks whether the screen is paused, and offers a progress bar, touch blocking and fragment
 * transactions on fixed container views. The header helpers look up the fragment tagged
 * "MAIN_HEADER_FRAGMENT" and the menu helpers look up "HOME_FRAGMENT", so a fragment with that tag
 * must already be added before they are called. Each transaction is committed, which schedules it
 * on the fragment manager rather than running it at once.
 */
package comit.braingame.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.auth.FirebaseAuth;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.dagger.component.ApplicationComponent;
import comit.braingame.general.LocaleManager;

public class BaseActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    /**
     * Set to true in onPause and back to false in onResume, so subclasses can check whether the
     * screen is currently out of the foreground.
     */
    protected boolean isActivityInBackground = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocaleManager.setLocale(base);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityInBackground = false;
        Log.d("test_match", "app is in foreground");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

        isActivityInBackground = true;
        Log.d("test_match", "app is in background");
    }

    public void showProgressDialog() {

        // The bar is created only once, with the horizontal style, and appended at full width over
        // the existing content; later calls just make it visible again.
        if (progressBar == null) {
            progressBar = new ProgressBar(this, null,
                    android.R.attr.progressBarStyleHorizontal);
            addContentView(progressBar, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {

        // Does nothing if showProgressDialog has never run.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public String getUid() {
        // Requires a signed-in user: getCurrentUser returns null when nobody is signed in, and the
        // getUid call would then throw.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    protected void fragmentMainTransaction(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        // add rather than replace, so each call stacks another fragment in mainContainerFL.
        transaction.add(R.id.mainContainerFL, fragment, tag);
        transaction.commit();
    }

    protected void removeFragmentMainHeader(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // findFragmentByTag returns null when no fragment carries this tag, so the header must
        // already have been added.
        transaction.remove(getSupportFragmentManager().findFragmentByTag("MAIN_HEADER_FRAGMENT"));
        transaction.commit();
    }

    protected void hideMainHeader(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.main_header_slide_down, R.anim.main_header_slide_up);
        transaction.hide(getSupportFragmentManager().findFragmentByTag("MAIN_HEADER_FRAGMENT"));
        transaction.commit();
    }

    protected void showMainHeader(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.main_header_slide_down, R.anim.main_header_slide_up);
        transaction.show(getSupportFragmentManager().findFragmentByTag("MAIN_HEADER_FRAGMENT"));
        transaction.commit();
    }

    protected void hideMainMenu(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        transaction.hide(getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT"));
        transaction.commit();
    }

    protected void showMainMenu(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        transaction.show(getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT"));
        transaction.commit();
    }

    protected void fragmentMainHeaderTransaction(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.main_header_slide_down, R.anim.main_header_slide_up);
        // replace drops whatever is in mainHeaderContainerFL, so only one main header exists at a
        // time; the hide, show and remove helpers find it only if its tag is
        // "MAIN_HEADER_FRAGMENT".
        transaction.replace(R.id.mainHeaderContainerFL, fragment, tag);
        transaction.commit();
    }

    protected void fragmentMatchHeaderTransaction(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.main_header_slide_down, R.anim.main_header_slide_up);
        // Unlike the main header, this uses add, so repeated calls stack match headers in
        // matchHeaderContainerFL.
        transaction.add(R.id.matchHeaderContainerFL, fragment, tag);
        transaction.commit();
    }

    protected void disableUserScreenInteraction() {
        // Passing FLAG_NOT_TOUCHABLE as both value and mask sets only that flag; the window then
        // ignores touches until enableUserScreenInteraction clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    protected void enableUserScreenInteraction() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    protected ApplicationComponent getBmApplicationComponent() {
        // The cast requires the running Application to be a BrainMatchApplication; otherwise it
        // throws ClassCastException.
        return ((BrainMatchApplication) getApplication()).getApplicationComponent();
    }

    public BrainMatchApplication getBrainApplication() {
        return ((BrainMatchApplication) getApplication());
    }
}
