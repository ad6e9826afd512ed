/*
 * Opens settings from the main screen, opens the language dialog and picks the third of its three
 * rows, German. The test checks that the flag, the default and resource locales, and the texts on
 * both screens switch to German, and that the dialog is gone. After both screens are finished and
 * the app is relaunched, German must still be in use, so the choice is stored and not only held in
 * memory.
 */
package comit.braingame.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.activity.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageDialogTest extends AppTestBase {

    /**
     * Reads the resource id that the flag drawable was created from, through its Robolectric
     * shadow, so the shown flag can be compared with R.drawable ids.
     */
    private static int flag(Activity settings) {
        return shadowOf(((ImageView) settings.findViewById(R.id.flagIV)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void choosingGermanSwitchesTheLocaleAndItsTextsAndKeepsThem() {
        Activity main = mainAsGuest();
        Activity settings = click(main, R.id.settingsIV);
        assertEquals(R.drawable.gbr_flag_ico, flag(settings));
        click(settings, R.id.languageContainerVG);
        LanguageDialog dialog = (LanguageDialog) ((AppCompatActivity) settings).getSupportFragmentManager()
                .findFragmentByTag("LANGUAGE_DIALOG");
        RecyclerView languages = dialog.getView().findViewById(R.id.languageRV);
        assertEquals(3, languages.getAdapter().getItemCount());

        // Adapter position 2 is the row the test expects to be German.
        View german = languages.findViewHolderForAdapterPosition(2).itemView;
        german.performClick();
        run(settings);

        assertEquals(R.drawable.ger_flag_ico, flag(settings));
        assertNull(((AppCompatActivity) settings).getSupportFragmentManager().findFragmentByTag("LANGUAGE_DIALOG"));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", settings.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Einstellungen", title(settings));
        // The main screen behind settings already shows German texts without being recreated.
        assertTrue(Start.texts(main).containsAll(Arrays.asList("1 gegen 1 spielen", "Training")));
        // Both screens are finished so that the relaunch has to read the stored language.
        settings.finish();
        main.finish();
        Activity relaunched = run(Start.launch());
        assertTrue(Start.texts(relaunched).contains("Tagesliga"));
        Activity reopened = click(relaunched, R.id.settingsIV);
        assertTrue(reopened instanceof SettingsActivity);
        assertEquals(R.drawable.ger_flag_ico, flag(reopened));
        assertEquals("de", reopened.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Einstellungen", title(reopened));
    }

    private static String title(Activity settings) {
        return ((TextView) settings.findViewById(R.id.settingsTitleTV)).getText().toString();
    }
}
