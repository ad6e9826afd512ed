/*
 * Covers the login screen's paths for a guest and for Facebook: the user document that is created,
 * the screen that opens next and what a failed or cancelled login leaves behind. The base class's
 * click returns the activity in front after the click, so an unchanged activity means login did
 * not go through.
 */
package comit.braingame.logIn;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogInTest extends AppTestBase {

    @Test
    public void guestSignInCreatesTheUserAndOpensTheMainScreen() {
        MainActivity main = mainAsGuest();
        DocumentSnapshot user = doc("users/" + uid());
        assertTrue(user.exists());
        assertEquals(true, user.get("guest"));
        // A new guest starts with 4000 coins, the base that share rewards are added to.
        assertEquals(4000L, user.get("coins"));
        assertTrue(main.getClass() == MainActivity.class);
    }

    @Test
    public void aCancelledFacebookLoginBringsTheButtonsBack() {
        Activity logIn = run(Start.launch());

        // With no local Facebook account set, login ends without success and the same login
        // activity stays in front.
        assertTrue(click(logIn, R.id.fbLoginButtonLB) == logIn);

        // The guest button shows again and the loading indicator is hidden, so the user can still
        // choose another way in.
        assertTrue(logIn.findViewById(R.id.playAsGuestTV).isShown());
        assertFalse(logIn.findViewById(R.id.loadingIndicatorView).isShown());
        assertTrue(click(logIn, R.id.playAsGuestTV) instanceof MainActivity);
    }

    @Test
    public void facebookSignInCreatesTheUserAndItsFacebookIdMap() {
        // The account's id becomes both the stored facebookData.id and the key of the id map
        // document.
        FacebookSdk.setLocalAccount(new FacebookSdk.Account("fb-login-1", "Mila", "Petrovic"));
        Activity logIn = run(Start.launch());

        Activity main = click(logIn, R.id.fbLoginButtonLB);

        assertTrue(main instanceof MainActivity);
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        DocumentSnapshot user = doc("users/" + uid());
        assertEquals(false, user.get("guest"));
        // DocumentSnapshot.get with a dotted path reads a field nested inside the facebookData
        // map.
        assertEquals("fb-login-1", user.get("facebookData.id"));
        assertEquals("Mila", user.get("facebookData.firstName"));
        // The map document keyed by the Facebook id points back to the Firebase uid, so a Facebook
        // id can be resolved to its user.
        assertEquals(uid(), doc("fb_firebase_map_id/fb-login-1").get("firebaseUid"));
        // Signing in also writes the user's presence status as online.
        assertEquals("online", doc("users/" + uid() + "/userStatusChangeEvent/status").get("status"));
    }

    @Test
    public void facebookSignInOverASignedOutGuestFailsAndSignsOutOfBoth() {
        Activity settings = click(mainAsGuest(), R.id.settingsIV);
        // Signing out from settings returns to the login screen.
        Activity logIn = click(settings, R.id.signOutTV);
        FacebookSdk.setLocalAccount(new FacebookSdk.Account("fb-login-2", "Ivo", "Ilic"));

        // A Facebook login after a guest has signed out fails: a failure toast shows, and both the
        // Firebase user and the Facebook access token are cleared.
        assertTrue(click(logIn, R.id.fbLoginButtonLB) == logIn);

        assertEquals(logIn.getString(R.string.login_failed_msg), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AccessToken.getCurrentAccessToken());
        // From that cleared state a second attempt with the same account succeeds.
        assertTrue(click(logIn, R.id.fbLoginButtonLB) instanceof MainActivity);
    }
}
