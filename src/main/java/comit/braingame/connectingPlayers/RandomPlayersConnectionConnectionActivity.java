/*
 * Runs the random-opponent search screen: while a Firestore query collects online players, the
 * away player view flips through a list of names like a reel, slowing down over time. The list
 * starts with ten local demo users. On the first flip after the query has found players, those
 * players are shuffled and appended, or they replace the demo users outright when there are more
 * than ten. When the list is exhausted, the last name shown becomes the opponent: if it is a real
 * player with no waiting challenge request, a pending request is sent, the Match singleton is
 * initialized and the presenter is set up; if no real player ever arrived, the screen shows the
 * player as away.
 */
package comit.braingame.connectingPlayers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.constance.FBReference;
import comit.braingame.general.Match;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.User;

import java.util.ArrayList;
import java.util.Collections;

public class RandomPlayersConnectionConnectionActivity extends BasePlayersConnectionActivity {

    public static final int OPPONENT_ROTATION_ANIM_DURATION = 60;
    /**
     * Duration in milliseconds of each half flip, read by both animations. It grows once flips
     * pass the fourth.
     */
    private long animDuration = 30;
    /**
     * The list the reel cycles through, indexed by repeatCount. It only grows, apart from the
     * single clear when real players replace the demo users.
     */
    ArrayList<User> demoAvailablePlayers = new ArrayList<>();
    ArrayList<User> randomAvailablePlayersFromFirebase = new ArrayList<>();
    /**
     * Set once, on the flip that merges real players. It also decides how the reel ends and what
     * back does.
     */
    private boolean isRandomAvailablePlayersGenerate = false;

    /**
     * Index of the player shown on the next flip, advanced at the end of each to-middle half.
     */
    private int repeatCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitingOpponentContainerVG.setVisibility(View.GONE);
        populatePlayer(homePlayerPCV, currentUser);
        // The demo list must be filled before the first flip reads from it. The query starts
        // before the animation so its results can join the reel while it spins.
        generateRandomTestOpponents();
        getRandomOpponents();
        startFindingOpponentAnimation();
    }

    @Override
    public void onBackPressed() {
        // Before any real player has been merged, the screen just closes; afterwards the
        // superclass handles back.
        if (isRandomAvailablePlayersGenerate) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void generateRandomTestOpponents() {
        User user1 = new User("Aca", true);
        User user2 = new User("Nikola", true);
        User user3 = new User("Dajana", true);
        User user4 = new User("Nik", true);
        User user5 = new User("Anastasija", true);
        User user6 = new User("Dex", true);
        User user7 = new User("Lav", true);
        User user8 = new User("Johan", true);
        User user9= new User("Izabela", true);
        User user10= new User("Aleksandar", true);

        demoAvailablePlayers.add(user1);
        demoAvailablePlayers.add(user2);
        demoAvailablePlayers.add(user3);
        demoAvailablePlayers.add(user4);
        demoAvailablePlayers.add(user5);
        demoAvailablePlayers.add(user6);
        demoAvailablePlayers.add(user7);
        demoAvailablePlayers.add(user8);
        demoAvailablePlayers.add(user9);
        demoAvailablePlayers.add(user10);

    }

    public void getRandomOpponents() {
        // Fetches up to 100 players by descending token. The callback arrives asynchronously and
        // only appends to randomAvailablePlayersFromFirebase; the animation polls that list on
        // each flip rather than being told when it is ready.
        FirebaseFirestore.getInstance().collection("available_players").orderBy("randomPlayerAvailableToken", Query.Direction.DESCENDING).limit(100).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        User availablePlayer = document.toObject(User.class);
                        Log.d("random_available_player", "availablePlayer " + availablePlayer.getName() + "  status "
                                + availablePlayer.getStatus() + "  is in time period " + Util.isLastPlayersPingInPingInterval(currentUser.getTimeOfLastPing(), availablePlayer.getTimeOfLastPing()));

                        // Keeps a player only if it is not the current user, has status online and
                        // pinged within the interval Util checks against the current user's last
                        // ping.
                        if (!availablePlayer.getId().equals(currentUser.getId())
                                && availablePlayer.getStatus().equals("online")
                                && Util.isLastPlayersPingInPingInterval(currentUser.getTimeOfLastPing(), availablePlayer.getTimeOfLastPing())) {
                            randomAvailablePlayersFromFirebase.add(availablePlayer);
                        }
                    }
                } else {
                    // A failed query is only logged. The reel then runs through the demo users
                    // alone and ends in showPlayerIsAway.
                    Log.d("random_available_player", task.getException().getMessage());
                }
            }
        });
    }

    private void startFindingOpponentAnimation() {

        final Animation animToMiddle = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        animToMiddle.setDuration(animDuration);

        final Animation animFromMiddle = AnimationUtils.loadAnimation(this, R.anim.from_middle);

        animFromMiddle.setDuration(animDuration);

        // The reel is a chain: the end of to-middle starts from-middle, and the end of from-middle
        // starts the next to-middle until the list runs out.
        awayPlayerPCV.startAnimation(animToMiddle);

        animToMiddle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // Merging happens once, on the first flip that sees real players. With 4 found
                // players the list grows from 10 to 14 entries; with 12 the demo users are cleared
                // and the list holds just those 12, shuffled. Appending puts real players at the
                // end, where the reel stops.
                if (randomAvailablePlayersFromFirebase.size() > 0 && !isRandomAvailablePlayersGenerate) {
                    isRandomAvailablePlayersGenerate = true;
                    if (randomAvailablePlayersFromFirebase.size() > 10) {
                        demoAvailablePlayers.clear();
                    }
                    Collections.shuffle(randomAvailablePlayersFromFirebase);
                    demoAvailablePlayers.addAll(randomAvailablePlayersFromFirebase);
                }

                // Shows the entry at repeatCount. The increment waits until this half ends, so
                // each full flip shows one index.
                populatePlayer(awayPlayerPCV, demoAvailablePlayers.get(repeatCount));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                awayPlayerPCV.startAnimation(animFromMiddle);
                repeatCount++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        animFromMiddle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fourth flip, each pass raises the duration to the power 1.03,
                // truncated: 30 becomes 33, then 36, so the reel visibly slows.
                if (repeatCount > 3) {
                    animDuration = (long) Math.pow(animDuration, 1.03);
                    animToMiddle.setDuration(animDuration);
                    animFromMiddle.setDuration(animDuration);
                }


                // The reel stops when repeatCount reaches the list size, so the last entry is the
                // last one shown.
                if (repeatCount < demoAvailablePlayers.size()) {
                    awayPlayerPCV.startAnimation(animToMiddle);
                } else {
                    // An opponent is chosen only if real players were merged; otherwise the reel
                    // has shown demo users only.
                    if (isRandomAvailablePlayersGenerate) {
                        waitingOpponentContainerVG.setVisibility(View.VISIBLE);
                        createAndShowCoinsBuckets();
                        Log.d("requesttt", "EventBus.getDefault().post");
                        // The last entry is the name the reel stopped on. After a merge it is
                        // always a real player, because real players were appended at the end.
                        final User opponentUser = demoAvailablePlayers.get(demoAvailablePlayers.size()-1);
                        FBReference.getInstance().getUserReferenceFIRESTORE(opponentUser.getId())
                                .collection("challenge_request").document("challenge_request_item")
                                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    // toObject gives null when the opponent has no
                                    // challenge_request_item document, the only case treated as
                                    // available; an existing request means the opponent is busy
                                    // and the screen closes. A failed read does nothing, leaving
                                    // the waiting view shown.
                                    ChallengeRequest challengeRequest = task.getResult().toObject(ChallengeRequest.class);
                                    if (challengeRequest == null) {
                                        new ChallengeRequest(currentUser, opponentUser, "RANDOM_OPPONENT"
                                                , "pending", matchType).send(matchType);
                                        // The singleton is initialized before the two calls below,
                                        // which run in that order after the request is sent.
                                        Match.getInstance().init(currentUser, opponentUser, "main", matchType);
                                        setPlayerDataFromMatchInstance();
                                        setUpConnectionPlayerPresenter();

                                    } else {
                                        Toast.makeText(RandomPlayersConnectionConnectionActivity.this
                                                , getString(R.string.player_is_not_available), Toast.LENGTH_LONG).show();
                                        finish();
                                    }
                                }
                            }
                        });
                    } else {
                        showPlayerIsAway();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

}
