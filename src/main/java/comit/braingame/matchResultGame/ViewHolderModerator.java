/*
 * Applies the visual outcome of one tap on the match-result grid and reports the resulting
 * selection. Each instance is built for a single tap, holding the tapped cell, the earlier
 * selection (or null) and the game mode. moderate then does one of four things: makes the tap the
 * new selection, shows a found pair, flashes a wrong pair red, or deselects a cell tapped twice.
 * Each of these branches ends in a setPreviousData call, which is how the adapter learns what is
 * selected next.
 */
package comit.braingame.matchResultGame;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.game.MatchResult;
import comit.braingame.general.Match;
import comit.braingame.listener.BoardClickListener;

public class ViewHolderModerator {



    private MatchResultHolder viewHolder;
    private MatchResult matchResult;
    private MatchResultHolder previousMatchResultHolder;
    private MatchResult previousMatchResult;
    private OnModerateListener onModerateListener;
    private GameMode gameMode;

    public ViewHolderModerator(MatchResultHolder viewHolder, MatchResult matchResult, MatchResultHolder previousMatchResultHolder, MatchResult previousMatchResult,GameMode gameMode, OnModerateListener onModerateListener) {
        this.viewHolder = viewHolder;
        this.matchResult = matchResult;
        this.previousMatchResultHolder = previousMatchResultHolder;
        this.previousMatchResult = previousMatchResult;
        this.onModerateListener = onModerateListener;
        this.gameMode=gameMode;
    }

    public void moderate(int position, int previousePosition, Context context, BoardClickListener boardClickListener) {

        // Cells of a pair already found are skipped without calling the listener, so the selection
        // stays as it was.
        if (!matchResult.hasScore()) {


            String currentUserSide= Match.getInstance().getCurrentUserSide();
            Drawable drawable;

            if (gameMode.equals(GameMode.MATCH)){

                // Only the exact string "away" picks the away drawable; any other side gets the
                // home one, and a null side would throw here.
                if (currentUserSide.equals("away")){
                    drawable=ContextCompat.getDrawable(context,R.drawable.away_match_result_hint_background);
                }else {

                    drawable=ContextCompat.getDrawable(context,R.drawable.home_match_result_hint_background);
                }
            }else {

                drawable=ContextCompat.getDrawable(context,R.drawable.home_match_result_hint_background);

            }

            // First tap: highlight the cell and store it as the selection.
            if (previousMatchResult == null) {

                viewHolder.setBackgroundDrawable(drawable);

                onModerateListener.setPreviousData(position, viewHolder);
            } else {

                // Equal results on two different cells form a pair; the same cell tapped twice
                // falls through to the deselect branch.
                if (matchResult.getResult() == previousMatchResult.getResult() && position != previousePosition) {

                    // Single-game mode colours both cells and marks both results scored, which is
                    // what makes the adapter and the check above ignore them afterwards.
                    if (gameMode.equals(GameMode.SINGLE_GAME)){

                        viewHolder.setBackgroundColor(ContextCompat.getColor(context,R.color.home_hint));
                        viewHolder.setTextColor(ContextCompat.getColor(context, R.color.white));

                        previousMatchResultHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.home_hint));
                        previousMatchResultHolder.setTextColor(ContextCompat.getColor(context, R.color.white));

                        // Marked scored, so later taps on the found pair are ignored.
                        matchResult.setScore("home");
                        previousMatchResult.setScore("home");
                    }


                    // Match mode marks no score here. It puts the player's side drawable on the
                    // tapped cell and passes both positions on, but only when a BoardClickListener
                    // is given.
                    if (gameMode.equals(GameMode.MATCH)){

                        viewHolder.setBackgroundDrawable(drawable);

                        if (boardClickListener!=null){
                            boardClickListener.onItemClick(previousePosition,position);

                        }

                    }

                    onModerateListener.setPreviousData(-1, null);
                } else {
                    // Both cells turn red and shake, and each holder's shake end resets its
                    // background to transparent.
                    if (position != previousePosition) {

                        viewHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                        previousMatchResultHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                        viewHolder.setAnimColor();
                        previousMatchResultHolder.setAnimColor();
                        onModerateListener.setPreviousData(-1, null);

                    } else {
                        viewHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                        onModerateListener.setPreviousData(-1, null);
                    }
                }


            }

        }

    }


    /**
     * Receives the new selection; a position of -1 with a null holder means none.
     */
    public interface OnModerateListener {
        void setPreviousData(int previousePosition, MatchResultHolder previousMatchResultHolder);
    }


}
