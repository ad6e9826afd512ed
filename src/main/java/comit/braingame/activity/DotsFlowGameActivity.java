/*
 * Runs a memory game on a 4-column grid: the adapter shows a flow of dots, and the player must
 * repeat it. onCreate picks the game object, either the shared Match game in match mode or a new
 * one in single-game mode. setAdapter then builds the grid and plays a layout animation, and the
 * end of that animation starts the adapter's nextRandomFlow. The adapter reports each attempt
 * through OnRepeatFlowListener, which updates the message and passes won or lost points to the
 * base class. startNextRound replays the animation to begin another flow. Between onStart and
 * onStop, EventBus events switch the message between the remember and repeat prompts.
 */
package comit.braingame.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.adapter.DotsFlowAdapter;
import comit.braingame.adapter.GridRecyclerView;
import comit.braingame.events.RepeatFlowReproducedEvent;
import comit.braingame.general.Match;
import comit.braingame.model.DotsFlowGame;
import comit.braingame.pointstrategy.DotsFlowGamePointStrategy;
import comit.braingame.pointstrategy.GamePointStrategy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DotsFlowGameActivity extends BaseGameActivity implements DotsFlowAdapter.OnRepeatFlowListener {

    @BindView(R.id.boardRV)
    GridRecyclerView boardRV;
    @BindView(R.id.flowMessageTV)
    TextView flowMessageTV;

    private GridLayoutManager gridLayoutManager;
    private DotsFlowAdapter dotsFlowAdapter;
    private DotsFlowGame dotsFlowGame;
    private int gameDuration = 10;
    private boolean isPointWon = false;
    /**
     * One layout animation serves both the first display of the board and every later round.
     */
    public static final int gridAnimResId = R.anim.grid_layout_animation_scale_random;

    @Override
    public void startNextRound() {
        // setLayoutAnimationListener keeps a single listener, so setting it again each round does
        // not stack callbacks and nextRandomFlow runs once per animation end.
        runLayoutAnimation(boardRV, gridAnimResId);
        boardRV.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The new flow starts only after every cell has finished animating in.
                dotsFlowAdapter.nextRandomFlow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and flowMessageTV is used right after it,
        // so the bound views must already be filled in when super.onCreate returns.
        setContentView(R.layout.activity_dots_flow_game);
        super.onCreate(savedInstanceState);
        flowMessageTV.setTypeface(ResourcesCompat.getFont(this , R.font.rubik_bold));

        // Any other game mode leaves dotsFlowGame null and builds no board.
        if (gameMode == GameMode.MATCH) {
            dotsFlowGame = (DotsFlowGame) Match.getInstance().getGameByTag("dotsFlowGame");
            populateBoard();
        } else if (gameMode == GameMode.SINGLE_GAME) {
            dotsFlowGame = new DotsFlowGame("dotsFlowGame", 60, 40);
            populateBoard();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events reach the activity only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler on the poster's thread; because the handler sets TextView text,
     * events must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRepeatFlowReproduced(RepeatFlowReproducedEvent repeatFlowReproducedEvent) {
            // A status of "end" switches to the repeat prompt, and any other status shows the
            // remember prompt; a null status would throw here.
            if (repeatFlowReproducedEvent.getStatus().equals("end"))
                flowMessageTV.setText(getResources().getString(R.string.repeat_flow));
            else
                flowMessageTV.setText(getResources().getString(R.string.remember_blinking_flow));
    }

    private void populateBoard() {
        setAdapter();
    }


    private void setAdapter() {
        // The grid is four cells wide.
        gridLayoutManager = new GridLayoutManager(this, 4);
        boardRV.setHasFixedSize(true);
        boardRV.setLayoutManager(gridLayoutManager);

         // The adapter receives every flow list from the game and this activity as its success and
         // failure listener.
         dotsFlowAdapter = new DotsFlowAdapter(dotsFlowGame.getAllRepeatFlowLists(), this);
        boardRV.setAdapter(dotsFlowAdapter);
        // The adapter must be set first, because runLayoutAnimation calls
        // getAdapter().notifyDataSetChanged().
        runLayoutAnimation(boardRV , gridAnimResId);
        boardRV.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotsFlowAdapter.nextRandomFlow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    @Override
    public String getGameTag() {
        return "dotsFlowGame";
    }

    @Override
    public void onSuccessRepeatFlow(int flowSize) {
        flowMessageTV.setText(getResources().getString(R.string.well_done_));

        // The points won are computed by a DotsFlowGamePointStrategy built from the repeated
        // flow's size, so longer flows can score differently.
        onNewPointsWon(GamePointStrategy.INSTANCE.wonPoint(new DotsFlowGamePointStrategy(flowSize)) , true);
    }

    @Override
    public void onUnSuccessRepeatFlow() {
        // A loss builds the strategy with a flow size of 0.
        onNewPointsLost(GamePointStrategy.INSTANCE.lostPoint(new DotsFlowGamePointStrategy(0)) , true);
        flowMessageTV.setText(getResources().getString(R.string.wrong_flow));
    }

    /**
     * Loads the animation controller, attaches it, forces a full rebind so every child is laid out
     * again, and schedules the animation for that next layout pass.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView , int animRes) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, animRes);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

}
