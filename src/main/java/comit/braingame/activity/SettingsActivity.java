/*
 * Reads the saved music, sound-effect and language settings into the switches and the flag at
 * creation, and writes each switch change straight back to the injected SharedPreferences.
 * Injection runs right after view binding and must come before the first preference read. The
 * thinking theme plays while the screen is in the foreground: onResume fades it in and onPause
 * fades it out. Language, rate and share are handed to dialogs, and signing out ends in a fresh
 * LogInActivity task.
 */
package comit.braingame.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.dialog.LanguageDialog;
import comit.braingame.dialog.ShareRateDialog;
import comit.braingame.logIn.LogInActivity;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import javax.inject.Inject;

/**
 * Music and sound-effect switches, language, rate and share, and signing out. The switches write
 * the keys SoundUtils reads.
 */
public class SettingsActivity extends BaseActivity {

    @Inject
    User currentUser;

    /**
     * Shared with SoundUtils through the SETTINGS_ keys, and with LanguageDialog through
     * CURRENT_LANGUAGE_ID.
     */
    @Inject
    SharedPreferences brainMatchSharedPreferences;

    @BindView(R.id.settingsTitleTV)
    TextView settingsTitleTV;
    @BindView(R.id.musicSwitch)
    Switch musicSwitch;
    @BindView(R.id.soundEffectsSwitch)
    Switch soundEffectsSwitch;
    @BindView(R.id.languageContainerVG)
    ViewGroup languageContainerVG;
    @BindView(R.id.languageLabelTV)
    TextView languageLabelTV;
    @BindView(R.id.flagIV)
    ImageView flagIV;
    @BindView(R.id.rateTV)
    TextView rateTV;
    @BindView(R.id.shareTV)
    TextView shareTV;
    @BindView(R.id.signOutTV)
    TextView signOutTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // brainMatchSharedPreferences stays null until this call, so it must precede the reads
        // below.
        resolveDaggerDependencyInjection();

        // Both switches default to on when the key was never written, so a fresh install shows
        // music and effects enabled.
        musicSwitch.setChecked(brainMatchSharedPreferences.getBoolean("SETTINGS_MUSIC_THEME", true));
        soundEffectsSwitch.setChecked(brainMatchSharedPreferences.getBoolean("SETTINGS_SOUND_EFFECTS", true));

        // Language ids as in LanguageDialog: 1 Serbian, 2 English (default), 3 French, 4 German.
        int[] flags = {R.drawable.srb_flag_ico, R.drawable.gbr_flag_ico, R.drawable.fra_flag_ico, R.drawable.ger_flag_ico};
        int currentLanguageId = brainMatchSharedPreferences.getInt("CURRENT_LANGUAGE_ID", 2);
        // Ids are one-based, so id 2 picks index 1, the English flag. Stored ids must stay within
        // 1 to 4.
        flagIV.setImageResource(flags[currentLanguageId - 1]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground.
        SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_thinking, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();
    }

    /**
     * Called by LanguageDialog once the new locale is applied: shows the new flag and reloads the
     * texts.
     */
    public void updateUIAfterLanguageChanges(int flagIcon) {
        // flagIcon is a drawable resource id. Every label is set again from its resource so that
        // it uses the locale now in effect, while the switch states stay untouched.
        flagIV.setImageResource(flagIcon);
        settingsTitleTV.setText(R.string.settings_title);
        musicSwitch.setText(R.string.settings_music);
        soundEffectsSwitch.setText(R.string.settings_sound_effects);
        languageLabelTV.setText(R.string.settings_language);
        rateTV.setText(R.string.rate);
        shareTV.setText(R.string.share);
        signOutTV.setText(R.string.settings_sign_out);
    }

    // A switch has already toggled when its click arrives.
    @OnClick(R.id.musicSwitch)
    public void changeMusic() {
        // apply updates the in-memory preferences at once and writes to disk later, so later reads
        // already see the new value.
        brainMatchSharedPreferences.edit().putBoolean("SETTINGS_MUSIC_THEME", musicSwitch.isChecked()).apply();
        if (musicSwitch.isChecked()) {
            SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_thinking, this);
        } else {
            // Turning music off stops the theme outright instead of fading it.
            SoundUtils.getInstance().stopTheme();
        }
    }

    @OnClick(R.id.soundEffectsSwitch)
    public void changeSoundEffects() {
        brainMatchSharedPreferences.edit().putBoolean("SETTINGS_SOUND_EFFECTS", soundEffectsSwitch.isChecked()).apply();
        // The click plays after the write, so with the new value read by SoundUtils, switching
        // effects on is heard and switching them off is silent.
        SoundUtils.getInstance().playSound(R.raw.click, this);
    }

    @OnClick(R.id.languageContainerVG)
    public void openLanguageDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        // The drop-down opens over the language row.
        int[] location = new int[2];
        languageContainerVG.getLocationOnScreen(location);
        // getLocationOnScreen fills location with the row's left and top in screen pixels. These
        // go to the dialog together with the row's measured size.
        LanguageDialog.newInstance(location[0], location[1],
                languageContainerVG.getWidth(), languageContainerVG.getHeight())
                .show(getSupportFragmentManager(), "LANGUAGE_DIALOG");
    }

    @OnClick(R.id.rateTV)
    public void openRateDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        // One ShareRateDialog class serves both rate and share. The string picks the mode and is
        // also used as the fragment tag.
        ShareRateDialog.newInstance("RATE_DIALOG").show(getFragmentManager(), "RATE_DIALOG");
    }

    @OnClick(R.id.shareTV)
    public void openShareDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        ShareRateDialog.newInstance("SHARE_DIALOG").show(getFragmentManager(), "SHARE_DIALOG");
    }

    /**
     * A guest keeps the anonymous account, so the log-in screen can bring back the same profile;
     * a Facebook user leaves both Facebook and Firebase.
     */
    @OnClick(R.id.signOutTV)
    public void signOut() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        if (currentUser.isGuest()) {
            // The guest branch only writes this flag and makes no sign-out call, so FirebaseAuth
            // keeps its current user.
            brainMatchSharedPreferences.edit().putBoolean("GUEST_SIGN_OUT", true).apply();
        } else {
            // Facebook is logged out first, then Firebase. Both calls finish before LogInActivity
            // starts.
            LoginManager.getInstance().logOut();
            FirebaseAuth.getInstance().signOut();
        }
        Intent intent = new Intent(this, LogInActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from the log-in
        // screen cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Uses mainComponent(this), which supplies both the User and the SharedPreferences.
     */
    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getApplication()).mainComponent(this).inject(this);
    }
}
