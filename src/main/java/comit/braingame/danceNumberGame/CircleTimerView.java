/*
 * Shows two countdown rings over the same square bounds: a solid remember ring for the memorising
 * phase and a gradient hit ring for the answering phase. startTimer fills the remember ring over
 * 28 seconds; when it ends, it tells the listener and starts the hit ring itself. The hit ring
 * reports time-up only while isHitTimerActive is set, which lets stopHitTimer end it without a
 * callback. Every public method only changes the angle fields and posts a redraw, and onDraw
 * paints both arcs from those fields.
 */
package comit.braingame.danceNumberGame;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import comit.braingame.R;

public class CircleTimerView extends View {

    /**
     * Each animator sweeps 360 degrees in this time, about 12.9 degrees per second.
     */
    public static final int SHORT_REMEMBER_DURATION = 28000;
    public static final int SHORT_HIT_DURATION = 28000;

    private ValueAnimator rememberTimerValueAnimator;
    private ValueAnimator hitTimerValueAnimator;
    private final RectF mOval = new RectF();
    private final RectF hitTimerRectF = new RectF();

    Paint rememberTimerPaint = new Paint();
    Paint hitTimerPaint = new Paint();
    Paint currentPaint = rememberTimerPaint;
    private OnTimerListener onTimerListener;

    private float rememberTimerStartAngle = 270;
    private float rememberTimerSweepAngle = 0;
    private float hitTimerStartAngle = 270;
    private float hitTimerSweepAngle = 0;
    /**
     * Gates the hit timer's time-up callback: it is set when the hit ring starts and cleared by
     * stopHitTimer before that method ends the animator.
     */
    private boolean isHitTimerActive = false;

    private float strokeWidth;
    private Context context;

    public interface OnTimerListener {
        void onRememberTimeTimeUp();
        void onHitTimeTimeUp();
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Index 0 is read as the remember ring colour and index 1 as the shared stroke width; the
        // hit ring takes its colours from the gradient instead.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleTimerView, 0, 0);

        int typedRememberTimerColor = 0;
        try {
            float strokeWidthDefaultValue = context.getResources().getDimension(R.dimen.circle_progress_width);
            typedRememberTimerColor = ta.getColor(0,
                    ContextCompat.getColor(context, R.color.blue_violet));

            strokeWidth = ta.getDimension(1, strokeWidthDefaultValue);

        } finally {
            ta.recycle();
        }

        rememberTimerPaint.setColor(typedRememberTimerColor);
        rememberTimerPaint.setStrokeWidth(strokeWidth);
        rememberTimerPaint.setStyle(Paint.Style.STROKE);
        rememberTimerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rememberTimerPaint.setStrokeCap(Paint.Cap.ROUND);

        hitTimerPaint.setStrokeWidth(strokeWidth);
        hitTimerPaint.setStyle(Paint.Style.STROKE);
        hitTimerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        hitTimerPaint.setStrokeCap(Paint.Cap.ROUND);

        int startColor = ContextCompat.getColor(context, R.color.timer_start_color);
        int centerColor = ContextCompat.getColor(context, R.color.timer_center_color);
        int endColor = ContextCompat.getColor(context, R.color.timer_end_color);
        // The list wraps back to the start colour, so the gradient has no seam at three o'clock
        // where the sweep meets itself; with null positions the four colours are spaced evenly
        // around the circle.
        int[] gradientColors = {startColor, endColor, centerColor, startColor};

        // The gradient centre comes from the diameter resource, not the measured size, so it lines
        // up with the ring only when the view is laid out at that diameter.
        float pieRadius = context.getResources().getDimension(R.dimen.dance_number_timer_diameter) / 2;
        SweepGradient shader = new SweepGradient(pieRadius, pieRadius, gradientColors, null);
        hitTimerPaint.setShader(shader);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = getSuggestedMinimumWidth();
        final int w = getDefaultSize(minw, widthMeasureSpec);

        int minh = getSuggestedMinimumHeight();
        final int h = getDefaultSize(minh, heightMeasureSpec);

        int chosenDimension = Math.min(w, h);

        setMeasuredDimension(chosenDimension, chosenDimension);
        mOval.set(0 + strokeWidth / 2, 0 + strokeWidth / 2,
                chosenDimension - strokeWidth / 2, chosenDimension - strokeWidth / 2);
        // Both rectangles get the same half-stroke inset, so the rings overlap exactly and the hit
        // ring, drawn second, covers the remember ring wherever it has swept.
        hitTimerRectF.set(0 + strokeWidth / 2, 0 + strokeWidth / 2,
                chosenDimension - strokeWidth / 2, chosenDimension - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(mOval, rememberTimerStartAngle, rememberTimerSweepAngle, false, rememberTimerPaint);
        canvas.drawArc(hitTimerRectF, hitTimerStartAngle, hitTimerSweepAngle, false, hitTimerPaint);
    }

    public void startTimer(final OnTimerListener onTimerListener) {
        this.onTimerListener = onTimerListener;

        rememberTimerSweepAngle = 360;
        rememberTimerValueAnimator = ValueAnimator.ofFloat(0, 360);
        rememberTimerValueAnimator.setDuration(SHORT_REMEMBER_DURATION);
        rememberTimerValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                rememberTimerSweepAngle = (float)animator.getAnimatedValue();
                postInvalidate();
            }
        });
        rememberTimerValueAnimator.setInterpolator(new LinearInterpolator());
        rememberTimerValueAnimator.start();
        rememberTimerValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // This also fires when stopRememberTimer ends the animator early, so ending the
                // remember phase by hand still reports time-up and moves on to the hit phase.
                onTimerListener.onRememberTimeTimeUp();
                startHitTimer();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void startHitTimer (){
        isHitTimerActive = true;

        hitTimerSweepAngle = 360;
        hitTimerValueAnimator = ValueAnimator.ofFloat(0, 360);
        hitTimerValueAnimator.setDuration(SHORT_HIT_DURATION);
        hitTimerValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                hitTimerSweepAngle = (float)animator.getAnimatedValue();
                postInvalidate();
            }
        });
        hitTimerValueAnimator.setInterpolator(new LinearInterpolator());
        hitTimerValueAnimator.start();
        hitTimerValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The check skips the callback when stopHitTimer ended the animator, because end()
                // runs this listener at once.
                if (isHitTimerActive){
                    onTimerListener.onHitTimeTimeUp();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public void stopRememberTimer(){
        // end() jumps the ring to a full circle and runs the end listener. Call this only after
        // startTimer, which creates the animator.
        rememberTimerValueAnimator.end();
    }

    public void stopHitTimer() {
        // The flag is cleared first so the end listener fired by end() does not report time-up.
        isHitTimerActive = false;
        hitTimerValueAnimator.end();

        // Clean, because hitTimerValueAnimator.end() draw the full circle when end
        hitTimerStartAngle = 270;
        hitTimerSweepAngle = 0;
        postInvalidate();
    }

    /**
     * Both rings are emptied without stopping either animator, so a running animator redraws its
     * arc on its next frame.
     */
    public void reset() {
        rememberTimerStartAngle = 270;
        rememberTimerSweepAngle = 0;

        hitTimerStartAngle = 270;
        hitTimerSweepAngle = 0;
        postInvalidate();
    }

    public void breakRememberTimer() {
        // Removing the update listeners freezes the ring at a full circle while the animator keeps
        // running. Its end listener still reports remember time-up and starts the hit timer once
        // the 28 seconds are over.
        rememberTimerValueAnimator.removeAllUpdateListeners();

        rememberTimerStartAngle = 270;
        rememberTimerSweepAngle = 360;
        postInvalidate();
    }
}
