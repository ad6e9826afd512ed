/*
 * Signs in with a Facebook account that has two friends, one online and one offline, and opens the
 * friend list through the Facebook match types. It checks the stored friend ids, each row's online
 * indicator and its live update, the invite dialog, and a challenge sent to a friend. row reads a
 * row's name together with the status shown by its indicator drawable.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.connectingPlayers.FriendPlayerConnectionActivity;
import comit.braingame.connectingPlayers.OtherDevice;

import java.util.HashMap;
import java.util.Map;

import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FriendListActivityTest extends AppTestBase {

    @Before
    public void phone() {
        OtherDevice.thisPhone();
    }

    @Test
    public void friendsShowWhoIsOnlineAndOneIsChallenged() {
        // Both friends exist as other devices before sign-in, and their Facebook ids match the
        // friend accounts on the local account set next.
        OtherDevice bo = OtherDevice.offline("Bo", "fb-bo");
        OtherDevice ana = OtherDevice.online("Ana", "fb-ana");
        FacebookSdk.setLocalAccount(new FacebookSdk.Account("fb-mia", "Mia", "Player",
                new FacebookSdk.Account("fb-ana", "Ana", "Friend"), new FacebookSdk.Account("fb-bo", "Bo", "Friend")));
        Activity logIn = follow(run(Start.launch()));
        logIn.findViewById(R.id.fbLoginButtonLB).performClick();
        MainActivity main = (MainActivity) follow(logIn);
        main.findViewById(R.id.facebookHCV).performClick();
        MatchTypeActivity types = (MatchTypeActivity) follow(main);
        // The first ViewPager page is found by the tag FragmentPagerAdapter gives it,
        // android:switcher:<pager id>:0, and its view is tapped.
        types.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerVP + ":0")
                .getView().performClick();
        // 2000 ms lets the friend list load before it is checked.
        Activity friends = pass(follow(types), 2000);
        assertEquals(FriendListActivity.class, friends.getClass());

        Map<String, Object> fbUsers = new HashMap<>();
        fbUsers.put("fb-ana", true);
        fbUsers.put("fb-bo", true);
        // The user document records each friend's Facebook id as a key mapped to true.
        assertEquals(fbUsers, doc("users/" + uid()).get("fbUsers"));
        RecyclerView list = friends.findViewById(R.id.fbFriendsRV);
        assertEquals("Ana\nFriend online", row(list, 0));
        assertEquals("Bo\nFriend offline", row(list, 1));

        // A friend coming online updates the row already shown, without reopening the list.
        bo.backOnline();
        pass(friends, 100);
        assertEquals("Bo\nFriend online", row(list, 1));

        friends.findViewById(R.id.inviteDialogTV).performClick();
        friends.findViewById(R.id.inviteGameRequestTV).performClick();
        // The invite path starts no new screen, so following it stays on the same friend list.
        assertEquals(friends, follow(friends));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.challengeTV).performClick();
        assertEquals(FriendPlayerConnectionActivity.class, follow(friends).getClass());
        DocumentSnapshot request = ana.request();
        assertEquals("pending", request.get("status"));
        // A challenge from this list has type FB_FRIEND_OPPONENT in the friend's request.
        assertEquals("FB_FRIEND_OPPONENT", request.get("type"));
        assertEquals(uid(), request.get("senderUser.id"));
    }

    /** A row's name and the status its indicator shows. */
    private static String row(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getCreatedFromResId gives the resource the indicator background was loaded from; its
        // entry name minus _status is the status word, joined to the row's text by a space.
        int indicator = shadowOf(row.findViewById(R.id.statusIndicatorV).getBackground()).getCreatedFromResId();
        return ((TextView) row.findViewById(R.id.usernameTV)).getText() + " "
                + row.getResources().getResourceEntryName(indicator).replace("_status", "");
    }
}
