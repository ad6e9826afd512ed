/*
 * Draws one stroked arc on a square view that grows by one segment for each number hit. Callers
 * set the list length with setNumberListSize and then call calculateStartAngle, so the full run of
 * segments is centred on twelve o'clock. Each startNumberHitAnimation call then extends the sweep
 * by one step. Once the hit count equals the list length, the listener is told and the arc is
 * cleared for the next list.
 */
package comit.braingame.danceNumberGame;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import comit.braingame.R;

public class ArcView extends View {

    private final RectF mOval = new RectF();

    Paint incrementArcPaint = new Paint();
    /**
     * Degrees added per hit, so a full run of 8 numbers covers 160 degrees.
     */
    private int oneLengthSweepAngle = 20;
    private int numberArraySize = 8;
    private int currentArcSize = 0;
    private float mSweepAngle = 0;
    private float startAngle;

    private OnAnimationListener onAnimationListener;
    private float strokeWidth;

    public interface OnAnimationListener {
        void onNumberListHitAnimationEnd();
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is read as the arc colour and index 1 as the stroke width, each with a resource
        // fallback; the array is recycled in finally even if reading throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcView, 0, 0);
        int typedArcColor = 0;
        try {
            float strokeWidthDefaultValue = context.getResources().getDimension(R.dimen.dance_number_arc_width);
            typedArcColor = ta.getColor(0,
                    ContextCompat.getColor( context, R.color.blue_violet));

            strokeWidth = ta.getDimension(1, strokeWidthDefaultValue);

        } finally {
            ta.recycle();
        }




        incrementArcPaint.setColor(typedArcColor);
        incrementArcPaint.setStrokeWidth(strokeWidth);
        incrementArcPaint.setStyle(Paint.Style.STROKE);
        incrementArcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        incrementArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = getSuggestedMinimumWidth();
        int w = getDefaultSize(minw, widthMeasureSpec);

        int minh = getSuggestedMinimumHeight();
        int h = getDefaultSize(minh, heightMeasureSpec);

        int chosenDimension = Math.min(w, h);

        setMeasuredDimension(chosenDimension, chosenDimension);
        // The oval is inset by half the stroke so the round-capped line is not clipped at the
        // edges; for example, a 200 px view with a 10 px stroke gets bounds from 5 to 195.
        mOval.set(0 + strokeWidth / 2, 0 + strokeWidth / 2,
                chosenDimension - strokeWidth / 2, chosenDimension - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mOval, startAngle, mSweepAngle, false, incrementArcPaint);
    }

    public void setNumberListSize (int size) {
        numberArraySize = size;
        Log.d("ArcView","3 setNumberListSize : " +  size);
    }

    public void calculateStartAngle() {
        // Android counts angles clockwise from three o'clock, so 270 is twelve o'clock and 8
        // numbers give 270 - 4*20 + 8 = 198. Integer division drops the half for odd sizes, so 5
        // numbers give 270 - 40 + 8 = 238. Call this after setNumberListSize, or the previous size
        // is used.
        startAngle = 270 - ((numberArraySize / 2) * oneLengthSweepAngle) + 8;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    public void startNumberHitAnimation() {
        currentArcSize++;
        Log.d("ArcView","1 startNumberHitAnimation currentArcSize : " +  currentArcSize);
        // The count is raised first, so the n-th hit animates the sweep from (n-1)*20 to n*20-16
        // degrees: the first hit goes from 0 to 4 and the third from 40 to 44.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat((currentArcSize - 1) * oneLengthSweepAngle, currentArcSize * oneLengthSweepAngle - 16);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mSweepAngle = (float)animator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.d("ArcView","5 onAnimationEnd currentArcSize : "+ currentArcSize +"numberArraySize : "+numberArraySize);

                // Only the animation whose count matches the list length reports completion, and
                // reset then returns the count to zero so the next list starts from an empty arc.
                if (currentArcSize == numberArraySize) {
                    onAnimationListener.onNumberListHitAnimationEnd();
                    reset();
                    Log.d("ArcView","onAnimationListener.onNumberListHitAnimationEnd();");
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

    public void reset() {
        currentArcSize = 0;
        mSweepAngle = 0;
        postInvalidate();
    }
}
