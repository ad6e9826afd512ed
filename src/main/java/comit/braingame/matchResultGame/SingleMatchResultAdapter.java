/*
 * Shows each MatchResult as a cell with two operands and an operator, and turns taps into pair
 * guesses. A first tap only becomes the selection. A second tap on another cell compares the two
 * results, counts a correct pair or reports a wrong one to OnGameListener, and ends the game once
 * every pair is found. A ViewHolderModerator built for each tap decides how the cells look and
 * hands the new selection back through setPreviousData, so previousePosition and
 * previousMatchResultHolder are shared between the two classes.
 */
package comit.braingame.matchResultGame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.Util.Util;
import comit.braingame.game.MatchResult;
import comit.braingame.general.OnGameListener;

import java.util.ArrayList;

public class SingleMatchResultAdapter extends RecyclerView.Adapter<MatchResultHolder> implements ViewHolderModerator.OnModerateListener {

    private ArrayList<MatchResult> matchResults;
    /**
     * -1 together with a null holder means nothing is selected; only setPreviousData changes these
     * two fields.
     */
    private int previousePosition = -1;
    private MatchResultHolder previousMatchResultHolder;
    private ViewHolderModerator viewHolderModerator;
    private Context context;
    /**
     * Counts the pairs found so far. The game has size()/2 pairs, so 12 cells make 6 pairs, and an
     * odd count of 7 rounds down to 3.
     */
    private int numberOfScoreMatchResult = 0;
    private GameMode gameMode;
    private OnGameListener onGameListener;

    public SingleMatchResultAdapter(ArrayList<MatchResult> matchResults, GameMode gameMode, Context context, OnGameListener onGameListener) {
        this.matchResults = matchResults;
        this.context = context;
        this.gameMode = gameMode;
        this.onGameListener = onGameListener;
    }

    @NonNull
    @Override
    public MatchResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_result_games, parent, false);

        return new MatchResultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchResultHolder viewHolder, int position) {

        MatchResult matchResult = matchResults.get(position);

        // The cell shows the operands and the operator but not the result, which is used only to
        // compare two taps.
        viewHolder.setExpression(matchResult.getFirstNumber() + matchResult.getOperation() + matchResult.getSecondNumber());


        viewHolder.expressionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While offline, or on a cell of a pair already found, a tap does nothing at all:
                // no scoring, no highlight, no change to the selection.
                if (Util.isConnectedToInternet(context) && !matchResult.hasScore()) {

                    if (previousePosition != -1) {

                        MatchResult previousMatchResult = matchResults.get(previousePosition);

                        viewHolderModerator = new ViewHolderModerator(viewHolder, matchResult, previousMatchResultHolder, previousMatchResult, gameMode, SingleMatchResultAdapter.this);

                        // Tapping the selected cell a second time neither scores nor reports a
                        // miss; the moderator just deselects it.
                        if (position != previousePosition) {
                            //hit

                            if (matchResults.get(position).getResult() == previousMatchResult.getResult()) {
                                //correct
                                numberOfScoreMatchResult++;

                                // Passes the number of pairs still to find: with 12 cells, after
                                // the second correct pair this is 6 - 2 = 4.
                                onGameListener.onCorrectHit((matchResults.size() / 2) - numberOfScoreMatchResult);

                                if (numberOfScoreMatchResult == matchResults.size() / 2) {
                                    //end game
                                    onGameListener.onEndGame();
                                }
                            } else {
                                //wrong
                                onGameListener.onWrongHit();
                            }
                        }


                    } else {
                        viewHolderModerator = new ViewHolderModerator(viewHolder, matchResult, previousMatchResultHolder, null, gameMode, SingleMatchResultAdapter.this);
                    }

                    // Scoring above happens before the visuals. No BoardClickListener is passed,
                    // so the match-mode report inside moderate never fires from this adapter.
                    viewHolderModerator.moderate(position, previousePosition, context, null);

                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return matchResults.size();
    }

    /**
     * Called by the moderator after every tap it handles; (-1, null) clears the selection.
     */
    @Override
    public void setPreviousData(int previousePosition, MatchResultHolder previousMatchResultHolder) {

        this.previousMatchResultHolder = previousMatchResultHolder;
        this.previousePosition = previousePosition;

    }

}
