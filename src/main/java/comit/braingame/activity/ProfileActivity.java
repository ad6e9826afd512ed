/*
 * Shows a player profile as a sliding panel, either for the signed-in user or for a friend passed
 * in the launching intent. The name, photo and last five results come from whichever user is
 * shown, while the level section always reflects the signed-in user. onCreate binds views, injects
 * currentUser and registers on the EventBus before choosing a populate path; both paths end in
 * populateMainUI and then populateLevelProgressUI, which also sets the previousLevel and nextLevel
 * fields that the level icon clicks open in a dialog. On a friend profile, the challenge button
 * checks the friend's pending request document in Firestore and, if none exists, posts a challenge
 * event and closes. Closing slides the panel down first and only then lets the activity finish.
 */
package comit.braingame.activity;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comit.braingame.R;
import comit.braingame.Util.UserUtilities;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.constance.FBReference;
import comit.braingame.dialog.NewLevelDialog;
import comit.braingame.events.ChallengeFbFriendEvent;
import comit.braingame.events.LanguageChangeEvent;
import comit.braingame.general.MainHeaderFragment;
import comit.braingame.general.WinLostAdapter;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.Level;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.bottomLineV)
    View bottomLineV;
    @BindView(R.id.challengeContainer)
    ViewGroup challengeContainer;
    @BindView(R.id.challengeTV)
    TextView challengeTV;
    /**
     * Filled by Dagger in resolveDaggerDependencyInjection, not by the layout binding, and left
     * non-private so ProfileActivity_MembersInjector in the same package can assign it.
     */
    @Inject
    User currentUser;
    @BindView(R.id.diamondsValueTV)
    TextView diamondsValueTV;
    @BindView(R.id.fullNameTV)
    TextView fullNameTV;
    @BindView(R.id.interestingFactContainer)
    ViewGroup interestingFactContainer;
    @BindView(R.id.interestingFactLabelTV)
    TextView interestingFactLabelTV;
    @BindView(R.id.interestingFactValueTV)
    TextView interestingFactValueTV;
    @BindView(R.id.lastFiveLabelTV)
    TextView lastFiveLabelTV;
    @BindView(R.id.lastFiveMatchesContainerViewGroup)
    ViewGroup lastFiveMatchesContainerViewGroup;
    @BindView(R.id.levelIV)
    ImageView levelIV;
    @BindView(R.id.levelLabelTV)
    TextView levelLabelTV;
    @BindView(R.id.levelMessageContainer)
    ViewGroup levelMessageContainer;
    @BindView(R.id.levelProgressBar)
    ProgressBar levelProgressBar;
    @BindView(R.id.levelValueTV)
    TextView levelValueTV;
    @BindView(R.id.nextLevelBoundaryTextView)
    TextView nextLevelBoundaryTextView;
    @BindView(R.id.nextLevelIV)
    ImageView nextLevelIV;
    @BindView(R.id.previousLevelBoundaryTextView)
    TextView previousLevelBoundaryTextView;
    @BindView(R.id.previousLevelIV)
    ImageView previousLevelIV;
    @BindView(R.id.profileContainer)
    ViewGroup profileContainer;
    @BindView(R.id.profileIconIV)
    ImageView profileIconIV;
    @BindView(R.id.totalWinsLabelTV)
    TextView totalWinsLabelTV;
    @BindView(R.id.totalWinsValueTV)
    TextView totalWinsValueTV;
    @BindView(R.id.wellDoneLabelTV)
    TextView wellDoneLabelTV;
    @BindView(R.id.wellDoneSubtitleTV)
    TextView wellDoneSubtitleTV;
    @BindView(R.id.winLostMatchRV)
    RecyclerView winLostMatchRV;
    /**
     * Non-null only when the intent carried a FACEBOOK_FRIEND extra; onCreate and onBackPressed
     * both test it to tell a friend profile from the own profile.
     */
    private User facebookFriend;
    /**
     * Read from the MATCH_TYPE extra and only passed on in the challenge event; it stays null when
     * the intent has no extras.
     */
    private MatchType matchType;
    /**
     * Set together with previousLevel by populateLevelProgressUI to the levels either side of the
     * signed-in user's level, and read by the level icon click handlers.
     */
    private Level nextLevel;
    private Level previousLevel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Views must be bound and currentUser injected before either populate call below, because
        // both paths write to the bound views and read currentUser.
        ButterKnife.bind(this);
        resolveDaggerDependencyInjection();
        // Pairs with the unregister in onDestroy; without this registration onLanguageChanged
        // never runs.
        EventBus.getDefault().register(this);

        // Slides the panel in over 200 ms, matching the slide-down used when it closes.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        animation.setDuration(200);
        profileContainer.startAnimation(animation);

        // With no extras, or with extras that lack a friend, the screen shows the signed-in user
        // and adds the main header fragment.
        if (getIntent().getExtras() != null) {
            facebookFriend = (User) getIntent().getSerializableExtra("FACEBOOK_FRIEND");
            matchType = (MatchType) getIntent().getSerializableExtra("MATCH_TYPE");
            if (facebookFriend != null) {
                // Populate the facebook friend data.
                populateFacebookFriendUI(facebookFriend);
            } else {
                // Populate the current user UI;
                populateCurrentUserProfile();
            }
        } else {
            // Populate the current user UI;
            populateCurrentUserProfile();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Cross-fades to the thinking theme each time the screen comes to the front; onPause fades
        // it out so it stops while the screen is hidden.
        SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_thinking, this);
    }

    @Override protected void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();
    }

    /**
     * Holds back the real back action until the 200 ms slide-down has ended, so the panel is seen
     * leaving before the activity finishes.
     */
    @Override public void onBackPressed() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animation.setDuration(200);
        // In case that the profile is current user profile.
        if (facebookFriend == null) {
            // Only the own-profile path added a main header in populateCurrentUserProfile, so only
            // then is there one to hide.
            hideMainHeader();
        }
        profileContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                ProfileActivity.super.onBackPressed();
                // Passing zero for both animations suppresses the window transition, because the
                // slide has already played.
                overridePendingTransition(0, 0);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the thread that posted the event, so this handler, which writes to
     * views, relies on the event being posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLanguageChanged(LanguageChangeEvent event) {
        updateTextUI();
    }

    /**
     * Reachable only on a friend profile, where challengeContainer is made visible; it reads the
     * friend's single challenge_request_item document to see whether a request is already pending.
     */
    @OnClick(R.id.challengeTV)
    public void challengeFriend() {
        AnimationUtility.onClickViewAnimation(challengeTV);

        FBReference.getInstance()
                .getUserReferenceFIRESTORE(facebookFriend.getId())
                .collection("challenge_request")
                .document("challenge_request_item")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override public void onComplete(Task<DocumentSnapshot> task) {
                        // A failed read does nothing and leaves the screen as it is.
                        if (task.isSuccessful()) {
                            ChallengeRequest request = task.getResult().toObject(ChallengeRequest.class);
                            // toObject gives null when the document does not exist, meaning no
                            // request is pending. In that case the event carries the friend and
                            // the intent's match type and the profile closes; an existing request
                            // shows the not-available toast instead.
                            if (request == null) {
                                EventBus.getDefault()
                                        .post(new ChallengeFbFriendEvent(facebookFriend, matchType));
                                finish();
                            } else {
                                Toast.makeText(ProfileActivity.this,
                                        getString(R.string.player_is_not_available), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    }
                });
    }

    /**
     * A tap outside the panel goes through the same animated close as the back key.
     */
    @OnClick(R.id.outsideAreaV)
    public void closeProfile() {
        onBackPressed();
    }

    /**
     * Opens a dialog for previousLevel, which populateLevelProgressUI sets during onCreate, before
     * any click can arrive; the next-level handler below works the same way with nextLevel.
     */
    @OnClick(R.id.previousLevelIV)
    public void testShowLevelDownDialog() {
        NewLevelDialog.newInstance(previousLevel, "LEVEL_DOWN_DIALOG")
                .show(getFragmentManager(), "LEVEL_DOWN_DIALOG");
    }

    @OnClick(R.id.nextLevelIV)
    public void testShowLevelUpDialog() {
        NewLevelDialog.newInstance(nextLevel, "LEVEL_UP_DIALOG")
                .show(getFragmentManager(), "LEVEL_UP_DIALOG");
    }

    /**
     * Adds the main header fragment, created with false, before filling the views; only this path
     * adds it, which is why onBackPressed hides the header only when there is no friend.
     */
    private void populateCurrentUserProfile() {
        MainHeaderFragment headerFragment = MainHeaderFragment.newInstance(false);
        fragmentMainHeaderTransaction(headerFragment, "MAIN_HEADER_FRAGMENT");
        populateCurrentUserUI(currentUser);
    }

    /**
     * Reloads each label from string resources so a language change takes effect without
     * recreating the screen; the interesting fact is rebuilt from the signed-in user's level
     * number.
     */
    private void updateTextUI() {
        totalWinsLabelTV.setText(getString(R.string.total_wins_label));
        lastFiveLabelTV.setText(getString(R.string.last_five_matches));
        levelLabelTV.setText(getString(R.string.level_));
        interestingFactLabelTV.setText(getString(R.string.profile_interesting_fact));
        interestingFactValueTV.setText(
                UserUtilities.getLevelInterestingFact(currentUser.getLevel()
                        .getNumber(), this));
        wellDoneLabelTV.setText(getString(R.string.well_done_));
        wellDoneSubtitleTV.setText(getString(R.string.profile_level_message));
    }

    private void populateCurrentUserUI(User currentUser) {
        populateMainUI(currentUser);
    }

    /**
     * Fills the shared views from the friend, then swaps the level message and the interesting
     * fact for the challenge button and its bottom line.
     */
    private void populateFacebookFriendUI(User facebookFriend) {
        populateMainUI(facebookFriend);
        levelMessageContainer.setVisibility(View.GONE);
        interestingFactContainer.setVisibility(View.GONE);
        challengeContainer.setVisibility(View.VISIBLE);
        bottomLineV.setVisibility(View.VISIBLE);
    }

    /**
     * Name, photo and match results come from user, the signed-in user or the friend; the level
     * views use the currentUser field.
     */
    private void populateMainUI(User user) {
        // Load facebook name
        // Load facebook photo
        // Load last five matches result
        // Load level image icon
        // Load level name
        // Load level interesting message
        // Load level progression view

        fullNameTV.setText(user.getFullName());
        // A non-guest photo URL arrives asynchronously; Picasso's own fade is turned off and
        // replaced by a 400 ms alpha fade-in that starts only once the image has loaded, and a
        // load error leaves the view as it was.
        if (!user.isGuest()) {
            user.getFacebookData()
                    .loadProfilePhotoUrl("large",
                            photoUrl -> Picasso.get().load(photoUrl).noFade().into(profileIconIV, new Callback() {
                                @Override public void onSuccess() {
                                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                                    animation.setDuration(400);
                                    profileIconIV.startAnimation(animation);
                                }

                                @Override public void onError(Exception e) {
                                }
                            }));
        } else {
            // Guests get the bundled purple avatar instead of a network photo.
            Picasso.get().load(R.drawable.profile_purple_avatar).into(profileIconIV);
        }

        // Result Adapter of the last five matches
        if (!user.getPlayerStatistic().getLastFiveMatches().isEmpty()) {
            WinLostAdapter adapter = new WinLostAdapter(user.getPlayerStatistic().getLastFiveMatches(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            winLostMatchRV.setLayoutManager(layoutManager);
            winLostMatchRV.setAdapter(adapter);
            totalWinsValueTV.setText(user.getPlayerStatistic().getPercentsOfWins());
        } else {
            lastFiveMatchesContainerViewGroup.setVisibility(View.GONE);
        }

        // The level views always show the signed-in user's level.
        levelValueTV.setText(this.currentUser.getLevel().getFullName(this));
        levelIV.setImageDrawable(this.currentUser.getLevel().getLevelIconDrawableForProfile(this));
        interestingFactValueTV.setText(
                UserUtilities.getLevelInterestingFact(this.currentUser.getLevel()
                        .getNumber(), this));

        // Runs last, so the progress bar and the neighbouring icons use the same currentUser level
        // as the views above.
        populateLevelProgressUI();
    }

    private void populateLevelProgressUI() {
        int previousLevelNumber;
        int number = currentUser.getLevel()
                .getNumber();
        // Picks neighbouring levels clamped to the range 1 to 7: a level below 2 gives 1 and 2,
        // levels 2 to 6 give n-1 and n+1 (level 4 gives 3 and 5), and 7 or above gives 6 and 7.
        if (number < 2) {
            previousLevelNumber = 1;
            number = 2;
        } else if (number < 7) {
            previousLevelNumber = number - 1;
            number = number + 1;
        } else {
            previousLevelNumber = 6;
            number = 7;
        }
        // Stored in fields so the icon click handlers open dialogs for the same levels whose icons
        // are shown here.
        previousLevel = new Level(previousLevelNumber);
        nextLevel = new Level(number);

        Drawable previousLevelIcon = previousLevel.getLevelIconDrawable(this);
        Drawable nextLevelIcon = nextLevel.getLevelIconDrawable(this);
        previousLevelIV.setImageDrawable(previousLevelIcon);
        nextLevelIV.setImageDrawable(nextLevelIcon);

        diamondsValueTV.setText(String.valueOf(currentUser.getDiamonds()));

        if (currentUser.getLevel()
                .getNumber() == 1) {
            // Level 1 labels the bar from 0 up to the level-1 boundary, which is also the bar's
            // maximum.
            previousLevelBoundaryTextView.setText(String.valueOf(0));
            nextLevelBoundaryTextView.setText(String.valueOf(
                    UserUtilities.getLevelBoundary(new Level(1))));
            levelProgressBar.setMax(UserUtilities.getLevelBoundary(new Level(1)));
        } else if (currentUser.getLevel()
                .getNumber() == 7) {
            // Level 7 has no higher boundary, so the end label and the maximum are the diamond
            // count itself, and the bar fills completely.
            previousLevelBoundaryTextView.setText(String.valueOf(
                    UserUtilities.getLevelBoundary(previousLevel)));
            nextLevelBoundaryTextView.setText(String.valueOf(currentUser.getDiamonds()));
            levelProgressBar.setMax(currentUser.getDiamonds());
        } else {
            // Other levels are labelled from the previous level's boundary to the current level's
            // boundary, but the bar still starts at 0 and only its maximum comes from the
            // boundary.
            previousLevelBoundaryTextView.setText(String.valueOf(
                    UserUtilities.getLevelBoundary(previousLevel)));
            nextLevelBoundaryTextView.setText(String.valueOf(
                    UserUtilities.getLevelBoundary(currentUser.getLevel())));
            levelProgressBar.setMax(UserUtilities.getLevelBoundary(this.currentUser.getLevel()));
        }

        // The target is the raw diamond count; ProgressBar clamps progress to the maximum set
        // above.
        setProgressAnimate(levelProgressBar, currentUser.getDiamonds());
    }

    /**
     * Animates the progress property from the bar's current value to the target over one second,
     * slowing near the end; ObjectAnimator applies each step through the bar's setProgress.
     */
    private void setProgressAnimate(ProgressBar progressBar, int progress) {
        ObjectAnimator animator =
                ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progress);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Fills currentUser from the application's user component, so onCreate must call this before
     * either populate path reads that field.
     */
    private void resolveDaggerDependencyInjection() {
        getBrainApplication().userComponent()
                .inject(this);
    }
}
