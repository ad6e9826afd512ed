/*
 * Runs one overlay-board puzzle screen. Each round shows an above and a below board plus four
 * answer boards; one answer board holds the round's resolved fields and three hold wrong ones.
 * onCreate obtains the OverlayBoardGame, then populateBoards builds fresh OverlayBoardAdapter
 * instances for the round at currentRoundOrder and binds them to the six grids. Answer clicks come
 * back through the OnClickListener methods, which award or deduct points through GamePointStrategy
 * and start mask animations. onNewPointsWonAnimFinished advances to the next round, hides the
 * masks and re-enables clicks.
 */
package comit.braingame.overlayBoardGame;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.Util.GameWeight;
import comit.braingame.activity.BaseGameActivity;
import comit.braingame.adapter.ItemOffsetDecoration;
import comit.braingame.general.Match;
import comit.braingame.pointstrategy.GamePointStrategy;
import comit.braingame.pointstrategy.OverlayBoardGamePointStrategy;

import java.util.ArrayList;

public class OverlayBoardGameActivity extends BaseGameActivity implements OverlayBoardAdapter.OnClickListener {
    /**
     * Grids for the two boards shown for the round; their adapters never get clicks enabled, so
     * taps on them do nothing.
     */
    @BindView(R.id.aboveBoardGRV)
    RecyclerView aboveBoardGRV;
    @BindView(R.id.belowBoardGRV)
    RecyclerView belowBoardGRV;
    /**
     * The four answer slots in slot order 0 to 3; the slot index is what the adapters report back
     * in their click callbacks.
     */
    @BindView(R.id.firstAnswerBoardGRV)
    RecyclerView firstAnswerBoardGRV;
    @BindView(R.id.secondAnswerBoardGRV)
    RecyclerView secondAnswerBoardGRV;
    @BindView(R.id.thirdAnswerBoardGRV)
    RecyclerView thirdAnswerBoardGRV;
    @BindView(R.id.fourthAnswerBoardGRV)
    RecyclerView fourthAnswerBoardGRV;
    /**
     * Overlays over the answer slots used by the hit animations: tinted red and shaken on a wrong
     * pick, and shown white over the other slots on a right one.
     */
    @BindView(R.id.firstAnswerBoardMaskV)
    View firstAnswerBoardMaskV;
    @BindView(R.id.secondAnswerBoardMaskV)
    View secondAnswerBoardMaskV;
    @BindView(R.id.thirdAnswerBoardMaskV)
    View thirdAnswerBoardMaskV;
    @BindView(R.id.fourthAnswerBoardMaskV)
    View fourthAnswerBoardMaskV;

    /**
     * Index into overlayBoardGame's rounds. It starts at the first round and only startNextRound
     * advances it, so it must stay below the number of rounds built, or getRound throws.
     */
    private int currentRoundOrder = 0;
    private OverlayBoardGame overlayBoardGame;

    private OverlayBoardAdapter aboveOverlayBoardAdapter;
    private OverlayBoardAdapter belowOverlayBoardAdapter;

    /**
     * The resolved adapter and the three wrong ones are the only adapters whose clicks get
     * toggled; all of them are replaced every round.
     */
    private OverlayBoardAdapter resolvedBoardAdapter;
    private OverlayBoardAdapter firstWrongBoardAdapter;
    private OverlayBoardAdapter secondWrongBoardAdapter;
    private OverlayBoardAdapter thirdWrongBoardAdapter;

    /**
     * Moves to the following round and rebuilds every adapter from it; populateBoards also
     * re-enables clicks.
     */
    @Override
    public void startNextRound() {
        currentRoundOrder++;
        populateBoards();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the content view already exists while the
        // base class initialises.
        setContentView(R.layout.activity_overlay_board_game);

        super.onCreate(savedInstanceState);

        // In a match, the game object comes ready from the Match singleton by this activity's tag.
        // A single game builds its own with time 60, 100 rounds and weight NONE, which selects the
        // easiest weight list.
        if (gameMode == GameMode.MATCH) {
            overlayBoardGame = ((OverlayBoardGame) Match.getInstance().getGameByTag(getGameTag()));
        } else if (gameMode == GameMode.SINGLE_GAME) {
            overlayBoardGame = new OverlayBoardGame(getGameTag(), 60, 100, GameWeight.NONE);
        }

        // Decorations are added once here rather than in populateBoards, because that runs every
        // round and each addItemDecoration call adds another decoration.
        setSpacingFieldsInBoards();
        populateBoards();
    }

    private void setSpacingFieldsInBoards() {
        int spacing = 0;
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(spacing);
        aboveBoardGRV.addItemDecoration(itemDecoration);
        ItemOffsetDecoration itemDecoration2 = new ItemOffsetDecoration(spacing);
        belowBoardGRV.addItemDecoration(itemDecoration2);

        ItemOffsetDecoration itemDecoration31 = new ItemOffsetDecoration(spacing);
        firstAnswerBoardGRV.addItemDecoration(itemDecoration31);
        ItemOffsetDecoration itemDecoration32 = new ItemOffsetDecoration(spacing);
        secondAnswerBoardGRV.addItemDecoration(itemDecoration32);
        ItemOffsetDecoration itemDecoration33 = new ItemOffsetDecoration(spacing);
        thirdAnswerBoardGRV.addItemDecoration(itemDecoration33);
        ItemOffsetDecoration itemDecoration34 = new ItemOffsetDecoration(spacing);
        fourthAnswerBoardGRV.addItemDecoration(itemDecoration34);
    }

    /**
     * Builds adapters for the current round and wires them to the grids. All six adapters share
     * the round's board size, so every grid gets the same column count and cell size. Because the
     * adapters are new objects, the resolved flag, slot position and click state from the previous
     * round do not carry over.
     */
    private void populateBoards() {
        aboveOverlayBoardAdapter = new OverlayBoardAdapter(overlayBoardGame.getRound(currentRoundOrder).getAboveBoardFields(),
                overlayBoardGame.getRound(currentRoundOrder).getRoundWeight().getBoardSize(), this, this);

        belowOverlayBoardAdapter = new OverlayBoardAdapter(overlayBoardGame.getRound(currentRoundOrder).getBelowBoardFields(),
                overlayBoardGame.getRound(currentRoundOrder).getRoundWeight().getBoardSize(), this, this);


        resolvedBoardAdapter = new OverlayBoardAdapter(overlayBoardGame.getRound(currentRoundOrder).getResolvedBoardFields(),
                overlayBoardGame.getRound(currentRoundOrder).getRoundWeight().getBoardSize(), this, this);
        // Only this adapter reports clicks as correct; the others stay unresolved and report them
        // as wrong.
        resolvedBoardAdapter.setIsResolvedBoard(true);

        firstWrongBoardAdapter = new OverlayBoardAdapter(overlayBoardGame.getRound(currentRoundOrder).getFirstWrongBoardFields(),
                overlayBoardGame.getRound(currentRoundOrder).getRoundWeight().getBoardSize(), this, this);
        secondWrongBoardAdapter = new OverlayBoardAdapter(overlayBoardGame.getRound(currentRoundOrder).getSecondWrongBoardFields(),
                overlayBoardGame.getRound(currentRoundOrder).getRoundWeight().getBoardSize(), this, this);
        thirdWrongBoardAdapter = new OverlayBoardAdapter(overlayBoardGame.getRound(currentRoundOrder).getThirdWrongBoardFields(),
                overlayBoardGame.getRound(currentRoundOrder).getRoundWeight().getBoardSize(), this, this);

        populateBoard(aboveBoardGRV, aboveOverlayBoardAdapter);
        populateBoard(belowBoardGRV, belowOverlayBoardAdapter);

        ArrayList<RecyclerView> answerBoardsRV = new ArrayList<>();
        answerBoardsRV.add(firstAnswerBoardGRV);
        answerBoardsRV.add(secondAnswerBoardGRV);
        answerBoardsRV.add(thirdAnswerBoardGRV);
        answerBoardsRV.add(fourthAnswerBoardGRV);

        ArrayList<OverlayBoardAdapter> answerBoardsA = new ArrayList<>();
        answerBoardsA.add(firstWrongBoardAdapter);
        answerBoardsA.add(secondWrongBoardAdapter);
        answerBoardsA.add(thirdWrongBoardAdapter);

        // answerPosition picks the slot for the resolved board and must be 0 to 3; the other slots
        // take the wrong adapters in order. Example: answerPosition 2 puts the first wrong board
        // in slot 0, the second in slot 1, the resolved board in slot 2 and the third wrong board
        // in slot 3.
        int answerPosition = overlayBoardGame.getRound(currentRoundOrder).getResolvedBoardPosition();
        int wrongBoardCounter = 0;
        for (int i = 0; i < 4; i++) {
            if (i == answerPosition) {
                populateBoard(answerBoardsRV.get(i), resolvedBoardAdapter);
                // Each adapter is told its slot so that its click names the mask to animate.
                resolvedBoardAdapter.setResolvedBoardPosition(i);
            } else {
                populateBoard(answerBoardsRV.get(i), answerBoardsA.get(wrongBoardCounter));
                answerBoardsA.get(wrongBoardCounter).setWrongBoardPosition(i);
                wrongBoardCounter++;
            }
        }

        // Clicks on the new answer boards are allowed as soon as they are bound.
        enableClickOnBoards(true);
    }

    /**
     * Touches only the four answer adapters; the above and below adapters keep clicks disabled.
     */
    private void enableClickOnBoards(boolean enableClick) {
        resolvedBoardAdapter.enableClick(enableClick);
        firstWrongBoardAdapter.enableClick(enableClick);
        secondWrongBoardAdapter.enableClick(enableClick);
        thirdWrongBoardAdapter.enableClick(enableClick);
    }

    /**
     * A new GridLayoutManager whose span count equals the board size gives n columns, so a board
     * holding n*n fields shows as an n by n grid.
     */
    private void populateBoard(RecyclerView boardGRV, OverlayBoardAdapter boardAdapter) {
        GridLayoutManager boardGRVLayoutManager = new GridLayoutManager(this, overlayBoardGame.getRound(currentRoundOrder).getRoundWeight().getBoardSize());
        boardGRV.setHasFixedSize(true);
        boardGRV.setLayoutManager(boardGRVLayoutManager);
        boardGRV.setAdapter(boardAdapter);
    }

    @Override
    public String getGameTag() {
        return "overlayBoardGame";
    }

    /**
     * Clicks are disabled first so further taps before the next round cannot award points again.
     * Points come from a strategy built on the board size, and the mask animation covers the other
     * three slots.
     */
    @Override
    public void onResolvedBoardClick(int boardPosition, int boardSize) {
        enableClickOnBoards(false);
        OverlayBoardGamePointStrategy resultStrategy = new OverlayBoardGamePointStrategy(boardSize);
        onNewPointsWon(GamePointStrategy.INSTANCE.wonPoint(resultStrategy), true);

        animResolvedBoardHit(boardPosition);
    }

    /**
     * A wrong pick leaves clicks enabled, so the player can keep trying; each wrong tap deducts
     * points again and shakes that slot's red mask.
     */
    @Override
    public void onWrongBoardClick(int boardPosition, int boardSize) {
        OverlayBoardGamePointStrategy resultStrategy = new OverlayBoardGamePointStrategy(boardSize);
        onNewPointsLost(GamePointStrategy.INSTANCE.lostPoint(resultStrategy), false);
        animWrongBoardHit(boardPosition);
    }

    /**
     * Called after the won-points animation: fades the game container in over 400 ms, loads the
     * next round and hides all four masks left by animResolvedBoardHit.
     */
    @Override
    public void onNewPointsWonAnimFinished() {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(400);
        gameContainerRL.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                gameContainerRL.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // populateBoards has already enabled the new adapters; this enables them again
                // once the fade ends.
                enableClickOnBoards(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The next round is built right away while the container fades in, so the new boards
        // appear during the fade.
        startNextRound();
        firstAnswerBoardMaskV.setVisibility(View.GONE);
        secondAnswerBoardMaskV.setVisibility(View.GONE);
        thirdAnswerBoardMaskV.setVisibility(View.GONE);
        fourthAnswerBoardMaskV.setVisibility(View.GONE);
    }

    @Override
    public void onNewPointsLostAnimFinished() {
        // Only restores visibility; the round and click state are left as they were after a loss.
        gameContainerRL.setVisibility(View.VISIBLE);
    }

    /**
     * Slot numbers outside 0 to 3 match no case, leave listMaskView null and skip the animation.
     */
    public void animWrongBoardHit(int boardPosition) {
        View listMaskView = null;
        switch (boardPosition) {
            case 0:
                listMaskView = firstAnswerBoardMaskV;
                firstAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.red_transparent));
                break;
            case 1:
                listMaskView = secondAnswerBoardMaskV;
                secondAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.red_transparent));
                break;
            case 2:
                listMaskView = thirdAnswerBoardMaskV;
                thirdAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.red_transparent));
                break;
            case 3:
                listMaskView = fourthAnswerBoardMaskV;
                fourthAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.red_transparent));
                break;
        }

        if (listMaskView != null) {
            // The shake resource's duration is overridden to 200 ms; the mask is visible while the
            // animation runs and is hidden when it ends.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
            anim.setDuration(200);
            // A separate local is needed because the anonymous listener can capture only
            // effectively final variables, and listMaskView is reassigned in the switch.
            View finalListMaskView = listMaskView;
            listMaskView.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    finalListMaskView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finalListMaskView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Covers every answer slot except the clicked one with a white translucent mask; the masks
     * stay until onNewPointsWonAnimFinished hides them. Example: boardPosition 1 masks slots 0, 2
     * and 3; any value outside 0 to 3 masks nothing.
     */
    public void animResolvedBoardHit(int boardPosition) {
        if (boardPosition == 0) {
            secondAnswerBoardMaskV.setVisibility(View.VISIBLE);
            thirdAnswerBoardMaskV.setVisibility(View.VISIBLE);
            fourthAnswerBoardMaskV.setVisibility(View.VISIBLE);

            secondAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            thirdAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            fourthAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
        }

        if (boardPosition == 1) {
            firstAnswerBoardMaskV.setVisibility(View.VISIBLE);
            thirdAnswerBoardMaskV.setVisibility(View.VISIBLE);
            fourthAnswerBoardMaskV.setVisibility(View.VISIBLE);

            firstAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            thirdAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            fourthAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
        }

        if (boardPosition == 2) {
            firstAnswerBoardMaskV.setVisibility(View.VISIBLE);
            secondAnswerBoardMaskV.setVisibility(View.VISIBLE);
            fourthAnswerBoardMaskV.setVisibility(View.VISIBLE);

            firstAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            secondAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            fourthAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
        }

        if (boardPosition == 3) {
            secondAnswerBoardMaskV.setVisibility(View.VISIBLE);
            thirdAnswerBoardMaskV.setVisibility(View.VISIBLE);
            firstAnswerBoardMaskV.setVisibility(View.VISIBLE);

            secondAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            thirdAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
            firstAnswerBoardMaskV.setBackgroundColor(ContextCompat.getColor(this, R.color.white_transparent));
        }
    }
}
