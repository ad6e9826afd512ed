/*
 * Saves the chosen language code in shared preferences and applies it to the default Locale and to
 * the given context's resource configuration. setLocale applies the saved language again, with
 * "en" when none is stored.
 */
package comit.braingame.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleManager {
    public static void setLocale(Context context) {
        // Writes the code back before applying it, even when it is only the stored value.
        setNewLocale(context, getLanguage(context));
    }

    public static void setNewLocale(Context context, String language) {
        persistLanguage(context, language);
        updateResources(context, language);
    }

    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("BrainMatchSharedPreferences", Context.MODE_PRIVATE);
        return prefs.getString("LANGUAGE_CODE", "en");
    }

    private static void persistLanguage(Context context, String language) {
        SharedPreferences prefs = context.getSharedPreferences("BrainMatchSharedPreferences", Context.MODE_PRIVATE);
        // apply() writes to storage asynchronously, while the new value is visible to getLanguage
        // at once.
        prefs.edit().putString("LANGUAGE_CODE", language).apply();
    }

    private static void updateResources(Context context, String language) {

        Locale locale = new Locale(language);
        // Also changes the process-wide default Locale, not just this context's resources.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // Changes a copy of the current configuration and then applies it, so only the locale
        // differs from the existing settings.
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());

    }

}
