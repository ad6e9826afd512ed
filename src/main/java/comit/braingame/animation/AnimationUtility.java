/*
 * Static helpers that start view animations: an endless half-turn spin, a grow-and-shrink pulse
 * that can include a spin, a count-up of a numeric TextView, a fade-in, and a click effect loaded
 * from an animation resource. Each helper starts its animation right away and keeps no state.
 */
package comit.braingame.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import comit.braingame.R;

public class AnimationUtility {

    /**
     * Turns the view 0 to 180 degrees around its centre every 4 seconds at a constant speed, with
     * no end.
     */
    public static void infinityRotateAnimation(View view) {
        RotateAnimation animationRotate = new RotateAnimation(
                0.0f, 180.0f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        animationRotate.setDuration(4000);
        animationRotate.setRepeatCount(RotateAnimation.INFINITE);
        animationRotate.setRepeatMode(RotateAnimation.INFINITE);
        animationRotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(animationRotate);
    }

    /**
     * Runs two scales in one set. The first grows the view by scaleValue over the first half of
     * the duration. The second starts halfway and multiplies by 1/scaleValue, so the view ends at
     * its original size. For example, with 1.2 and 1000 ms, the view reaches 1.2x at 500 ms and
     * returns to 1.0x at 1000 ms. vRotate is only checked for null; the rotation is added to v's
     * own set.
     */
    public static void scaleUpToDownAnimation(View v, float scaleValue, View vRotate, int duration) {
        RotateAnimation animationRotate = new RotateAnimation(
            0.0f, 180.0f, Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f);
        animationRotate.setDuration(duration);
        animationRotate.setRepeatCount(RotateAnimation.INFINITE);
        animationRotate.setRepeatMode(RotateAnimation.INFINITE);
        animationRotate.setInterpolator(new LinearInterpolator());

        Animation scaleUpAnimation = new ScaleAnimation(1f, scaleValue, 1f, scaleValue,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        Animation scaleDownAnimation = new ScaleAnimation(1f, 1f / scaleValue, 1f, 1f / scaleValue,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        scaleUpAnimation.setDuration(duration / 2);
        scaleDownAnimation.setStartOffset(duration / 2);
        scaleDownAnimation.setDuration(duration / 2);
        // Passing true makes all three child animations share the set's interpolator.
        AnimationSet scaleAnimation = new AnimationSet(true);
        scaleAnimation.addAnimation(scaleUpAnimation);
        scaleAnimation.addAnimation(scaleDownAnimation);
        if (vRotate != null){
            scaleAnimation.addAnimation(animationRotate);
        }

        v.startAnimation(scaleAnimation);
    }

    public static void valueAnimation(final TextView textView, final int addingValue, final int duration) {
        // The TextView must hold a plain integer, or parseInt throws before any animation starts.
        int curValue = Integer.parseInt(textView.getText().toString());
        ValueAnimator valueAnimator = ValueAnimator.ofInt(curValue, curValue + addingValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the current integer, so the text counts step by step from the
                // old value to old + addingValue.
                String value = animation.getAnimatedValue().toString();
                textView.setText(value);
            }
        });
        valueAnimator.start();
    }

    public static void alphaAnimation(View view) {
        // Fades from 20% to full opacity over one second.
        AlphaAnimation alpha = new AlphaAnimation(0.2F, 1.0f);
        alpha.setDuration(1000);
        view.startAnimation(alpha);
    }

    public static void onClickViewAnimation(View viewBtn){
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(
                viewBtn.getContext(),R.anim.on_click_view);
        viewBtn.startAnimation(myFadeInAnimation);
    }
}
