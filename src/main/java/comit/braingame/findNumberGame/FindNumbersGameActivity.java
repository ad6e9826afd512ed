/*
 * Runs the find-numbers screen with three lists: an original grid and a rearranged grid, both five
 * columns wide, and a horizontal flow of target numbers. In match mode the game comes from the
 * Match singleton; in single-game mode a new one is built here. While the screen is started,
 * EventBus events drive play: a found number advances the flow, a finished round scores points and
 * records the next round, and a wrong pick costs points. startNextRound then moves the original
 * grid and the flow to that round and replays the layout animations.
 */
package comit.braingame.findNumberGame;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.Util.GameWeight;
import comit.braingame.activity.BaseGameActivity;
import comit.braingame.adapter.ItemOffsetDecoration;
import comit.braingame.events.GameRoundEvent;
import comit.braingame.general.Match;
import comit.braingame.model.FindNumberGame;
import comit.braingame.pointstrategy.FindNumbersGamePointStrategy;
import comit.braingame.pointstrategy.GamePointStrategy;
import comit.braingame.sound.SoundUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindNumbersGameActivity extends BaseGameActivity {

    @BindView(R.id.originalBoardRV)
    RecyclerView originalBoardRV;
    @BindView(R.id.rearrangeBoardRV)
    RecyclerView rearrangeBoardRV;
    @BindView(R.id.flowRV)
    RecyclerView flowRV;

    private int nextRound;
    private String side;
    private Match match;
    private FindNumberGame findNumberGame;
    private GridNumbersAdapter originalNumberAdapter;
    private GridNumbersAdapter rearrangeNumberAdapter;
    private FindNumberAdapter flowForShotAdapter;

    public static final int gridAnimResId = R.anim.grid_layout_animation_scale_random;
    public static final int listAnimResId = R.anim.layout_animation_left_to_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and the boards are filled only after it,
        // because the code below reads gameMode and the RecyclerView fields.
        setContentView(R.layout.activity_find_numbers_game);
        super.onCreate(savedInstanceState);

        // Any other mode leaves findNumberGame and all three adapters null.
        if (gameMode == GameMode.MATCH) {
            findNumberGame = (FindNumberGame) Match.getInstance().getGameByTag("findNumberGame");
            side = Match.getInstance().getCurrentUserSide();
            populateMatchBoard();
        } else if (gameMode == GameMode.SINGLE_GAME) {
            findNumberGame = new FindNumberGame("findNumberGame", 60, 30, GameWeight.NONE);
            populatePracticeBoard();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the @Subscribe methods receive events only while
        // the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The theme fades on every stop, so leaving the screen for the background also fades it.
        SoundUtils.getInstance().fadeOutTheme();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundUtils.getInstance().fadeOutTheme();
    }

    /**
     * POSTING runs this on the posting thread, so the event must be posted from the UI thread for
     * the adapter update to be valid.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSingleFindNumber(NextFindNumberEvent nextFindNumberEvent) {
        int position = nextFindNumberEvent.getPosition();
        flowForShotAdapter.onFindNumber(position);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGameRound(GameRoundEvent gameRoundEvent) {
        // The boards change later, in startNextRound, not here.
        this.nextRound = gameRoundEvent.getNextRound();
        int flowSize = gameRoundEvent.getPreviousFlowSize();
        // Points come from a strategy built from the number count of the finished flow.
        int wonPoints = GamePointStrategy.INSTANCE.wonPoint(new FindNumbersGamePointStrategy(flowSize));
        onNewPointsWon(wonPoints, true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWrongNumberFind(WrongNumberFindEvent wrongNumberFindEvent) {
        // The lost amount comes from a strategy built with flow size 0.
        int lostPoints = GamePointStrategy.INSTANCE.lostPoint(new FindNumbersGamePointStrategy(0));
        onNewPointsLost(lostPoints, false);
    }


    /////////////////////////////////////////////////
    // changes the arrangement
    ////////////////////////////////////////////////
    @Override
    public void startNextRound() {
        // Until onGameRound has run, nextRound is 0 and board 0 is shown again; the rearranged
        // grid gets no nextBoard call and only replays its animation.
        originalNumberAdapter.nextBoard(nextRound);
        flowForShotAdapter.nextBoard(nextRound);

        runLayoutAnimation(originalBoardRV, gridAnimResId);
        runLayoutAnimation(rearrangeBoardRV, gridAnimResId);
        runLayoutAnimation(flowRV, listAnimResId);
    }

    @Override
    public void onNewPointsLostAnimFinished() {
    }

    private void setOriginalAdapter() {
        populateOrginalAdapter();
    }

    private void setRearanggeAdapter() {
        populateRearangeAdapter();
    }


    private void setFlowAdapter() {
        populateFlowAdapter();

    }

    private void populateOrginalAdapter() {

        // The spacing comes from a dimension resource and is applied around each item by the
        // decoration.
        int spanCount = 5; // 5 columns
        int spacing = getResources().getDimensionPixelOffset(R.dimen.default_spacing_small);
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, spanCount);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(spacing);

        // Tells RecyclerView that content changes don't resize the view itself, so it can skip
        // those relayouts.
        originalBoardRV.setHasFixedSize(true);
        originalBoardRV.setLayoutManager(manager);
        // The original grid gets only the number lists; the two nulls stand where the rearranged
        // grid gets the flow lists and the rearrange type ids.
        originalNumberAdapter = new GridNumbersAdapter(this, findNumberGame.getAllNumberFlowLists(), "original", null, null);
        originalBoardRV.setAdapter(originalNumberAdapter);
        originalBoardRV.addItemDecoration(itemDecoration);
        runLayoutAnimation(originalBoardRV, gridAnimResId);
    }

    private void populateFlowAdapter() {

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        flowRV.setHasFixedSize(true);
        flowRV.setLayoutManager(manager);
        // Built from getAllInFlowLists, the same call whose result the rearranged grid also
        // receives.
        flowForShotAdapter = new FindNumberAdapter(findNumberGame.getAllInFlowLists());
        flowRV.setAdapter(flowForShotAdapter);
        runLayoutAnimation(flowRV, listAnimResId);
    }

    private void populateRearangeAdapter() {
        int spanCount = 5; // 5 columns
        int spacing = getResources().getDimensionPixelOffset(R.dimen.default_spacing_small);
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, spanCount);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(spacing);

        rearrangeBoardRV.setHasFixedSize(true);
        rearrangeBoardRV.setLayoutManager(manager);
        rearrangeNumberAdapter = new GridNumbersAdapter(this, findNumberGame.getAllNumberFlowLists(), "rearrange", findNumberGame.getAllInFlowLists(), findNumberGame.getRearrangeTypeIdList());
        rearrangeBoardRV.setAdapter(rearrangeNumberAdapter);
        rearrangeBoardRV.addItemDecoration(itemDecoration);
        runLayoutAnimation(rearrangeBoardRV, gridAnimResId);
    }


    /**
     * Match mode fills the boards in the same order as practice, but through thin wrappers and
     * without the extra animation calls.
     */
    private void populateMatchBoard() {
        setOriginalAdapter();
        setFlowAdapter();
        setRearanggeAdapter();
    }

    private void populatePracticeBoard() {
        populateOrginalAdapter();
        populateFlowAdapter();
        populateRearangeAdapter();
        // Each populate method has already started its animation, so practice mode starts every
        // animation a second time.
        runLayoutAnimation(originalBoardRV, gridAnimResId);
        runLayoutAnimation(rearrangeBoardRV, gridAnimResId);
        runLayoutAnimation(flowRV, listAnimResId);

    }


    // run animation
    private void runLayoutAnimation(final RecyclerView recyclerView, int animRes) {
        final Context context = recyclerView.getContext();

        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, animRes);

        recyclerView.setLayoutAnimation(controller);
        // notifyDataSetChanged forces a fresh layout pass, and scheduleLayoutAnimation makes that
        // pass play the animation; the adapter must already be set, or getAdapter returns null.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    @Override
    public String getGameTag() {
        // The same tag onCreate uses to fetch the game from the Match singleton.
        return "findNumberGame";
    }
}
