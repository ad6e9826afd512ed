/*
 * Shows the player's Facebook friends who also have a user record in Firestore, and lets the
 * player invite friends or challenge one of them. On create, a Graph API call reads the friend ids
 * and writes them to the current user as the fbUsers map. It then looks up each id's Firebase uid
 * in a mapping document and loads that user into the list the adapter shows. Counters shared by
 * these callbacks decide when to hide the progress bar and play the list's entry animation, and
 * when that animation ends a Firestore status listener is attached for each listed friend. Status
 * changes and challenge taps come back through EventBus, which is registered only between onStart
 * and onStop.
 */
package comit.braingame.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.adapter.FriendAdapter;
import comit.braingame.connectingPlayers.FriendPlayerConnectionActivity;
import comit.braingame.constance.FBReference;
import comit.braingame.events.ChallengeFbFriendEvent;
import comit.braingame.events.OnlineStatusEvent;
import comit.braingame.general.Match;
import comit.braingame.listener.FbUserValueEventListenerFirestore;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.FBMapperId;
import comit.braingame.model.FacebookData;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class FriendListActivity extends BaseActivity {
    /**
     * Batch size for showing the list: when the number of finished id lookups reaches a multiple
     * of 10, the rows are redrawn and animated, so with 25 friends this can happen at 10, 20 and
     * 25.
     */
    private static final int FRIEND_LIMIT = 10;
    /**
     * Filled by resolveDaggerDependencyInjection, which has to run before the adapter is built in
     * onCreate because the adapter receives this user.
     */
    @Inject
    User currentUser;
    private GameRequestDialog requestDialog;
    @BindView(R.id.fbFriendsRV)
    RecyclerView fbFriendsRV;
    @BindView(R.id.inviteFriendContainerViewGroup)
    ViewGroup noFriendContainerViewGroup;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The adapter holds this same list, so rows added or edited here appear only after a notify
     * call.
     */
    private ArrayList<User> fbFriendList;
    private FriendAdapter fbFriendsAdapter;
    private MatchType matchType;
    private CallbackManager callbackManager;
    /**
     * Number of distinct friend ids in the Graph response; the two counters below are compared
     * against it and all three are reset once the fbUsers write succeeds.
     */
    private int countOfFBFriends;
    /**
     * Counts the mapping lookups that have finished, whether they succeeded or not.
     */
    private int numberOfRededFBData;
    /**
     * Counts the finished lookups whose mapping document did not exist.
     */
    private int numberOfCantReadUserFbData;
    private boolean isLayoutAnimationFinished = false;
    private boolean isTrackPresenceSetUp = false;
    /**
     * Handles of the status snapshot listeners, kept so they can be removed before new ones are
     * attached and when the activity is destroyed.
     */
    private final List<ListenerRegistration> presenceListenerRegistrations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
        // Injection comes before the adapter is built below, since currentUser is passed into it.
        resolveDaggerDependencyInjection();

        if (getIntent().getExtras() != null) {
            // Stays null when the intent has no extras, and the adapter is given that null as it
            // is.
            matchType = (MatchType) getIntent().getSerializableExtra("MATCH_TYPE");
        }

        if (AccessToken.getCurrentAccessToken() != null) AccessToken.getCurrentAccessToken().getUserId();

        fbFriendList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fbFriendsRV.setHasFixedSize(true);
        fbFriendsRV.setLayoutManager(layoutManager);
        fbFriendsAdapter = new FriendAdapter(this, currentUser, fbFriendList, matchType);
        fbFriendsRV.setAdapter(fbFriendsAdapter);
        // Returns at once; rows arrive later through callbacks that add to fbFriendList.
        writeFbFriendsWhichPlayBrainGame();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while the screen is started, so a challenge or status event
        // posted while it is stopped does not reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_thinking, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the status listeners stops them firing for a screen that no longer exists.
        removePresenceListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback manager only exists once a game request has been started
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void resolveDaggerDependencyInjection() {
        BrainMatchApplication brainMatchApplication = (BrainMatchApplication) getApplication();
        // Fills the @Inject fields, here currentUser, from the application's component.
        brainMatchApplication.mainComponent(this).inject(this);
    }

    @OnClick(R.id.inviteDialogTV)
    public void inviteFriendDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        // When the invite dialog cannot be shown, the tap only plays the click sound.
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl("https://fb.me/YOUR_APP_LINK_ID")
                    .setPreviewImageUrl("https://images.example/invite_image.jpg")
                    .build();
            AppInviteDialog.show(this, content);
        }
    }

    @OnClick(R.id.inviteGameRequestTV)
    public void inviteGameRequest() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        // Each tap creates a new callback manager in place of the previous one, and
        // onActivityResult forwards results to whichever is current.
        callbackManager = CallbackManager.Factory.create();
        requestDialog = new GameRequestDialog(this);
        requestDialog.registerCallback(callbackManager,
                new FacebookCallback<GameRequestDialog.Result>() {
                    @Override
                    public void onSuccess(GameRequestDialog.Result result) {
                        result.getRequestId();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }
                });

        GameRequestContent content = new GameRequestContent.Builder()
                .setMessage("Come play this level with me")
                .build();
        requestDialog.show(content);
    }

    @OnClick(R.id.inviteFriendContainerViewGroup)
    public void shareAppToFriend() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        Util.shareApp(this);
    }

    /**
     * With POSTING delivery the handler runs on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChallengeRequest(ChallengeFbFriendEvent challengeFbFriendEvent) {
        User fbFriendUser = challengeFbFriendEvent.getFbFriendUser();
        // Every Facebook friend challenge uses this same id and starts as pending.
        String challengeId = "FB_FRIEND_OPPONENT";
        String status = "pending";
        ChallengeRequest challengeRequest = new ChallengeRequest(currentUser, fbFriendUser, challengeId, status, challengeFbFriendEvent.getMatchType());
        // The request is sent first, then the shared Match is set up with both players before the
        // connection screen opens.
        challengeRequest.send(challengeFbFriendEvent.getMatchType());

        Intent intent = new Intent(this, FriendPlayerConnectionActivity.class);
        intent.putExtra("MATCH_TYPE", challengeFbFriendEvent.getMatchType());
        Match.getInstance().init(currentUser, fbFriendUser, "main", challengeFbFriendEvent.getMatchType());
        startActivity(intent);
        // Finishing takes this list off the back stack, so pressing back on the connection screen
        // does not return here.
        finish();
    }

    /**
     * Matches the friend by id and redraws the rows with the stored statuses, only when the status
     * actually changed. Ids not in the list are ignored, and the first match ends the search.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPresenceFbFriendsChange(OnlineStatusEvent onlineStatusEvent) {

        User facebookFrienUser = onlineStatusEvent.getFacebookFrienUser();
        for (int i = 0; i < fbFriendList.size(); i++) {
            if (facebookFrienUser.getId().equals(fbFriendList.get(i).getId())) {
                if (!fbFriendList.get(i).getStatus().equals(onlineStatusEvent.getStatus())) {
                    Log.d("fb_friend", "onPresenceFbFriendsChange for " + fbFriendList.get(i).getFullName() + " old status " + fbFriendList.get(i).getStatus() + " new status " + onlineStatusEvent.getStatus());
                    fbFriendList.get(i).setStatus(onlineStatusEvent.getStatus());
                    // The friend's ping in the list is as old as the list, so the status is shown as it is.
                    fbFriendsAdapter.notifyUserStatusDataChanged();
                }
                break;
            }
        }
    }

    /**
     * Loads friends in three asynchronous stages: the Graph me/friends request, a write of their
     * ids to the current user, then for each id a mapping lookup followed by a user read. Without
     * a current access token it only shows a not-logged-in toast.
     */
    public void writeFbFriendsWhichPlayBrainGame() {

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Because a set is used, the joined field list has no duplicates but no fixed order, for
        // example picture,name,installed.
        Set<String> fields = new HashSet<String>();
        String[] requiredFields = new String[]{
                "installed",
                "name",
                "picture"
        };
        fields.addAll(Arrays.asList(requiredFields));

        Bundle parameters = new Bundle();
        parameters.putString("fields", TextUtils.join(",", fields));

        if (accessToken != null) {
            GraphRequest request = new GraphRequest(accessToken, "me/friends", parameters, HttpMethod.GET,
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {
                            // A failed request has no JSON to read, and the list stays empty.
                            if (response.getError() != null) return;
                            // Each entry of data is parsed with Gson into FacebookData only to
                            // read its id.
                            JSONArray dataArray = response.getJSONObject().optJSONArray("data");
                            Gson gson = new Gson();

                            Type fbFacebookData = new TypeToken<FacebookData>() {
                            }.getType();

                            // Ids are keys, so a friend listed twice counts once, and every value
                            // is true.
                            HashMap<String, Boolean> fbUserHashMap = new HashMap<>();

                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject facebookObject = (JSONObject) dataArray.opt(i);
                                FacebookData facebookData = gson.fromJson(String.valueOf(facebookObject), fbFacebookData);
                                fbUserHashMap.put(facebookData.getId(), true);
                            }
                            Map<String, Object> data = new HashMap<>();
                            data.put("fbUsers", fbUserHashMap);

                            // The update replaces the fbUsers field of the current user's document
                            // with this map. Friends are looked up only after the write succeeds,
                            // and if it fails the loading stops.
                            FBReference.getInstance().getCurrentUserReferenceFIRESTORE().update(data).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        countOfFBFriends = fbUserHashMap.size();
                                        numberOfRededFBData = 0;
                                        numberOfCantReadUserFbData = 0;

                                        // With zero friends no lookup runs, so the else branch is
                                        // the only place the spinner is hidden.
                                        if (countOfFBFriends > 0) {

                                            for (Map.Entry<String, Boolean> stringBooleanEntry : fbUserHashMap.entrySet()) {

                                                String fbId = stringBooleanEntry.getKey();
                                                // Turns the Facebook id into a Firebase uid through
                                                // the fb_firebase_map_id collection. Lookups for all
                                                // friends run together and may finish in any order.
                                                FirebaseFirestore.getInstance().collection("fb_firebase_map_id").
                                                        document(fbId).get()
                                                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                            @Override
                                                            public void onComplete(Task<DocumentSnapshot> task) {
                                                                // The count goes up before success is checked, so a
                                                                // failed lookup still moves the total toward
                                                                // countOfFBFriends.
                                                                numberOfRededFBData = numberOfRededFBData + 1;
                                                                if (task.isSuccessful()) {
                                                                    DocumentSnapshot docSnapshot = task.getResult();
                                                                    if (docSnapshot.exists()) {
                                                                        FBMapperId fbMapperID = docSnapshot.toObject(FBMapperId.class);
                                                                        String firebaseUid = fbMapperID.getFirebaseUid();
                                                                        FBReference.getInstance().getUserReferenceFIRESTORE(firebaseUid).get()
                                                                                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                                                    @Override
                                                                                    public void onComplete(Task<DocumentSnapshot> task) {
                                                                                        // When the user read fails or the document is
                                                                                        // missing, no row is added and the list is not
                                                                                        // redrawn.
                                                                                        if (task.isSuccessful()) {
                                                                                            if (task.getResult().exists()) {
                                                                                                User user = task.getResult().toObject(User.class);
                                                                                                // Online friends go to the front and the rest to the
                                                                                                // back, so if users arrive as A online, B offline, C
                                                                                                // online, the list reads C, A, B.
                                                                                                if (user.getStatus().equals("online")) {
                                                                                                    fbFriendList.add(0, user);
                                                                                                } else {
                                                                                                    fbFriendList.add(user);
                                                                                                }
                                                                                                Log.d("fb_friend", "firestore numberOfRededFBData is " + numberOfRededFBData + " FRIEND_LIMIT " + FriendListActivity.FRIEND_LIMIT);
                                                                                                // The counter read here is the number of mapping
                                                                                                // lookups finished at this moment, not the number of
                                                                                                // users added. With 10 friends, when the counter
                                                                                                // reads 10 both conditions hold and the list is
                                                                                                // shown once.
                                                                                                if (numberOfRededFBData % FriendListActivity.FRIEND_LIMIT == 0 || isAllFbFriendsLoaded()) {
                                                                                                    progressBar.setVisibility(View.GONE);
                                                                                                    runLayoutAnimation(fbFriendsRV);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                });
                                                                    } else {
                                                                        Log.d("fb_friend", "noo docSnapshot " + fbId);
                                                                        // Friends with no mapping are counted separately;
                                                                        // the spinner is hidden when these alone equal the
                                                                        // friend count, and with the list revealed when
                                                                        // this was the last lookup to finish.
                                                                        numberOfCantReadUserFbData = numberOfCantReadUserFbData + 1;
                                                                        // With 3 friends and none of them mapped, the third
                                                                        // miss hides the spinner and animates nothing,
                                                                        // because the list is empty.
                                                                        if (countOfFBFriends == numberOfCantReadUserFbData) {
                                                                            progressBar.setVisibility(View.GONE);
                                                                        } else if (isAllFbFriendsLoaded()) {
                                                                            progressBar.setVisibility(View.GONE);
                                                                            runLayoutAnimation(fbFriendsRV);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        });
                                            }
                                        } else {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    });
            request.executeAsync();
        } else {
            // The friend load is skipped entirely and the list stays empty.
            Toast.makeText(this, R.string.not_log_in, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * True once every mapping lookup has finished, although user reads started by earlier lookups
     * may still be pending.
     */
    private boolean isAllFbFriendsLoaded() {
        return numberOfRededFBData == countOfFBFriends;
    }

    /**
     * Covers only the friends listed when it runs, in place of the listeners of an earlier call.
     * Friends added later get no listener from this call.
     */
    private void trackFbFriendsPresence() {
        Log.d("fb_friend", "trackFbFriendsPresence ");
        isTrackPresenceSetUp = true;
        // Clearing first keeps one listener per friend even when the animation ends more than
        // once.
        removePresenceListeners();
        for (int i = 0; i < fbFriendList.size(); i++) {
            // Each listener is given the friend's User and watches that user's
            // userStatusChangeEvent subcollection.
            FbUserValueEventListenerFirestore statusListener = new FbUserValueEventListenerFirestore(fbFriendList.get(i));
            presenceListenerRegistrations.add(FBReference.getInstance().getUserReferenceFIRESTORE(fbFriendList.get(i).getId()).collection("userStatusChangeEvent").addSnapshotListener(statusListener));
        }
    }

    private void removePresenceListeners() {
        for (ListenerRegistration registration : presenceListenerRegistrations) {
            registration.remove();
        }
        // Clearing the list stops a later call from calling remove again on handles already
        // removed.
        presenceListenerRegistrations.clear();
    }

    /**
     * Rebinds all rows and plays the fall-down layout animation on the next layout. Presence
     * listeners are attached only once that animation ends, so each batch that is shown refreshes
     * them.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        Log.d("fb_friend", "runLayoutAnimation ");
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        // Marking the whole data set changed makes every row lay out again, which the layout
        // animation needs in order to run on all of them.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();

        // Setting the listener after scheduling still catches the end, because the animation only
        // starts on the next layout pass.
        recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                isLayoutAnimationFinished = true;
                trackFbFriendsPresence();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
