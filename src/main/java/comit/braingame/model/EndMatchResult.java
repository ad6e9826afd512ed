/*
 * Holds the home and away scores to show at the end, either for one game with its icon or summed
 * over a list of games. The list form leaves the icon and the single game null. An empty list
 * gives 0 to 0, and finals of 3-1 and 2-4 add up to 5-5.
 */
package comit.braingame.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

public class EndMatchResult {

    private Game game;
    private boolean isGameResult;
    private int homeResult;
    private int awayResult;
    private Drawable gameIconDrawable;
    private List<Game> games;

    public EndMatchResult(Game game, Context context) {

        this.game = game;
        isGameResult = true;
        homeResult = game.getHomeResult().getFinal();
        awayResult = game.getAwayResult().getFinal();
        gameIconDrawable = game.getIcon(context);

    }

    public EndMatchResult(List<Game> games) {

        this.games = games;
        isGameResult = false;

        for (Game game : games) {
            homeResult += game.getHomeResult().getFinal();
            awayResult += game.getAwayResult().getFinal();
        }

    }


    public boolean isGameResult() {
        return isGameResult;
    }

    public int getHomeResult() {
        return homeResult;
    }

    public int getAwayResult() {
        return awayResult;
    }

    public Drawable getGameIconDrawable() {
        return gameIconDrawable;
    }
}
