/*
 * Describes one playable game entry: its GameName, duration and result, plus free, locked and
 * purchase flags. getTitle and getIconRes map the GameName to a localized title and an icon
 * resource id. Both carry @Exclude, so Firestore stores only the plain fields.
 */
package comit.braingame.model;

import android.content.Context;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import comit.braingame.R;
import comit.braingame.constance.GameName;

import java.io.Serializable;

@IgnoreExtraProperties
public class SingleGame implements Serializable {

    private GameName gameName;
    private int duration;
    /**
     * isFree starts true, and isLocked and purchase start false; nothing in this class changes
     * them after construction.
     */
    private boolean isFree = true; // means no need to pay for play
    private boolean isLocked = false;
    private boolean purchase = false;
    private int result = 0;

    public SingleGame() {
    }

    public SingleGame(GameName gameName, int duration) {
        this.gameName = gameName;
        this.duration = duration;
    }

    public GameName getGameName() {
        return gameName;
    }

    public void setGameName(GameName gameName) {
        this.gameName = gameName;
    }

    @Exclude
    public String getTitle(Context context) {
        // Covers the five named games; a null gameName throws NullPointerException in the switch,
        // and any GameName outside these cases returns an empty string.
        switch (gameName) {
            case FIND_NUMBERS:
                return context.getString(R.string.find_numbers_game_name);
            case MATCH_RESULTS:
                return context.getString(R.string.match_results_name_game);
            case DOTS_FLOW:
                return context.getString(R.string.dots_flow_game_name);
            case OVERLAY_BOARD:
                return context.getString(R.string.overlay_board_game_name);
            case DANCE_NUMBERS:
                return context.getString(R.string.dance_number_game_name);
        }
        return "";
    }

    @Exclude
    public int getIconRes() {
        // Returns a drawable resource id rather than a Drawable; games outside the five cases fall
        // back to dance_numbers_ico, the same icon used for DANCE_NUMBERS.
        switch (gameName) {
            case FIND_NUMBERS:
                return R.drawable.fn_game_ico_big_img;
            case MATCH_RESULTS:
                return R.drawable.er_game_ico_big_img;
            case DOTS_FLOW:
                return R.drawable.mg_game_ico_big_img;
            case OVERLAY_BOARD:
                return R.drawable.ob_game_ico_big_img;
            case DANCE_NUMBERS:
                return R.drawable.dance_numbers_ico;
        }
        return R.drawable.dance_numbers_ico;
    }


    public boolean isFree() {
        return isFree;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
