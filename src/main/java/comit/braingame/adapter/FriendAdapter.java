/*
 * Shows friend users in a RecyclerView; each row has a name, level, profile photo, a status
 * indicator and a challenge button. onBindViewHolder fills a row from the shared fbFriends list
 * and fades the Picasso-loaded photo in. It chooses the indicator through
 * getFacebookFriendUserStatus, which can rewrite a stale "online" to "offline" in the list itself.
 * notifyUserStatusDataChanged sets a flag before rebinding, which skips both the fade and the ping
 * check. Tapping the photo opens ProfileActivity; tapping challenge checks Firestore for a pending
 * request before posting a ChallengeFbFriendEvent.
 */
package comit.braingame.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import comit.braingame.Util.Util;
import comit.braingame.activity.ProfileActivity;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.constance.FBReference;
import comit.braingame.events.ChallengeFbFriendEvent;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.FacebookData;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, so status rewrites made here are visible to the
     * caller, and getItemCount follows the list's current size.
     */
    private ArrayList<User> fbFriends;
    private Context context;
    private MatchType matchType;
    private User currentUser;
    /**
     * Set by notifyUserStatusDataChanged; while it is true, binds skip the photo fade and return
     * stored statuses without checking ping times.
     */
    boolean isNotifForUserStatusChanged = false;

    public FriendAdapter(Context context, User currentUser, ArrayList<User> friends, MatchType matchType) {
        this.fbFriends = friends;
        this.context = context;
        this.matchType = matchType;
        this.currentUser = currentUser;
        Log.d("fb_friend", "FriendAdapter  fbFriends init size is " + fbFriends.size());
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Log.d("fb_friend", "onBindViewHolder");
        final User user = fbFriends.get(position);

        FacebookData facebookData = user.getFacebookData();
        // The first and last names are joined with a newline, so the name label always spans two
        // lines.
        String username = facebookData.getFirstName().concat("\n").concat(facebookData.getLastName());
        holder.usernameTV.setText(username);
        holder.levelValueTV.setText(String.valueOf(user.getLevel().getNumber()));
        holder.levelIconIV.setImageDrawable(user.getLevel().getLevelIconDrawable(context));

        // The Picasso load is issued from inside the URL callback, so it starts only when
        // loadProfilePhotoUrl hands back a URL.
        facebookData.loadProfilePhotoUrl("normal", url -> {
                Log.d("fb_friend", "########## load " + url);
                Picasso.get()
                        .load(url)
                        .noFade()
                        .into(holder.photoProfileIV,new Callback() {
                            @Override
                            public void onSuccess() {
                                // On a rebind caused by a status-only change, the fade is skipped
                                // so the visible photos do not flash again.
                                if(!isNotifForUserStatusChanged){
                                    AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                                    alphaAnimation.setDuration(400);
                                    holder.photoProfileIV.startAnimation(alphaAnimation);
                                    Log.d("fb_friend", "alphaAnimation");

                                    if(position == getItemCount()){
                                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {}
                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                isNotifForUserStatusChanged = false;
                                                 Log.d("fb_friend", "onAnimationEnd ALPHA");
                                            }
                                            @Override
                                            public void onAnimationRepeat(Animation animation) {}
                                        });
                                    }
                                }else Log.d("fb_friend", "NOAnimation");
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });

        });
        // "online" and "offline" select their own drawables; any other string shows the busy
        // drawable, and such a value can come back only while isNotifForUserStatusChanged is true.
        if(getFacebookFriendUserStatus(position).equals("online"))
            holder.onlineIndicatorV.setBackground(ContextCompat.getDrawable(context, R.drawable.online_status));
        else if(getFacebookFriendUserStatus(position).equals("offline"))
            holder.onlineIndicatorV.setBackground(ContextCompat.getDrawable(context, R.drawable.offline_status));
        else
            holder.onlineIndicatorV.setBackground(ContextCompat.getDrawable(context, R.drawable.busy_status));
    }

    @Override
    public int getItemCount() {
        return fbFriends.size();
    }

    /**
     * Call this after the friends' statuses have been updated, so the rebinds show those statuses
     * as stored instead of checking them against ping times.
     */
    public void notifyUserStatusDataChanged(){
        Log.d("fb_friend", "notifyUserStatusDataChanged");
        isNotifForUserStatusChanged = true;
        notifyDataSetChanged();
    }

    /**
     * Without the flag, a friend is online only if the stored status is "online" and
     * Util.isLastPlayersPingInPingInterval accepts the current user's and the friend's last-ping
     * times. Otherwise it returns "offline", and a stored "online" is overwritten so that later
     * binds and challengeFriend also see "offline". With the flag set, the stored status is
     * returned unchanged. A null status throws on equals.
     */
    private String getFacebookFriendUserStatus(int position){
        if(isNotifForUserStatusChanged){
            return fbFriends.get(position).getStatus();
        }else {
            if (fbFriends.get(position).getStatus().equals("online") &&
                    Util.isLastPlayersPingInPingInterval(currentUser.getTimeOfLastPing(),
                            fbFriends.get(position).getTimeOfLastPing()))
                return "online";
            else {
                if (fbFriends.get(position).getStatus().equals("online"))
                    fbFriends.get(position).setStatus("offline");
                return "offline";
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photoProfileIV) ImageView photoProfileIV;
        @BindView(R.id.statusIndicatorV) View onlineIndicatorV;
        @BindView(R.id.challengeTV)
        TextView challengeTV;
        @BindView(R.id.usernameTV)
        TextView usernameTV;
        @BindView(R.id.levelIconIV)
        ImageView levelIconIV;
        @BindView(R.id.levelValueTV)
        TextView levelValueTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Hands the friend at this holder's current adapter position, plus the adapter's
         * matchType, to ProfileActivity as extras.
         */
        @OnClick(R.id.photoProfileIV)
        public void showProfile() {
            AnimationUtility.onClickViewAnimation(photoProfileIV);
            SoundUtils.getInstance().playSound(R.raw.click, photoProfileIV);

            Intent intent = new Intent(context, ProfileActivity.class);
            // getAdapterPosition is read at click time, so the friend is the one currently in this
            // row even if items shifted after binding.
            intent.putExtra("FACEBOOK_FRIEND", fbFriends.get(getAdapterPosition()));
            intent.putExtra("MATCH_TYPE", matchType);
            context.startActivity(intent);
        }

        /**
         * Only a friend whose stored status is "online" can be challenged, and for them the
         * friend's challenge_request_item document is read from Firestore. A missing document
         * posts a ChallengeFbFriendEvent carrying the friend and match type on the default
         * EventBus. An existing document shows a not-available toast instead.
         */
        @OnClick(R.id.challengeTV)
        public void challengeFriend() {
            AnimationUtility.onClickViewAnimation(challengeTV);
            SoundUtils.getInstance().playSound(R.raw.click, photoProfileIV);

            int adapterPosition = getAdapterPosition();
            final User fbFriendUser = fbFriends.get(adapterPosition);

            if(fbFriendUser.getStatus().equals("online"))
                FBReference.getInstance().getUserReferenceFIRESTORE(fbFriendUser.getId())
                        .collection("challenge_request")
                        .document("challenge_request_item")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                // A failed read does nothing: no event is posted and no toast is
                                // shown.
                                if (task.isSuccessful()) {
                                    ChallengeRequest challengeRequest = task.getResult().toObject(ChallengeRequest.class);
                                    // toObject yields null when the document does not exist, which
                                    // is read here as "no pending challenge".
                                    if (challengeRequest == null) {
                                        EventBus.getDefault().post(new ChallengeFbFriendEvent(fbFriendUser, matchType));
                                    } else {
                                        Toast.makeText(context, context.getString(R.string.player_is_not_available), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });

            else {
                Toast.makeText(context, fbFriendUser.getFirstName() + " " + context.getString(R.string.unavailable_try_later),
                        Toast.LENGTH_LONG).show();
            }

        }

    }



}
