/*
 * Holds one cell of the match-result grid and lets callers set the text, background colour or
 * drawable, and text colour of its expression text view. setAnimColor plays the shake animation on
 * the whole item. When the shake ends it resets the text view's background to the transparent
 * colour, so a highlight set just before the call is cleared afterwards.
 */
package comit.braingame.matchResultGame;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import comit.braingame.R;

public class MatchResultHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so the adapter can attach its tap listener straight to this text view.
     */
    TextView expressionTV;
    private Context context;
    private View itemView;


    public MatchResultHolder(@NonNull View itemView) {
        super(itemView);

        expressionTV = itemView.findViewById(R.id.expressionTV);
        context=itemView.getContext();
        this.itemView=itemView;
    }

    public void setExpression(String expression) {
        expressionTV.setText(expression);
    }

    public void setBackgroundColor(int color) {
        expressionTV.setBackgroundColor(color);
    }

    /**
     * Colour and drawable both replace the same text view background, so whichever setter runs
     * last decides what shows.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        expressionTV.setBackground(drawable);
    }

    public void setTextColor(int color) {
        expressionTV.setTextColor(color);
    }

    public void setAnimColor(){

        // The listener is attached after the animation starts, but its end callback still runs
        // later, so the background reset happens when the shake finishes.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        itemView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {

                setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }



}
