/*
 * Maps a level number to its localized name and to three sets of drawables: the plain icon, the
 * profile-screen icon and the new-level icon. Each lookup switches on number, with cases 1 through
 * 7 and a default branch that returns bird resources, so 0, negatives or values above 7 never fail
 * but show as the first level. getFullName builds on getName, and the class is Serializable so a
 * Level can travel inside a serialized User.
 */
package comit.braingame.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import comit.braingame.R;

import java.io.Serializable;

public class Level implements Serializable {
    /**
     * Values 1 to 7 pick a level; the no-arg constructor leaves it at 0, which every lookup sends
     * to its default branch.
     */
    private int number;

    public Level() {}

    public Level(int number) {
        this.number = number;
    }

    /**
     * Resolves a string resource through the given Context, so the text follows the device locale;
     * for example, number 3 returns the level_giraffe string and 9 returns the level_bird string.
     */
    public String getName(Context context) {
        switch (number) {
            case 1:
                return context.getString(R.string.level_bird);
            case 2:
                return context.getString(R.string.level_squirrel);
            case 3:
                return context.getString(R.string.level_giraffe);
            case 4:
                return context.getString(R.string.level_coal);
            case 5:
                return context.getString(R.string.level_monkey);
            case 6:
                return context.getString(R.string.level_elephant);
            case 7:
                return context.getString(R.string.level_dolphin);
            default:
                return context.getString(R.string.level_bird);
        }
    }

    /**
     * Uses the profile variants for numbers 1 to 7; outside that range it returns the plain
     * level_bird drawable.
     */
    public Drawable getLevelIconDrawableForProfile(Context context) {
        switch (number) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.level_bird_profile);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.level_squirrel_profile);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.level_giraffe_profile);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.level_coal_profile);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.level_monkey_profile);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.level_elephant_profile);
            case 7:
                return ContextCompat.getDrawable(context, R.drawable.level_dolphin_profile);
            default:
                return ContextCompat.getDrawable(context, R.drawable.level_bird);
        }
    }

    public Drawable getLevelIconDrawable(Context context) {
        switch (number) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.level_bird);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.level_squirrel);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.level_giraffe);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.level_coal);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.level_monkey);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.level_elephant);
            case 7:
                return ContextCompat.getDrawable(context, R.drawable.level_dolphin);
            default:
                return ContextCompat.getDrawable(context, R.drawable.level_bird);
        }
    }

    /**
     * Picks the artwork for the new-level screen, for example monkey_new_level for 5; unknown
     * numbers get bird_new_level.
     */
    public Drawable getNewLevelIconDrawable(Context context) {
        switch (number) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.bird_new_level);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.squirrel_new_level);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.giraffe_new_level);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.coal_new_level);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.monkey_new_level);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.elephant_new_level);
            case 7:
                return ContextCompat.getDrawable(context, R.drawable.dolphin_new_level);
            default:
                return ContextCompat.getDrawable(context, R.drawable.bird_new_level);
        }
    }

    /**
     * Joins the number and the localized name with " - ", so number 3 yields "3 - " followed by
     * the level_giraffe text; for 0 it yields "0 - " plus the bird name, because getName falls
     * back there.
     */
    public String getFullName(Context context) {
        return String.valueOf(number).concat(" - ").concat(getName(context));
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
