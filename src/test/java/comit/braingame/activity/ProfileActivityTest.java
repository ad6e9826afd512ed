/*
 * Tests of the profile screen. The first test sets progress on the guest's users document and
 * relaunches so the main screen loads it. It then checks the level, diamonds, level boundaries,
 * the last-matches list and the win share. The second test builds a Facebook friend in Firestore
 * and follows the path from the main screen through match types and the friend list to the
 * friend's profile. It then checks that challenging writes a pending request to the friend.
 * Firestore is written directly through ref and doc, while click, run and next move between
 * screens.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.connectingPlayers.FriendPlayerConnectionActivity;
import comit.braingame.fragment.MatchTypeItemFragment;
import comit.braingame.model.Level;
import comit.braingame.model.MatchType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileActivityTest extends AppTestBase {

    @Test
    public void ownProfileShowsLevelDiamondsToNextLevelAndLastFiveMatches() {
        mainAsGuest();
        Map<String, Object> progress = new HashMap<>();
        progress.put("diamonds", 20000);
        progress.put("level", level(2));
        progress.put("playerStatistic", statistic(true, false, true, true, false, true));
        // Written after the guest is signed in and before the relaunch below, so the new main
        // screen reads these values.
        await(ref("users/" + uid()).update(progress));
        MainActivity main = (MainActivity) run(Start.launch());

        Activity profile = click(main, R.id.profileIconIV);
        assertEquals(ProfileActivity.class, profile.getClass());
        assertEquals(new Level(2).getFullName(profile), text(profile, R.id.levelValueTV));
        assertEquals("20000", text(profile, R.id.diamondsValueTV));
        // With 20000 diamonds at level 2, the bar runs from 8000 to 50000, and its maximum is the
        // upper boundary.
        assertEquals("8000", text(profile, R.id.previousLevelBoundaryTextView));
        assertEquals("50000", text(profile, R.id.nextLevelBoundaryTextView));
        assertEquals(50000, ((ProgressBar) profile.findViewById(R.id.levelProgressBar)).getMax());
        // Six matches are stored, but the list holds only five.
        assertEquals(5, ((RecyclerView) profile.findViewById(R.id.winLostMatchRV)).getAdapter().getItemCount());
        // Four wins out of six is 66.6 percent, shown as 66%.
        assertEquals("66%", text(profile, R.id.totalWinsValueTV));
    }

    @Test
    public void friendsProfileFromTheFriendListChallengesTheFriend() {
        Map<String, Object> facebookData = new HashMap<>();
        facebookData.put("id", "fb-ana");
        facebookData.put("name", "Ana Petrovic");
        facebookData.put("firstName", "Ana");
        facebookData.put("lastName", "Petrovic");
        Map<String, Object> friend = new HashMap<>();
        friend.put("id", "sim-ana");
        friend.put("guest", false);
        friend.put("facebookData", facebookData);
        friend.put("level", level(3));
        friend.put("status", "online");
        friend.put("playerStatistic", statistic(true));
        await(ref("users/sim-ana").set(friend));
        Map<String, Object> mapping = new HashMap<>();
        mapping.put("facebookId", "fb-ana");
        mapping.put("firebaseUid", "sim-ana");
        // Maps the friend's Facebook id to the uid whose users document was written above.
        await(ref("fb_firebase_map_id/fb-ana").set(mapping));
        // The local account is Mia, whose one friend is Ana, with the Facebook id mapped above.
        FacebookSdk.setLocalAccount(new FacebookSdk.Account("fb-mia", "Mia", "Jovic",
                new FacebookSdk.Account("fb-ana", "Ana", "Petrovic")));

        Activity main = click(run(Start.launch()), R.id.fbLoginButtonLB);
        Activity matchTypes = click(main, R.id.facebookHCV);
        // A match type chosen from the Facebook card opens the friend list rather than a
        // connection screen.
        Activity friendList = tapMatchType(matchTypes, "BASIC");
        assertEquals(FriendListActivity.class, friendList.getClass());
        RecyclerView friends = friendList.findViewById(R.id.fbFriendsRV);
        assertTrue(friends.getChildAt(0).findViewById(R.id.photoProfileIV).performClick());
        Activity profile = next();
        assertEquals(ProfileActivity.class, profile.getClass());
        assertEquals("Ana Petrovic", text(profile, R.id.fullNameTV));

        Activity connecting = click(profile, R.id.challengeTV);
        // Challenging closes the profile and opens the friend connection screen. The request lands
        // under the friend's uid with pending status, this user as sender and the BASIC type.
        assertTrue(profile.isFinishing());
        assertEquals(FriendPlayerConnectionActivity.class, connecting.getClass());
        DocumentSnapshot request = doc("users/sim-ana/challenge_request/challenge_request_item");
        assertEquals("pending", request.get("status"));
        assertEquals(uid(), ((Map<?, ?>) request.get("senderUser")).get("id"));
        assertEquals("BASIC", ((Map<?, ?>) request.get("matchType")).get("type"));
    }

    /**
     * Finds the created page whose MATCH_TYPE argument has the given type, taps its container and
     * returns the screen the app then shows; fails when no created page has that type.
     */
    private static Activity tapMatchType(Activity matchTypes, String type) {
        for (Fragment page : ((MatchTypeActivity) matchTypes).getSupportFragmentManager().getFragments()) {
            if (page instanceof MatchTypeItemFragment
                    && type.equals(((MatchType) page.getArguments().getSerializable("MATCH_TYPE")).getType())) {
                assertTrue(page.getView().findViewById(R.id.containerCL).performClick());
                return run(matchTypes);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Reads the text of a TextView on the screen by its id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> level(int number) {
        Map<String, Object> level = new HashMap<>();
        level.put("number", number);
        return level;
    }

    /** playerStatistic as the end of each match leaves it: one entry per match, oldest first. */
    private static Map<String, Object> statistic(Boolean... results) {
        // For example, statistic(true, false, true, true, false, true) gives won 4, lost 2, total
        // 6 and match ids m0 to m5; a null argument fails when it is unboxed.
        List<Map<String, Object>> matches = new ArrayList<>();
        int won = 0;
        for (boolean result : results) {
            Map<String, Object> match = new HashMap<>();
            match.put("won", result);
            match.put("matchId", "m" + matches.size());
            matches.add(match);
            won += result ? 1 : 0;
        }
        Map<String, Object> statistic = new HashMap<>();
        statistic.put("won", won);
        statistic.put("lost", results.length - won);
        statistic.put("total", results.length);
        statistic.put("matches", matches);
        return statistic;
    }
}
