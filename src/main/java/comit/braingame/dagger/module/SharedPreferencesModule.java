/*
 * A module that takes a Context up front and turns it into the app's SharedPreferences file.
 */
package comit.braingame.dagger.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

/**
 * Supplies the "BrainMatchSharedPreferences" file, the one LocaleManager and BMPref.GENERAL read.
 */
@dagger.Module
public class SharedPreferencesModule {
    Context context;

    public SharedPreferencesModule(Context context) {
        this.context = context;
    }

    @Provides
    SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE keeps the file to this app, and the same name gives the same preferences to
        // every caller.
        return context.getSharedPreferences("BrainMatchSharedPreferences", Context.MODE_PRIVATE);
    }
}
