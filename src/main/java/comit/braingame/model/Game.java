/*
 * Common data of one game within a match: tag, duration, icon resource, weight, order in the
 * match, and a Result for each side. The argument constructors create both Results, which
 * changeHomeResultFor and changeAwayResultFor then update. The no-argument constructor leaves both
 * Results and the tag null.
 */
package comit.braingame.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import comit.braingame.R;
import comit.braingame.Util.GameWeight;

import java.io.Serializable;

public class Game implements Serializable {

    private String tag;
    private int duration;
    private int iconRes;
    private Result homeResult;
    private Result awayResult;
    private int orderInMatch;
    /**
     * NONE unless a constructor sets it; the argument constructors store whatever is passed, null
     * included.
     */
    private GameWeight weight=GameWeight.NONE;

    public Game() {
    }

    public Game(int duration, String tag, GameWeight weight) {

        this.tag = tag;
        this.duration = duration;
        homeResult = new Result();
        awayResult = new Result();
        this.weight=weight;

    }


    /**
     * Same as the three-argument form plus an icon resource id; getIcon ignores iconRes and looks
     * only at the tag.
     */
    public Game(int duration, String tag, int iconRes, GameWeight weight) {
        this(duration, tag, weight);
        this.iconRes = iconRes;
    }

    public String getTag() {
        return tag;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getDuration() {
        return duration;
    }

    public Result getHomeResult() {
        return homeResult;
    }

    public Result getAwayResult() {
        return awayResult;
    }

    public int getOrderInMatch() {
        return orderInMatch;
    }

    public void setOrderInMatch(int orderInMatch) {
        this.orderInMatch = orderInMatch;
    }

    public void changeHomeResultFor(int result){

        homeResult.changeResultFor(result);

    }

    public void changeAwayResultFor(int result){

        awayResult.changeResultFor(result);

    }

    /**
     * Maps the five known tags to their icon drawables and returns null for any other tag. The tag
     * must be non-null, because equals is called on it.
     */
    public Drawable getIcon(Context context){
        if (tag.equals("findNumberGame"))
        return ContextCompat.getDrawable(context, R.drawable.fn_game_ico_big_img);

        else if (tag.equals("dotsFlowGame"))
            return ContextCompat.getDrawable(context, R.drawable.mg_game_ico_big_img);

        else if (tag.equals("matchResultsGame"))
            return ContextCompat.getDrawable(context, R.drawable.er_game_ico_big_img);

        else if (tag.equals("overlayBoardGame"))
            return ContextCompat.getDrawable(context, R.drawable.ob_game_ico_big_img);

        else if (tag.equals("danceNumbersGame"))
            return ContextCompat.getDrawable(context, R.drawable.dance_numbers_ico);

        else return null;

    }

    public GameWeight getWeight() {
        return weight;
    }

    public void setWeight(GameWeight weight) {
        this.weight = weight;
    }

}
