/*
 * Keeps one SharedPreferences handle per constant: the file name is fixed when the constant is
 * built, and initialize opens that file in private mode so getPref can hand the same handle to any
 * caller.
 */
package comit.braingame.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference files reachable without injection. GENERAL is the same "BrainMatchSharedPreferences"
 * file that LocaleManager and SharedPreferencesModule use, so all three see the same values.
 */
public enum BMPref {
    GENERAL("BrainMatchSharedPreferences");

    private final String fileName;
    /**
     * Null until initialize runs, and shared by every caller of the constant; a later initialize
     * call assigns it again from the same file.
     */
    private SharedPreferences pref;

    BMPref(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Must run before getPref, which returns null until then.
     */
    public void initialize(Context context) {
        pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPref() {
        return pref;
    }
}
