/*
 * Runs the countdown and score popups in the header that every game screen shares, and reports
 * when a game ends. A subclass supplies the layout, the game length in seconds, the game tag and
 * the score-display hook. startTimer drives an RxJava one-second interval into an inner observer
 * that updates the timer text, and completing it calls sendGameEndEvent, which publishes a GameEnd
 * on RxBus. The host activity must implement OnNewPointsListener; the point animations call it
 * back. gameMode and currentGameDuration are set in onCreateView, so the timer and the game-end
 * event depend on the view having been created first.
 */
package comit.braingame.general;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.RxBus;
import comit.braingame.Util.GameMode;
import comit.braingame.animation.ProgressBarAnimation;
import comit.braingame.listener.OnNewPointsListener;
import comit.braingame.liveData.GameEnd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/*
The header of all games include game timer.
 */

public abstract class BaseGameHeaderFragment extends Fragment{
    /**
     * Public key for passing the time already spent on a game, so a restarted timer can resume
     * from that point.
     */
    public static final String BACKGROUND_GAME_TIME_ARG ="BACKGROUND_GAME_TIME_ARG";
    protected View rootView;
    @BindView(R.id.newPointsWonLostTV)
    TextView newPointsWonLostTV;
    @BindView(R.id.timerTV)
    TextView timerTV;
    @BindView(R.id.timerProgressBar)
    ProgressBar timerProgressBar;
    /**
     * Holds the timer subscription so onDestroy can cancel it together with anything else added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Running total for this game, raised by showNewPointsWon and lowered by showNewPointsLost,
     * and sent as the result in the GameEnd event.
     */
    protected int currentResult=0;
    private MyDisposableObserver timerDisposable;
    /**
     * Stays null until onCreateView runs, and while null sendGameEndEvent publishes nothing.
     */
    private GameMode gameMode=null;
    private int currentGameDuration;
    private OnNewPointsListener newPointsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // The subclass inflates its own layout, and ButterKnife then fills the three bound view
        // fields from it, so each subclass layout must contain those ids.
        rootView = getRootView(inflater,container);
        ButterKnife.bind(this, rootView);
        currentGameDuration = getCurrentGameDuration();
        // A practice header plays a single game; every other subclass is treated as part of a
        // match, which changes the tag and order sent when the game ends.
        if(this instanceof PracticeHeaderFragment) {
            gameMode = GameMode.SINGLE_GAME;
        }
        else{
            gameMode= GameMode.MATCH;
        }
        return rootView;
    }

    public abstract View getRootView(LayoutInflater inflater, ViewGroup container);

    public abstract int getCurrentGameDuration();

    public abstract void changeGameAndMatchScore(int points);

    public abstract String getCurrentGameTag();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity has to implement the listener; attaching to any other context throws
        // immediately rather than failing later inside an animation callback.
        if (context instanceof OnNewPointsListener) {
            newPointsListener = (OnNewPointsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNewPointsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the listener is null, so an animation callback that runs later would fail
        // on it.
        newPointsListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both stops the interval, so neither onComplete nor the game-end event fires
        // after the fragment is destroyed.
        if(disposables!=null){
            disposables.dispose();
        }
        if(timerDisposable!=null){
            timerDisposable.dispose();
        }
    }

    /**
     * Receives the interval ticks on the main thread, shows the seconds left, and ends the game
     * when the sequence completes.
     */
    private class MyDisposableObserver extends DisposableObserver<Long> {
        /**
         * Seconds already played before this timer started, subtracted from every tick.
         */
        private long backgroundGameTime;
        public static final int max_progress=1000;

        public MyDisposableObserver(int backgroundGameTime){
            this.backgroundGameTime= backgroundGameTime;
            int progress=0;
            // Share of the game still left, scaled to 0..1000; for a 60 s game with 15 s already
            // played, (60-15)/60*1000 = 750.
            progress=(int) (((currentGameDuration-backgroundGameTime)*1.0f/currentGameDuration)*max_progress);
            timerProgressBar.setProgress(progress);
            timerProgressBar.setMax(max_progress);
            // Animates the bar from max minus the remaining share up to max over the remaining
            // seconds; in the 60/15 example, from 250 to 1000 over 45000 ms.
            ProgressBarAnimation anim = new ProgressBarAnimation(timerProgressBar, max_progress-progress, max_progress);
            anim.setDuration((currentGameDuration-backgroundGameTime)*1000L);
            timerProgressBar.startAnimation(anim);
        }

        @Override
        public void onNext(Long value) {
            // Ticks start at 0, so with 60 s and 15 s played the text runs 45, 44, … 0.
            int gameTimeLeft =(int) (currentGameDuration-backgroundGameTime-value);
            timerTV.setText(String.valueOf(gameTimeLeft));
            // The countdown text is made visible only for the last ten seconds.
            if(gameTimeLeft<=10){
                timerTV.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
            // Runs after the last tick, so the text settles on 0 before the game-end event is
            // published.
            timerTV.setText(String.valueOf(0));
            Log.d("background_bm","oncomplete");
            Log.d("backgroundGameTime","game end call publish GameEnd to   ");
            sendGameEndEvent();

        }
    }

    protected void startTimer(long backgroundGameTimeInt) {
        Log.d("backgroundGameTime","startTimer in BaseGameHeader  backgroundGameTime in  ms  "+backgroundGameTimeInt);
        // Converts milliseconds to whole seconds by truncating, so 15500 ms resumes the timer at
        // 15 s.
        int backgroundGameTime =  (int) (backgroundGameTimeInt/ 1000);
        Log.d("backgroundGameTime","startTimer in BaseGameHeader  backgroundGameTime in  sec  "+backgroundGameTime);
        timerDisposable = new MyDisposableObserver(backgroundGameTime);
        disposables.add(getObservable(backgroundGameTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(timerDisposable));
    }

    private Observable<? extends Long> getObservable(int backgroundGameTime) {
        // Emits 0, 1, 2, … one second apart, starting at once; taking remaining+1 items includes
        // the 0 tick, so 45 seconds left gives 46 emissions (0..45) and then completion.
        return Observable.interval(0, 1, TimeUnit.SECONDS).take(currentGameDuration-backgroundGameTime+1);
    }

    //Show animation on new gained points
    public void showNewPointsWon(int newPoints, boolean startWonAnimAsNextRound) {
        // Updates the local total before the subclass hook so both reflect the same points.
        currentResult += newPoints;
        changeGameAndMatchScore(newPoints);
        newPointsWonLostTV.setVisibility(View.VISIBLE);
        newPointsWonLostTV.setTextColor(getActivity().getResources().getColor(R.color.cadmium_yellow));
        newPointsWonLostTV.setText("+"+String.valueOf(newPoints));
        startWonPointAnim(startWonAnimAsNextRound);
    }

    //Show animation on lost points (wrong answer or timeout)
    public void showNewPointsLost(int newPoints, boolean startLostAnimAsNextRound) {
        currentResult -= newPoints;
        changeGameAndMatchScore(-newPoints);
        newPointsWonLostTV.setTextColor(getActivity().getResources().getColor(R.color.red));
        // The value is shown as passed, with no "+" prefix and in red.
        newPointsWonLostTV.setText(String.valueOf(newPoints));
        newPointsWonLostTV.setVisibility(View.VISIBLE);
        startLostPointAnim(startLostAnimAsNextRound) ;
    }

    private void startWonPointAnim(boolean startWonAnimAsNextRound) {
        // Won and lost points use the same animation resource; only the color, the text and the
        // listener calls differ.
        Animation startAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.new_points_won);
        newPointsWonLostTV.startAnimation(startAnim);
        startAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {
                // The start callback fires only when the caller asks for the next round to begin
                // with the animation; the finished callback below always fires.
                if(startWonAnimAsNextRound)
                    newPointsListener.onNewPointsWonAnimStart();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation anim)
            {
                newPointsWonLostTV.setVisibility(View.GONE);
                newPointsListener.onNewPointsWonAnimFinished();
            }
        });
    }

    private void startLostPointAnim(boolean startLostAnimAsNextRound) {
        Animation startAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.new_points_won);
        newPointsWonLostTV.startAnimation(startAnim);
        startAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(startLostAnimAsNextRound)
                    newPointsListener.onNewPointsLostAnimStart();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                newPointsWonLostTV.setVisibility(View.GONE);
                newPointsListener.onNewPointsLostAnimFinished();
            }
        });
    }

    /**
     * Cancels the countdown first, so calling this early ends the game without a later onComplete
     * publishing a second event.
     */
    public void sendGameEndEvent() {
        if(timerDisposable!=null) {
            timerDisposable.dispose();
        }

        if(gameMode==GameMode.SINGLE_GAME){
                // A single game sends its own tag and a null order in the match.
                RxBus.INSTANCE.publish(new GameEnd(getCurrentGameTag(),null,true,currentResult));
        }
        else if (gameMode==GameMode.MATCH) {
            // In a match the tag and order come from the Match singleton's current game; if there
            // is no match or no current game, no event is published.
            if(Match.getInstance()!=null && Match.getInstance().getCurrentGame()!=null) {
                RxBus.INSTANCE.publish(new GameEnd(Match.getInstance().getCurrentGame().getTag(),Match.getInstance().getCurrentGame().getOrderInMatch(), true,currentResult));

            }
        }
        Log.d("endgame","BaseHeader sendGameEndEvent");
    }

}
