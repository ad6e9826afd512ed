/*
 * Runs the dance-number screen, where numbers are laid out on an arc for the player to memorise
 * and then type back in order on a nine-key keyboard. onCreate injects the presenter and asks it
 * for the lists. Each list arrives in onNumberListLoaded and is drawn as paired text and circle
 * views. Tapping goTV or the remember timer running out hides the numbers and sets
 * isHitStateActive, the flag keyboardKeyPress checks before forwarding a key. After the arc
 * animation ends or the hit timer runs out, the views are cleared, the next list is loaded, the
 * keyboard is dimmed and the timer restarts.
 */
package comit.braingame.danceNumberGame;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.Util.Util;
import comit.braingame.activity.BaseGameActivity;
import comit.braingame.dagger.component.DaggerDanceNumberComponent;
import comit.braingame.dagger.module.DanceNumberModule;
import comit.braingame.general.Match;
import comit.braingame.pointstrategy.DanceNumberGamePointStrategy;
import comit.braingame.pointstrategy.GamePointStrategy;
import comit.braingame.sound.SoundUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DanceNumberGameActivity extends BaseGameActivity
        implements ArcView.OnAnimationListener, DanceNumberContract.View, CircleTimerView.OnTimerListener{
    @Inject
    DanceNumberPresenter danceNumberPresenter;

    @BindView(R.id.arcBackgroundAV)
    ArcView arcBackgroundAV;

    @BindView(R.id.numberItemArrayContainerVG)
    ViewGroup numberTVArrayContainerVG;

    @BindView(R.id.numberBackgroundArrayContainerVG)
    ViewGroup numberBackgroundArrayContainerVG;

    @BindView(R.id.goTV)
    TextView goTV;

    @BindView(R.id.circleTimerViewCTV)
    CircleTimerView circleTimerViewCTV;

    @BindView(R.id.keyboardVG)
    ViewGroup keyboardVG;

    private NumberList numberList;

    /**
     * Angular gap in degrees between neighbouring numbers on the arc.
     */
    private int oneLengthAngle = 20;
    /**
     * Values in the order their views were added; cleared together with both view containers.
     */
    private ArrayList<Integer> numberItemValueIntegerArray = new ArrayList<>();

    /**
     * Gate for keyboard input, set only by enableKeyboard and cleared only by disableKeyboard.
     */
    private boolean isHitStateActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already has the
        // views in place.
        setContentView(R.layout.activity_dance_number_game);

        super.onCreate(savedInstanceState);

        // Injection must come before the presenter is used just below, or danceNumberPresenter is
        // still null.
        resolveDaggerDependencyInjection();

        // In match mode the lists come from the game the Match singleton holds under this screen's
        // tag. A single game builds fresh lists. In any other mode no lists are requested.
        if (gameMode == GameMode.MATCH) {
            DanceNumberGame danceNumberGame = (DanceNumberGame) Match.getInstance().getGameByTag(getGameTag());
            danceNumberPresenter.getNumberListBunch(danceNumberGame);
        } else if (gameMode == GameMode.SINGLE_GAME) {
            danceNumberPresenter.createNumberListBunch();
        }

        arcBackgroundAV.setOnAnimationListener(this);
        goTV.setTypeface(ResourcesCompat.getFont(this, R.font.rubik_bold));

        // This activity is the timer's listener, so it receives onRememberTimeTimeUp and
        // onHitTimeTimeUp.
        circleTimerViewCTV.startTimer(this);

        setKeyboardKeyFont();
    }

    @Override
    public String getGameTag() {
        // Key used above to fetch this screen's game from Match.
        return "danceNumbersGame";
    }

    @Override
    public void startNextRound() {

    }

    @Override
    public void onResultUpdateInDatabase() {

    }

    @Override
    public void onNumberListBunchCreated(List<NumberList> numberListBunch) {
        Log.d("ArcView", "onNumberListBunchCreated ");

        // Requests the list at the presenter's current position, which is 0 on the first call.
        danceNumberPresenter.loadNumberList();
    }

    @Override
    public void onNumberListLoaded(NumberList numberList) {
        this.numberList = numberList;

        // The size is handed to the arc view before calculateStartAngle is called.
        arcBackgroundAV.setNumberListSize(numberList.size());
        arcBackgroundAV.calculateStartAngle();
        createArcNumberList(numberList);

        Log.d("ArcView", "2 Before arcBackgroundAV.setNumberListSize(numberArraySize); " + numberList.size());
        Log.d("ArcView", "4 After arcBackgroundAV.setNumberListSize(numberArraySize); " + numberList.size());
    }

    @Override
    public void onNumberListHitAnimationEnd() {
        // All three are cleared together so that child i of numberTVArrayContainerVG keeps
        // matching list index i, which onHitNumber relies on.
        numberItemValueIntegerArray.clear();
        numberTVArrayContainerVG.removeAllViews();
        numberBackgroundArrayContainerVG.removeAllViews();

        // The presenter already moved position past the finished list, so this loads the next one.
        // When none is left nothing is loaded and the containers stay empty.
        danceNumberPresenter.loadNumberList();

        goTV.setVisibility(View.VISIBLE);

        disableKeyboard();

        Log.d("ArcView", "Before danceNumberPresenter.loadNumberList(); " + numberList.size());
        Log.d("ArcView", "After danceNumberPresenter.loadNumberList(); " + numberList.size());
        resetTimer();
    }

    @Override
    public void onHitTimeTimeUp() {
        numberItemValueIntegerArray.clear();
        numberTVArrayContainerVG.removeAllViews();
        numberBackgroundArrayContainerVG.removeAllViews();

        // Timing out skips the current list: the presenter advances position before the next load.
        danceNumberPresenter.onHitTimeTimeUp();
        arcBackgroundAV.reset();
        danceNumberPresenter.loadNumberList();

        goTV.setVisibility(View.VISIBLE);

        disableKeyboard();
        resetTimer();
    }

    @OnClick({R.id.key1TV, R.id.key2TV, R.id.key3TV, R.id.key4TV, R.id.key5TV,
            R.id.key6TV, R.id.key7TV, R.id.key8TV, R.id.key9TV})
    public void keyboardKeyPress(TextView keyboardKeyTV) {
        // Key presses are ignored outside the hit state and when Util reports no internet
        // connection.
        if (isHitStateActive && Util.isConnectedToInternet(this)) {
            String keyboardKeyText = keyboardKeyTV.getText().toString();
            danceNumberPresenter.keyboardKeyPress(keyboardKeyText);
        }
    }

    @OnClick(R.id.goTV)
    public void activeHitState() {
        enableKeyboard();

        hideNumbers();
        goTV.setVisibility(View.GONE);

        // Stops the remember countdown, since the player chose to start typing early.
        circleTimerViewCTV.stopRememberTimer();
    }

    @Override
    public void onRememberTimeTimeUp() {
        // Same switch to the hit state as tapping goTV, without stopping a timer.
        hideNumbers();
        goTV.setVisibility(View.GONE);

        enableKeyboard();
    }

    @Override
    public void onHitNumber(int currentNumberListPosition) {
        SoundUtils.getInstance().playSound(R.raw.correct_one, this);

        arcBackgroundAV.startNumberHitAnimation();

        // The index works because number views were added in list order. Revealing it in white
        // marks that number as found.
        numberTVArrayContainerVG.getChildAt(currentNumberListPosition).setVisibility(View.VISIBLE);
        ((TextView) numberTVArrayContainerVG.getChildAt(currentNumberListPosition))
                .setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onHitNumberList(int numberArraySize) {
        Log.d("ArcView", "onHitNumberList  , numberArraySize: " + numberList.size());

        // Points come from a strategy built with the list length. Misses below use a strategy
        // built with 0.
        onNewPointsWon(GamePointStrategy.INSTANCE
                .wonPoint(new DanceNumberGamePointStrategy(numberArraySize)), false);

        // The list is complete, so the hit countdown stops instead of firing onHitTimeTimeUp.
        circleTimerViewCTV.stopHitTimer();
    }

    @Override
    public void onMissNumber() {
        onNewPointsLost(GamePointStrategy.INSTANCE
                .lostPoint(new DanceNumberGamePointStrategy(0)), false);
    }

    private void resetTimer() {
        // The timer is reset before it is started again, so each new list gets a fresh countdown.
        circleTimerViewCTV.reset();
        circleTimerViewCTV.startTimer(this);
    }

    private void setKeyboardKeyFont() {
        // Walks two levels, rows then keys. Every child of keyboardVG must be a ViewGroup and
        // every row child a TextView, or the casts throw.
        int keyboardPrimaryRowCount = keyboardVG.getChildCount();

        for (int i = 0; i < keyboardPrimaryRowCount; i++) {
            ViewGroup keyboardRowVG = (ViewGroup) keyboardVG.getChildAt(i);

            for (int j = 0; j < keyboardRowVG.getChildCount(); j++) {
                TextView keyboardKeyTV = (TextView) keyboardRowVG.getChildAt(j);

                keyboardKeyTV.setTypeface(ResourcesCompat.getFont(this, R.font.rubik_bold));
            }
        }
    }

    private void disableKeyboard() {
        // The flag and the dimmed key colour change together, so the look matches whether input is
        // accepted.
        isHitStateActive = false;

        int keyboardPrimaryRowCount = keyboardVG.getChildCount();

        for (int i = 0; i < keyboardPrimaryRowCount; i++) {
            ViewGroup keyboardRowVG = (ViewGroup) keyboardVG.getChildAt(i);

            for (int j = 0; j < keyboardRowVG.getChildCount(); j++) {
                TextView keyboardKeyTV = (TextView) keyboardRowVG.getChildAt(j);

                keyboardKeyTV.setTextColor(ContextCompat.getColor(this, R.color.white_alpha_20));
            }
        }
    }

    private void enableKeyboard() {
        // Mirror of disableKeyboard: the flag is set and the keys are drawn in full white.
        isHitStateActive = true;

        int keyboardPrimaryRowCount = keyboardVG.getChildCount();

        for (int i = 0; i < keyboardPrimaryRowCount; i++) {
            ViewGroup keyboardRowVG = (ViewGroup) keyboardVG.getChildAt(i);

            for (int j = 0; j < keyboardRowVG.getChildCount(); j++) {
                TextView keyboardKeyTV = (TextView) keyboardRowVG.getChildAt(j);

                keyboardKeyTV.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    private void resolveDaggerDependencyInjection() {
        // Builds the component from the application's user component and a module that binds this
        // activity as the view, then fills the @Inject fields.
        DaggerDanceNumberComponent.builder()
                .userComponent(getBrainApplication().userComponent())
                .danceNumberModule(new DanceNumberModule(this))
                .build()
                .inject(this);
    }

    private void createArcNumberList(NumberList numberList) {
        int numberArraySize = numberList.size();

        // Centres the run of items on angle 0. The integer division happens before the float
        // conversion. For n=4, startAngle = 10*3 = 30, and the items get 30, 10, -10 and -30
        // degrees, so the first number sits at the left end.
        float startAngle = oneLengthAngle / 2 * (numberArraySize - 1);

        for (int i = 0; i < numberArraySize; i++) {
            Integer numberItemValueInteger = numberList.get(i);
            createNumberItem(startAngle, numberItemValueInteger);

            startAngle = startAngle - oneLengthAngle;
        }
    }

    /**
     * The text and its circle background share one LayoutParams, so the circle sits exactly under
     * the number. arcRadius holds half of the diameter dimension, r. Each centre lies on a
     * circle of radius r - s/2 around (r, r), where s is the item side. Angle 0 is at the top and
     * positive angles go left. The margins subtract s/2 to get the top-left corner. For example,
     * with r=150, s=40 and 30 degrees: left = (int)(150 - 130*0.5) - 20 = 65, and top = (int)(150
     * - 130*0.866) - 20 = 17.
     */
    private void createNumberItem(float startAngle, int numberItemValueInteger) {
        // getDimension returns pixels as a float. It is truncated to int before halving.
        int arcRadius = (int) getResources().getDimension(R.dimen.dance_number_arc_diameter) / 2;
        int numberItemSideLength = (int) getResources().getDimension(R.dimen.dance_number_arc_width);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                numberItemSideLength,
                numberItemSideLength
        );

        layoutParams.leftMargin = (int) (arcRadius - (arcRadius - numberItemSideLength / 2) *
                Math.sin(Math.toRadians(startAngle))) - numberItemSideLength / 2;

        layoutParams.topMargin = (int) (arcRadius - (arcRadius - numberItemSideLength / 2) *
                Math.cos(Math.toRadians(startAngle))) - numberItemSideLength / 2;

        // The text view is added first and the circle second, each to its own container, so both
        // containers hold one child per list item in the same order.
        TextView numberItemTV = new TextView(this);
        numberItemTV.setGravity(Gravity.CENTER);

        numberItemTV.setLayoutParams(layoutParams);
        numberItemTV.setText(Integer.toString(numberItemValueInteger));
        // Text size is in sp, so it follows the user's font scale.
        numberItemTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        numberItemTV.setTextColor(ContextCompat.getColor(this, R.color.taupe_text_color));
        numberItemTV.setTypeface(ResourcesCompat.getFont(this, R.font.rubik_bold));

        numberTVArrayContainerVG.addView(numberItemTV);

        View numberItemBackgroundV = new View(this);
        numberItemBackgroundV.setBackground(ContextCompat.getDrawable(this, R.drawable.white_circle));
        numberItemBackgroundV.setLayoutParams(layoutParams);

        // Elevation is given in pixels.
        ViewCompat.setElevation(numberItemBackgroundV, 12);

        numberBackgroundArrayContainerVG.addView(numberItemBackgroundV);
        // Recorded alongside the views so the value list stays the same length and order as the
        // containers.
        numberItemValueIntegerArray.add(numberItemValueInteger);
    }

    private void hideNumbers() {
        // INVISIBLE keeps each view's space, so onHitNumber can later reveal a number in its
        // original spot.
        int numberTVArraySize = numberTVArrayContainerVG.getChildCount();

        for (int i = 0; i < numberTVArraySize; i++) {
            View numberTV =  numberTVArrayContainerVG.getChildAt(i);
            numberTV.setVisibility(View.INVISIBLE);
        }
    }

}
