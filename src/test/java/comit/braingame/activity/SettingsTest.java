/*
 * Tests of the settings screen. The music and sound effect switches persist in BMPref.GENERAL and
 * survive a relaunch. Turning music on plays the theme, and turning it off releases every player
 * made. Signing out, as a guest or as a Facebook user, leaves the app on the log-in screen until
 * the user logs back in to the same uid.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Switch;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.logIn.LogInActivity;
import comit.braingame.storage.BMPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    @Test
    public void theSwitchesTurnMusicAndSoundsOffForSoundUtils() {
        Activity settings = click(mainAsGuest(), R.id.settingsIV);
        assertTrue(settings instanceof SettingsActivity);

        click(settings, R.id.musicSwitch);
        click(settings, R.id.soundEffectsSwitch);

        SharedPreferences soundPrefs = BMPref.GENERAL.getPref();
        // Each switch starts on, since the default here is true and one click stores false.
        assertFalse(soundPrefs.getBoolean("SETTINGS_MUSIC_THEME", true));
        assertFalse(soundPrefs.getBoolean("SETTINGS_SOUND_EFFECTS", true));
        settings.finish();
        Activity reopened = click(run(Start.launch()), R.id.settingsIV);
        assertFalse(((Switch) reopened.findViewById(R.id.musicSwitch)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.soundEffectsSwitch)).isChecked());
    }

    /** With sound effects off, the players made are the theme's. */
    @Test
    public void musicOnPlaysTheThemeAndMusicOffReleasesItsPlayers() {
        Activity settings = click(mainAsGuest(), R.id.settingsIV);
        click(settings, R.id.soundEffectsSwitch);
        // Music goes off first and Start.follow lets the app run on. The next click, turning music
        // back on, then happens while the listener below is recording.
        Start.follow(click(settings, R.id.musicSwitch), 1500);
        List<MediaPlayer> players = new ArrayList<>();
        // Every source reports a 60000 ms duration, so the shadow players can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        click(settings, R.id.musicSwitch);
        assertTrue("theme playing", players.get(0).isPlaying());

        click(settings, R.id.musicSwitch);
        for (MediaPlayer player : players) {
            // END is the state a shadow player reaches once it is released.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void aSignedOutGuestStaysOutUntilPlayingAsGuestBringsTheSameGuestBack() {
        Activity settings = click(mainAsGuest(), R.id.settingsIV);
        String uid = uid();

        assertTrue(click(settings, R.id.signOutTV) instanceof LogInActivity);
        // A fresh launch after signing out still stays on the log-in screen.
        Activity logIn = run(Start.launch());
        assertTrue(logIn instanceof LogInActivity);

        assertTrue(click(logIn, R.id.playAsGuestTV) instanceof MainActivity);
        // Playing as a guest again gives back the same uid as before.
        assertEquals(uid, uid());
        assertTrue(run(Start.launch()) instanceof MainActivity);
    }

    @Test
    public void aFacebookUserSignsOutOfBothAndBackIntoTheSameUser() {
        FacebookSdk.setLocalAccount(new FacebookSdk.Account("fb-settings-1", "Lea", "Maric"));
        Activity main = click(run(Start.launch()), R.id.fbLoginButtonLB);
        String uid = uid();
        await(ref("users/" + uid).update("coins", 1234));
        Activity settings = click(main, R.id.settingsIV);

        Activity logIn = click(settings, R.id.signOutTV);

        assertTrue(logIn instanceof LogInActivity);
        // Sign-out clears both the Firebase user and the Facebook access token.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AccessToken.getCurrentAccessToken());
        assertTrue(click(logIn, R.id.fbLoginButtonLB) instanceof MainActivity);
        assertEquals(uid, uid());
        // The coins written before sign-out are still there after logging back in; Firestore
        // returns whole numbers as Long.
        assertEquals(1234L, doc("users/" + uid).get("coins"));
    }
}
