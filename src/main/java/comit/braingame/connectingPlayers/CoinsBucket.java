/*
 * Builds and animates the entry-coin display for a two-player match inside rootView. The
 * constructor reads the entry, prize and type of the match and converts a set of dimension
 * resources to pixels. create() then adds an entry label on each side, a hidden merged label and
 * glow in the centre, and a type-dependent pile of tagged coin views for "home" and "away".
 * mergingAnimation() finds those coins again by tag and starts staggered slide-and-spin animators
 * toward the centre. One away coin's start callback reveals the merged label and glow and runs the
 * number count-down and count-up, so create() must run on the same instance first.
 */
package comit.braingame.connectingPlayers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.model.MatchType;

/**
 * Holds no coin views itself: coins are found again through their tags, and only the three labels
 * and the glow are kept in fields. All positions are raw pixels derived from dimension resources,
 * so the layout and animation numbers scale with the device density rather than being fixed.
 */
public class CoinsBucket {
    /**
     * Taken from rootView in the constructor and used for every view, colour, drawable, font and
     * dimension lookup below.
     */
    private Context context;
    /**
     * Receives every label, glow and coin view. All views get RelativeLayout.LayoutParams with
     * RelativeLayout rules such as ALIGN_PARENT_RIGHT and CENTER_HORIZONTAL, so this parent is
     * expected to be a RelativeLayout.
     */
    private ViewGroup rootView;
    /**
     * Coins each player puts in. It is the starting text of both side labels, the start value of
     * their count-down, and half the end value of the merged count-up.
     */
    private int matchEntry;
    /**
     * Only used as the merged label's first text, before the count-up animator overwrites it.
     */
    private int matchPrize;
    /**
     * Shared duration in milliseconds for every coin move, the glow fade-in and both number
     * animators, so animations started together also end together.
     */
    public static final int TRANSLATION_COINS_ANIM_DURATION = 800;
    /**
     * Compared against "BASIC", "ADVANCE", "PROFESSIONAL" and "GENIUS" to pick the coin layout in
     * create() and the matching animation set in mergingAnimation(); "GENIUS" also lowers all
     * three labels. Any other string gets the labels but no coins and no animation, and a null
     * type throws on the first equals call.
     */
    private String matchType;
    private float homeCoinsCountNumberTopMargin;
    /**
     * Top margin of the merged label: player margin top + player height + one coin height +
     * translationYLong. With 20, 100, 30 and 200 px this is 350 px, and the side labels sit
     * translationYLong above it.
     */
    private float coinsMergeCountNumberTopMargin;
    /**
     * Vertical travel that every coin animation is built around. It is also the exact gap between
     * the side labels' top margin and the merged label's top margin, so coins move by the same
     * distance that separates the two label rows.
     */
    private float translationYLong;
    /**
     * Pixel size of one coin. Row steps, horizontal offsets, label padding and the GENIUS label
     * drop are all multiples of these two values.
     */
    private float coinWidth, coinHeight;
    /**
     * The four presentingPlayer values define where coin piles start. Every coin top margin begins
     * at height + margin top, and every horizontal coin margin is half of width plus side margin,
     * adjusted by fractions of a coin.
     */
    private float presentingPlayerHeight;
    private float presentingPlayerWidth;
    private float presentingPlayerMarginTop;
    private float presentingPlayerMarginLeftRight;
    /**
     * Loaded once in the constructor and reused for all three labels.
     */
    private Typeface rubikBlackTypeface;
    /**
     * Created hidden in createTextViews and shown in startAnimOfChangingCoinsBucketSize. Like the
     * three label fields below, it stays null until create() has run.
     */
    private ImageView coinsMergeGlowIV;
    /**
     * Centred label that counts up during the merge.
     */
    private TextView coinsMergeCountTV;
    /**
     * Away-side label that counts down from matchEntry to 0 and then fades out; homeCoinsCountTV
     * does the same on the home side.
     */
    private TextView awayCoinsCountTV;
    private TextView homeCoinsCountTV;


    /**
     * Copies the match data and resolves every dimension once, so later layout and animation code
     * works in plain float pixels. matchType_ must not be null, and rootView_ must already have a
     * context.
     */
    public CoinsBucket(ViewGroup rootView_, MatchType matchType_) {
        rootView = rootView_;
        matchEntry = matchType_.getMatchCoinsEntry();
        matchPrize= matchType_.getMatchCoinsPrize();
        context = rootView.getContext();
        matchType = matchType_.getType();
        presentingPlayerHeight = context.getResources().getDimension(R.dimen.presenting_player_height);
        presentingPlayerWidth = context.getResources().getDimension(R.dimen.presenting_player_width);
        presentingPlayerMarginTop = context.getResources().getDimension(R.dimen.presenting_player_margin_top);
        presentingPlayerMarginLeftRight = context.getResources().getDimension(R.dimen.presenting_player_margin_left_or_right);
        translationYLong = context.getResources().getDimension(R.dimen.translationYLong);
        coinWidth = context.getResources().getDimension(R.dimen.single_coin_width);
        coinHeight = context.getResources().getDimension(R.dimen.single_coin_height);
        // Worked example: margin top 20, player height 100, coin height 30 and translationYLong
        // 200 give 20 + 100 + 30 + 200 = 350 px.
        coinsMergeCountNumberTopMargin =  presentingPlayerMarginTop  + presentingPlayerHeight  + coinHeight + translationYLong;
        // Fetched once here so the three labels share one Typeface instance.
        rubikBlackTypeface = ResourcesCompat.getFont(context, R.font.rubik_black);
    }


    /**
     * Must run before mergingAnimation(), which looks up the coins by the tags set here and uses
     * the label fields filled here. Every call adds a new set of views, so calling it twice leaves
     * two coins with each tag and two sets of labels.
     */
    public void create() {
        // Labels are added before any coin, so coins added afterwards are drawn over the labels
        // wherever they overlap.
        createTextViews();
        // Each branch builds both sides with the same method. The player string only changes the
        // tag prefix and whether margins are taken from the left or the right edge.
        if(matchType.equals("BASIC")){
            createCoinsBucketForAmateurs("home");
            createCoinsBucketForAmateurs("away");
        }else if (matchType.equals("ADVANCE")){
            createCoinsBucketForAdvance("home");
            createCoinsBucketForAdvance("away");
        }else if(matchType.equals("PROFESSIONAL")){
            createCoinsBucketForSuper("home");
            createCoinsBucketForSuper("away");
        }else if(matchType.equals("GENIUS")){
            createCoinsBucketForProStar("home");
            createCoinsBucketForProStar("away");
        }
    }

    /**
     * Adds the two side labels (one per player, as wide as the player area) and the centred merged
     * label with its glow. The merged label and glow start INVISIBLE and are shown only when the
     * merge animation starts.
     */
    private void createTextViews(){
        RelativeLayout.LayoutParams coinsCountNumberHomeParams;
        homeCoinsCountTV = new TextView(context);
        // Giving the label the player area's width lets its centred gravity line the number up
        // with that area.
        coinsCountNumberHomeParams = new RelativeLayout.LayoutParams((int)presentingPlayerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // No alignment rule is set, so the home label is placed from the parent's left edge and
        // offset by the same side margin as the player area.
        coinsCountNumberHomeParams.leftMargin= (int) presentingPlayerMarginLeftRight;
        setSingleCoinsBucketTextViewStyle(homeCoinsCountTV, coinsCountNumberHomeParams);
        rootView.addView(homeCoinsCountTV, coinsCountNumberHomeParams);


        RelativeLayout.LayoutParams coinsCountNumberAwayParams;
        awayCoinsCountTV = new TextView(context);
        coinsCountNumberAwayParams = new RelativeLayout.LayoutParams((int)presentingPlayerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The away label mirrors the home label: it is pinned to the right edge and offset by the
        // side margin.
        coinsCountNumberAwayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        coinsCountNumberAwayParams.rightMargin= (int) presentingPlayerMarginLeftRight;
        // The style helper also writes the top margin into these params, which is why it is called
        // before addView.
        setSingleCoinsBucketTextViewStyle(awayCoinsCountTV, coinsCountNumberAwayParams);
        rootView.addView(awayCoinsCountTV, coinsCountNumberAwayParams);

        //Coin merge bucket views
        RelativeLayout.LayoutParams coinsCountNumberMergeParams;
        coinsMergeCountTV = new TextView(context);
        // Wrap-content width with CENTER_HORIZONTAL keeps the number centred whatever its digit
        // count during the count-up.
        coinsCountNumberMergeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        coinsCountNumberMergeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // GENIUS lowers the merged label by 1.5 coin heights. With the example values this is 350
        // + 45 = 395 px instead of 350 px.
        if(matchType.equals("GENIUS")) {
            coinsCountNumberMergeParams.topMargin = (int) (coinsMergeCountNumberTopMargin + coinHeight * 1.5f);
        }else{
            coinsCountNumberMergeParams.topMargin = (int) (coinsMergeCountNumberTopMargin);
        }
        // Placeholder text only; the first update of the count-up animator replaces it with a
        // value between 0 and twice matchEntry.
        coinsMergeCountTV.setText(String.valueOf(matchPrize));
        coinsMergeCountTV.setTypeface(rubikBlackTypeface);
        coinsMergeCountTV.setTextColor(ContextCompat.getColor(context, R.color.text_purple_taupe));
        coinsMergeCountTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.large_font_24));
        // The cast binds before the multiplication, so a coin height of 30.6 becomes 30 * 2 = 60
        // px of padding on every side.
        coinsMergeCountTV.setPadding((int) coinHeight * 2, (int) coinHeight * 2, (int) coinHeight * 2, (int) coinHeight * 2);
        // INVISIBLE rather than GONE keeps the label measured and laid out, so revealing it later
        // does not move other views.
        coinsMergeCountTV.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams coinsMergeGlowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        coinsMergeGlowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The glow is pinned to the bottom centre of rootView, independent of every coin and label
        // margin.
        coinsMergeGlowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        coinsMergeGlowIV = new ImageView(context);
        coinsMergeGlowIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_glow_img));
        // Shown together with the merged label in startAnimOfChangingCoinsBucketSize.
        coinsMergeGlowIV.setVisibility(View.INVISIBLE);

        //Adding all previous views to rootView
        rootView.addView(coinsMergeGlowIV, coinsMergeGlowParams);
        rootView.addView(coinsMergeCountTV, coinsCountNumberMergeParams);
    }

    /**
     * Shared look for both side labels, including their top margin written into the passed params.
     * The margin equals the merged label's margin minus translationYLong, which is margin top +
     * player height + one coin height. With the example values: 350 − 200 = 150 px, or 150 + 45 =
     * 195 px for GENIUS.
     */
    private void setSingleCoinsBucketTextViewStyle(TextView coinsCountNumberTV, RelativeLayout.LayoutParams coinsCountNumberParams){
        if(matchType.equals("GENIUS")) {
            coinsCountNumberParams.topMargin = (int) (coinsMergeCountNumberTopMargin- translationYLong + (coinHeight * 1.5));
        }else{
            coinsCountNumberParams.topMargin = (int) ( coinsMergeCountNumberTopMargin- translationYLong );
        }
        coinsCountNumberTV.setGravity(Gravity.CENTER);
        // Both side labels start at matchEntry, matching the first value of the count-down
        // animator.
        coinsCountNumberTV.setText(String.valueOf(matchEntry));
        coinsCountNumberTV.setTypeface(rubikBlackTypeface);
        coinsCountNumberTV.setTextColor(ContextCompat.getColor(context, R.color.text_purple_taupe));
        // Each side label gets its own background drawable instance from ContextCompat.
        coinsCountNumberTV.setBackground(ContextCompat.getDrawable(context, R.drawable.coins_single_bucket_size_background));
        coinsCountNumberTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.medium_font_18));
        // Same truncate-then-double padding as the merged label, so all three labels have equal
        // padding.
        coinsCountNumberTV.setPadding((int) coinHeight * 2, (int) coinHeight * 2, (int) coinHeight * 2, (int) coinHeight * 2);
    }

    /**
     * BASIC layout with three coins per side: two back coins on one row, then one front coin half
     * a coin lower. Each coin's margin is set on the layout params and also passed to
     * setLeftMargin or setRightMargin on the CoinImageView. The move methods build their X targets
     * from getHorisontalMargin.
     */
    @SuppressLint("NewApi")
    private void createCoinsBucketForAmateurs(String player){
        //Coins for players behind the buckets
        for (int i = 0; i < 2; i++){
            // CoinImageView is used rather than a plain ImageView because the move methods call
            // getHorisontalMargin on the coins they find.
            CoinImageView backCoinIV = new CoinImageView(context);
            // Tags follow upper-cased player + "_BACK_COIN_" + index. For example "home" with i =
            // 1 gives "HOME_BACK_COIN_1", and the move methods look coins up by exactly these
            // strings.
            backCoinIV.setTag(player.toUpperCase().concat("_").concat("BACK_COIN_").concat(String.valueOf(i)));
            backCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams backCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // For i = 0, coinHeight * 2 / 2 puts the coin one coin height below the bottom of the
            // player area; both branches below assign the margin again.
            backCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (2-i)/2));
            int horizontalMargin;
            if(i==1){
                // For i = 1, coinHeight * (3 − 1) / 2 is again one coin height, so both back coins
                // share a row. The second coin differs only by its tilt and its wider margin.
                backCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (3-i)/2));
                // The cast covers the whole sum before the integer division. With width 100, side
                // margin 16 and coin width 30: (int) 158.0 / 2 = 79 px, against 58 px for i = 0.
                // That places this coin 21 px farther from the side edge.
                horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight + coinWidth * 1.4)/2;
                if(player.equals("home")) {
                    // The tilt is mirrored: +30° for home and −30° for away. The merge animation
                    // later rotates each coin from its current angle to 360°.
                    backCoinIV.setRotation(30);
                }else{
                    backCoinIV.setRotation(-30);

                }
            }else{
                backCoinParams.topMargin = (int) ( presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (2-i)/2));
                // For i = 0: (int) 116.0 / 2 = 58 px with the example values.
                horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight)/2;
            }
            // Only "home" is placed from the left edge; any other player string is mirrored onto
            // the right edge.
            if(player.equals("home")) {
                backCoinParams.leftMargin = horizontalMargin;
                backCoinIV.setLeftMargin(horizontalMargin);
            }else{
                backCoinParams.rightMargin = horizontalMargin;
                backCoinIV.setRightMargin(horizontalMargin);
                backCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // Back coins are added before the front coin, so the front coin is drawn over them.
            rootView.addView(backCoinIV, backCoinParams);
        }
        //Coins for players in the buckets
        for (int i = 0; i < 1; i++){
            // The loop runs once; it creates the single BASIC front coin, tagged HOME_FRONT_COIN_0
            // or AWAY_FRONT_COIN_0.
            CoinImageView frontCoinIV = new CoinImageView(context);
            frontCoinIV.setTag(player.toUpperCase().concat("_").concat("FRONT_COIN_").concat(String.valueOf(i)));
            frontCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams frontCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // coinHeight * 3 / 2 puts the front coin 1.5 coin heights down, half a coin below the
            // back row.
            frontCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (3-i)/2));
            // With the example values, (100 + 16 − 30) / 2 = 43 px. That is half a coin width
            // nearer the side edge than back coin 0 at 58 px.
            int horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight - coinWidth) / 2;
            if(player.equals("home")) {
                frontCoinParams.leftMargin = horizontalMargin;
                frontCoinIV.setLeftMargin(horizontalMargin);
            }else{
                frontCoinParams.rightMargin = horizontalMargin;
                frontCoinIV.setRightMargin(horizontalMargin);
                frontCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // Added last, so this coin is drawn on top of the BASIC pile.
            rootView.addView(frontCoinIV, frontCoinParams);
        }
    }



    /**
     * ADVANCE layout with five coins per side: three back coins stepping upward, then two front
     * coins on one lower row. Every horizontal margin is widened by a quarter coin, for example
     * (int) (30 * 0.25) = 7 px.
     */
    @SuppressLint("NewApi")
    private void createCoinsBucketForAdvance(String player){
        //Coins for players behind the buckets

        int bucketWidthRadius = (int) (coinWidth * 0.25);
        // Back coins, tagged "<PLAYER>_BACK_COIN_0" to "_2".
        for (int i = 0; i < 3; i++){
            CoinImageView backCoinIV = new CoinImageView(context);
            backCoinIV.setTag(player.toUpperCase().concat("_").concat("BACK_COIN_").concat(String.valueOf(i)));
            backCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams backCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Rows come out at 1.5, 1.0 and 0.5 coin heights below the player area for i = 0, 1
            // and 2, so each later back coin sits higher than the previous one.
            backCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (3-i)/2));

            int horizontalMargin;
            // With the example values the margin is (int) 116.0 / 2 = 58 px, which becomes 65 px
            // after the quarter-coin widening below.
            if(i==2){
                horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight)/2;
            }else{
                backCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (3-i)/2));
                horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight)/2;
            }
            //Widen the bucket by a quarter of a coin
            horizontalMargin = horizontalMargin + bucketWidthRadius;
            // Only "away" and "home" are handled here. Any other string would leave the coin with
            // no margin and no right alignment.
            if(player.equals("away")) {
                backCoinParams.rightMargin = horizontalMargin;
                backCoinIV.setRightMargin(horizontalMargin);
                backCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }else if(player.equals("home")){
                backCoinParams.leftMargin= horizontalMargin;
                backCoinIV.setLeftMargin(horizontalMargin);
            }
            // Back coins go in first, so the two front coins added next are drawn over them.
            rootView.addView(backCoinIV, backCoinParams);
        }
        //Coins for players in the buckets
        for (int i = 0; i < 2; i++){
            CoinImageView frontCoinIV = new CoinImageView(context);
            frontCoinIV.setTag(player.toUpperCase().concat("_").concat("FRONT_COIN_").concat(String.valueOf(i)));
            frontCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams frontCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int horizontalMargin;
            if(i==1){
                // For i = 1, coinHeight * (5 − 1) / 2 is 2 coin heights, the same row as front
                // coin 0 (4 / 2). This coin uses the back-coin margin and a ±10° tilt instead.
                frontCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (5-i)/2));
                horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight) / 2;
                if(player.equals("home")) {
                    // Mirrored tilt: +10° for home and −10° for away; the merge rotation ends both
                    // at 360°.
                    frontCoinIV.setRotation(10);
                }else{
                    frontCoinIV.setRotation(-10);
                }
            }else{
                frontCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (4-i)/2));
                // For i = 0 the margin is (116 − 30) / 2 = 43 px, or 50 px after the widening,
                // half a coin nearer the edge than front coin 1 at 65 px.
                horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight - coinWidth) / 2;
            }

            //Widen the bucket by a quarter of a coin
            horizontalMargin = horizontalMargin + bucketWidthRadius;
            if(player.equals("away")) {
                frontCoinParams.rightMargin = horizontalMargin;
                frontCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                frontCoinIV.setRightMargin(horizontalMargin);
            }else if(player.equals("home")) {
                frontCoinParams.leftMargin = horizontalMargin;
                frontCoinIV.setLeftMargin(horizontalMargin);
            }
            // Each front coin is added after all back coins, so it is drawn on top of them.
            rootView.addView(frontCoinIV, frontCoinParams);
        }
    }

    /**
     * PROFESSIONAL layout with eight coins per side: one back coin, three middle coins and four
     * front coins. The groups are added in that order, so each later group is drawn over the
     * earlier ones. Horizontal margins grow by half a coin per group: 43, 58 and 73 px with the
     * example values.
     */
    @SuppressLint("NewApi")
    private void createCoinsBucketForSuper(String player){
        //Coins for players behind the buckets
        for (int i = 0; i < 1; i++){
            CoinImageView backCoinIV = new CoinImageView(context);
            backCoinIV.setTag(player.toUpperCase().concat("_").concat("BACK_COIN_").concat(String.valueOf(i)));
            backCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams backCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // (1 + 1.5 − 0) / 2 gives 1.25 coin heights below the player area for the single back
            // coin.
            backCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (1 + 1.5- i) / 2));
            // (100 + 16 − 30) / 2 = 43 px with the example values.
            int horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight - coinWidth) / 2;
            if(player.equals("home")) {
                backCoinParams.leftMargin = horizontalMargin;
                backCoinIV.setLeftMargin(horizontalMargin);
            }else{
                backCoinParams.rightMargin = horizontalMargin;
                backCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                backCoinIV.setRightMargin(horizontalMargin);
            }
            rootView.addView(backCoinIV, backCoinParams);
        }
        // Middle coins, tagged "<PLAYER>_MIDDLE_COIN_0" to "_2". All three get the same horizontal
        // margin, which the move methods rely on when they measure from middle coin 0.
        for (int i = 0; i < 3; i++){
            CoinImageView middleCoinIV = new CoinImageView(context);
            middleCoinIV.setTag(player.toUpperCase().concat("_").concat("MIDDLE_COIN_").concat(String.valueOf(i)));
            middleCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams middleCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            middleCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (3 + 0.5- i) / 2));
            // Middle rows come out at 1.5, 1.0 and 0.5 coin heights for i = 0, 1 and 2.
            middleCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (3-i)/2));
            // (100 + 16) / 2 = 58 px with the example values.
            int horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight)/2;
            if(player.equals("home")) {
                middleCoinParams.leftMargin = horizontalMargin;
                middleCoinIV.setLeftMargin(horizontalMargin);
            }else{
                middleCoinParams.rightMargin = horizontalMargin;
                middleCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                middleCoinIV.setRightMargin(horizontalMargin);
            }
            rootView.addView(middleCoinIV, middleCoinParams);
        }
        //Coins for players in the buckets
        for (int i = 0; i < 4; i++){
            CoinImageView frontCoinIV = new CoinImageView(context);
            frontCoinIV.setTag(player.toUpperCase().concat("_").concat("FRONT_COIN_").concat(String.valueOf(i)));
            frontCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams frontCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Rows at 2.0, 1.5, 1.0 and 0.5 coin heights for i = 0 to 3, so the front column is
            // the tallest in this layout.
            frontCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (4-i)/2));
            frontCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (4-i)/2));
            // (100 + 16 + 30) / 2 = 73 px with the example values, half a coin farther from the
            // edge than the middle column.
            int horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight+coinWidth)/2;
            if(player.equals("home")) {
                frontCoinParams.leftMargin = horizontalMargin;
                frontCoinIV.setLeftMargin(horizontalMargin);
            }else{
                frontCoinParams.rightMargin = horizontalMargin;
                frontCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                frontCoinIV.setRightMargin(horizontalMargin);
            }
            rootView.addView(frontCoinIV, frontCoinParams);
        }
    }

    /**
     * GENIUS layout with thirteen coins per side: three back, four middle and six front coins. It
     * uses the same 43, 58 and 73 px column margins as PROFESSIONAL, with more rows. Both side
     * labels and the merged label sit 1.5 coin heights lower for this type.
     */
    @SuppressLint("NewApi")
    private void createCoinsBucketForProStar(String player){
        //Coins for players behind the buckets
        for (int i = 0; i < 3; i++){
            CoinImageView backCoinIV = new CoinImageView(context);
            backCoinIV.setTag(player.toUpperCase().concat("_").concat("BACK_COIN_").concat(String.valueOf(i)));
            backCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams backCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Back rows at 2.25, 1.75 and 1.25 coin heights for i = 0, 1 and 2.
            backCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (3 + 1.5- i) / 2));
            // (100 + 16 − 30) / 2 = 43 px with the example values, shared by all three back coins.
            int horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight - coinWidth) / 2;
            if(player.equals("home")) {
                backCoinParams.leftMargin = horizontalMargin;
                backCoinIV.setLeftMargin(horizontalMargin);
            }else{
                backCoinParams.rightMargin = horizontalMargin;
                backCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                backCoinIV.setRightMargin(horizontalMargin);
            }
            rootView.addView(backCoinIV, backCoinParams);
        }
        for (int i = 0; i < 4; i++){
            CoinImageView middleCoinIV = new CoinImageView(context);
            middleCoinIV.setTag(player.toUpperCase().concat("_").concat("MIDDLE_COIN_").concat(String.valueOf(i)));
            middleCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams middleCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Middle rows at 2.6, 2.1, 1.6 and 1.1 coin heights for i = 0 to 3.
            middleCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (4 + 1.2- i) / 2));
            // 58 px with the example values, shared by all four middle coins.
            int horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight)/2;
            if(player.equals("home")) {
                middleCoinParams.leftMargin = horizontalMargin;
                middleCoinIV.setLeftMargin(horizontalMargin);
            }else{
                middleCoinParams.rightMargin = horizontalMargin;
                middleCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                middleCoinIV.setRightMargin(horizontalMargin);
            }
            rootView.addView(middleCoinIV, middleCoinParams);
        }
        //Coins for players in the buckets
        for (int i = 0; i < 6; i++){
            CoinImageView frontCoinIV = new CoinImageView(context);
            frontCoinIV.setTag(player.toUpperCase().concat("_").concat("FRONT_COIN_").concat(String.valueOf(i)));
            frontCoinIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.single_coin));
            RelativeLayout.LayoutParams frontCoinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Front rows run from 3.0 down to 0.5 coin heights in half-coin steps for i = 0 to 5,
            // the tallest stack of any layout.
            frontCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (6-i)/2));
            frontCoinParams.topMargin = (int) (presentingPlayerHeight + presentingPlayerMarginTop + (coinHeight * (6-i)/2));
            // 73 px with the example values, shared by all six front coins.
            int horizontalMargin = (int) (presentingPlayerWidth + presentingPlayerMarginLeftRight+coinWidth)/2;
            if(player.equals("home")) {
                frontCoinParams.leftMargin = horizontalMargin;
                frontCoinIV.setLeftMargin(horizontalMargin);
            }else{
                frontCoinParams.rightMargin = horizontalMargin;
                frontCoinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                frontCoinIV.setRightMargin(horizontalMargin);
            }
            // Front coins are added last, so they are drawn over the back and middle columns.
            rootView.addView(frontCoinIV, frontCoinParams);
        }
    }

    /**
     * Requires a prior create() with the same type on this instance. Without it, findViewWithTag
     * returns null and the first getHorisontalMargin call throws NullPointerException. All
     * animators are started in one pass; what the user sees in sequence comes from each animator's
     * start delay.
     */
    public void mergingAnimation() {
        if(matchType.equals("BASIC")){
            // The home animators are started first, but only the away method attaches the listener
            // that starts the labels, glow and number animations.
            moveHomeCoinsForAmateurs();
            moveAwayCoinsAmateurs();
        }else if (matchType.equals("ADVANCE")){
            moveHomeCoinsForAdvance();
            moveAwayCoinsAdvance();
        }else if(matchType.equals("PROFESSIONAL")){
            moveHomeCoinsForSuper();
            moveAwayCoinsSuper();
        }else if (matchType.equals("GENIUS")){
            moveHomeCoinsForProStar();
            moveAwayCoinsProStar();
        }
    }

    //METHOD TO BE CALLED PROGRAMMATICALLY IN THE ANIMATION LISTENER
    private void startAnimOfChangingCoinsBucketSize() {
        // Runs from the start callback of one away coin animator in each layout, so the glow and
        // merged label appear as that coin begins to move. Each call starts a new set of animators
        // and listeners; nothing here cancels an earlier set.
        coinsMergeCountTV.setVisibility(View.VISIBLE);
        coinsMergeGlowIV.setVisibility(View.VISIBLE);

        //Prepare animation for fading glow ImageView
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // The fade-in lasts as long as a coin move. The glow's VISIBLE state was set just above,
        // so it stays shown after this view animation ends.
        fadeIn.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        coinsMergeGlowIV.startAnimation(fadeIn);

        //Start animation for counting the players' textViews down from the match entry to 0
        ValueAnimator changeCoinBucketSizeAnim = ValueAnimator.ofInt(matchEntry, 0);
        // The count-down runs from matchEntry to 0; with an entry of 50 the side labels show 50
        // down to 0 over 800 ms.
        changeCoinBucketSizeAnim.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        changeCoinBucketSizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, so both labels show whole numbers only.
                homeCoinsCountTV.setText(String.valueOf(animation.getAnimatedValue()));
                awayCoinsCountTV.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        // The end listener is attached after start(). It still receives onAnimationEnd, since the
        // end comes 800 ms later.
        changeCoinBucketSizeAnim.start();
        changeCoinBucketSizeAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // ViewPropertyAnimator runs without an explicit start(). Both side labels fade to
                // alpha 0 over 200 ms but stay VISIBLE and keep their place in the layout.
                homeCoinsCountTV.animate().alpha(0.0f).setDuration(200);
                awayCoinsCountTV.animate().alpha(0.0f).setDuration(200);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        //Start animation for counting the merged textView up from 0 to twice the match entry
        ValueAnimator changeMergeCoinBucketSizeAnim = ValueAnimator.ofInt(0, matchEntry*2);
        // The count-up runs from 0 to twice matchEntry, for example 0 to 100 for an entry of 50.
        // The final number therefore depends only on matchEntry, not on matchPrize.
        changeMergeCoinBucketSizeAnim.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        changeMergeCoinBucketSizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                coinsMergeCountTV.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        // Started right after the count-down, so the merged number rises while the side numbers
        // fall over the same 800 ms.
        changeMergeCoinBucketSizeAnim.start();
    }

    /**
     * Moves the three BASIC home coins toward the centre, each shifted by translationYLong and
     * spun to 360°. X targets are the half screen width minus front coin 0's margin minus a
     * multiple of the coin width.
     */
    private void moveHomeCoinsForAmateurs(){
        //Moving the HOME PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        // These tags must match the ones createCoinsBucketForAmateurs built for "home".
        CoinImageView homeFrontCoinToMove0 = rootView.findViewWithTag("HOME_FRONT_COIN_0");
        CoinImageView homeBackCoinToMove0 = rootView.findViewWithTag("HOME_BACK_COIN_0");
        CoinImageView homeBackCoinToMove1 = rootView.findViewWithTag("HOME_BACK_COIN_1");

        // A single-value rotation holder animates from the coin's current rotation to 360°. The
        // tilted back coin 1 turns 330° and ends level, the others turn a full circle. The same
        // holder is passed to all three animators.
        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);

        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder homeFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX",
                (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()-coinWidth));
        // translationX example: 540 − 43 − 30 = 467 px. The front coin's left edge then moves from
        // 43 to 510 px, one coin width left of x = 540 if rootView is as wide as the screen.
        PropertyValuesHolder homeFrontCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong));
        ObjectAnimator frontCoinMovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove0, homeFrontCoin0Xholder, homeFrontCoin0Yholder, coinRotate);
        frontCoinMovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        // Start delays of 300, 400 and 500 ms make the three coins leave one after another.
        frontCoinMovingToMiddle.setStartDelay(300);
        frontCoinMovingToMiddle.start();

        // Measured from front coin 0's margin: 540 − 43 − 15 = 482 px with the example values.
        PropertyValuesHolder homeBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()-coinWidth/2f));
        PropertyValuesHolder homeBackCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong));
        ObjectAnimator homeBackCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove0, homeBackCoin0Xholder, homeBackCoin0Yholder, coinRotate);
        homeBackCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoin0MovingToMiddle.setStartDelay(400);
        homeBackCoin0MovingToMiddle.start();

        // Also measured from front coin 0's margin: 540 − 43 − 60 = 437 px.
        PropertyValuesHolder homeBackCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()-coinWidth*2));
        PropertyValuesHolder homeBackCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong));
        ObjectAnimator homeBackCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove1, homeBackCoin1Xholder, homeBackCoin1Yholder, coinRotate);
        homeBackCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoin1MovingToMiddle.setStartDelay(500);
        homeBackCoin1MovingToMiddle.start();
    }

    /**
     * Mirror of the home move for the BASIC away coins. X translations are negated because these
     * coins are placed from the right edge. The front coin's start callback triggers the number
     * and glow animations.
     */
    private void moveAwayCoinsAmateurs(){
        //Moving the AWAY PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        CoinImageView awayFrontCoinToMove0 = rootView.findViewWithTag("AWAY_FRONT_COIN_0");
        CoinImageView awayBackCoinToMove0 = rootView.findViewWithTag("AWAY_BACK_COIN_0");
        CoinImageView awayBackCoinToMove1 = rootView.findViewWithTag("AWAY_BACK_COIN_1");

        // Shared by front coin 0 and back coin 0, so both move by exactly translationYLong.
        final PropertyValuesHolder awayCoinYholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong));
        // Back coin 1 ends half a coin height short of the others' vertical offset:
        // translationYLong − coinHeight / 2.
        PropertyValuesHolder awayCoinYholderCoinsSizeMerged = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight/2f)));
        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);


        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder awayFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth));
        // translationX example: −(540 − 43 − 30) = −467 px, moving the coin leftward from the
        // right edge toward the centre.
        ObjectAnimator awayFrontCoinMovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove0, awayFrontCoin0Xholder, awayCoinYholder, coinRotate);
        awayFrontCoinMovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoinMovingToMiddle.setStartDelay(300);
        awayFrontCoinMovingToMiddle.start();
        // Only onAnimationStart does anything: it starts the labels, glow and count animations
        // together with this coin's move. The other three callbacks are empty.
        awayFrontCoinMovingToMiddle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startAnimOfChangingCoinsBucketSize();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Same target as the front coin, −467 px with the example values, but started 100 ms
        // later.
        PropertyValuesHolder awayBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth));
        ObjectAnimator awayBackCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove0, awayBackCoin0Xholder, awayCoinYholder, coinRotate);
        awayBackCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoin0MovingToMiddle.setStartDelay(400);
        awayBackCoin0MovingToMiddle.start();

        // −(540 − 43 − 54) = −443 px, so back coin 1 stops 24 px short of the other two.
        PropertyValuesHolder awayBackCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth * 1.8f));
        ObjectAnimator awayBackCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove1, awayBackCoin1Xholder, awayCoinYholderCoinsSizeMerged, coinRotate);
        awayBackCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoin1MovingToMiddle.setStartDelay(500);
        awayBackCoin1MovingToMiddle.start();
    }

    /**
     * Moves the five ADVANCE home coins. Vertical targets spread from translationYLong − one coin
     * height to translationYLong + one coin height, so the coins land as a pile rather than on one
     * line. Delays alternate between 300, 400 and 500 ms.
     */
    private void moveHomeCoinsForAdvance(){
        //Moving the HOME PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        // Tags must match the ones createCoinsBucketForAdvance built for "home".
        CoinImageView homeFrontCoinToMove0 = rootView.findViewWithTag("HOME_FRONT_COIN_0");
        CoinImageView homeFrontCoinToMove1 = rootView.findViewWithTag("HOME_FRONT_COIN_1");
        CoinImageView homeBackCoinToMove0 = rootView.findViewWithTag("HOME_BACK_COIN_0");
        CoinImageView homeBackCoinToMove1 = rootView.findViewWithTag("HOME_BACK_COIN_1");
        CoinImageView homeBackCoinToMove2 = rootView.findViewWithTag("HOME_BACK_COIN_2");

        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);

        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder homeFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()));
        // Front coin 0: X = 540 − 50 = 490 px with the widened example margin; Y =
        // translationYLong − half a coin.
        PropertyValuesHolder homeFrontCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight/2f)));
        ObjectAnimator homeFrontCoinMovingToMiddleSingle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove0, homeFrontCoin0Xholder, homeFrontCoin0Yholder, coinRotate);
        homeFrontCoinMovingToMiddleSingle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoinMovingToMiddleSingle.setStartDelay(400);
        homeFrontCoinMovingToMiddleSingle.start();


        // Front coin 1 is measured from its own margin: 540 − 65 = 475 px, and it rises a full
        // coin height less than translationYLong.
        PropertyValuesHolder homeFrontCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth / 2 - homeFrontCoinToMove1.getHorisontalMargin()));
        PropertyValuesHolder homeFrontCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight)));
        ObjectAnimator homeFrontCoinMovingToMiddleDouble = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove1, homeFrontCoin1Xholder, homeFrontCoin1Yholder, coinRotate);
        homeFrontCoinMovingToMiddleDouble.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoinMovingToMiddleDouble.setStartDelay(300);
        homeFrontCoinMovingToMiddleDouble.start();


        // All three back coins are measured from front coin 0's margin. Back coin 0: 540 − 50 − 30
        // = 460 px; Y = translationYLong − one coin.
        PropertyValuesHolder homeBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()-coinWidth));
        PropertyValuesHolder homeBackCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight)));
        ObjectAnimator homeBackCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove0, homeBackCoin0Xholder, homeBackCoin0Yholder, coinRotate);
        homeBackCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoinMovingToMiddle0.setStartDelay(400);
        homeBackCoinMovingToMiddle0.start();

        // Back coin 1: same 460 px X as back coin 0, but its Y offset is half a coin beyond
        // translationYLong.
        PropertyValuesHolder homeBackCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()-coinWidth));
        PropertyValuesHolder homeBackCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight/2f)));
        ObjectAnimator homeBackCoinMovingToMiddle1 = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove1, homeBackCoin1Xholder, homeBackCoin1Yholder, coinRotate);
        homeBackCoinMovingToMiddle1.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoinMovingToMiddle1.setStartDelay(500);
        homeBackCoinMovingToMiddle1.start();

        // Back coin 2: 540 − 50 − 45 = 445 px, with Y a full coin beyond translationYLong.
        PropertyValuesHolder homeBackCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()-coinWidth * 1.5f));
        PropertyValuesHolder homeBackCoin2Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight)));
        ObjectAnimator homeBackCoinMovingToMiddle2 = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove2, homeBackCoin2Xholder, homeBackCoin2Yholder, coinRotate);
        homeBackCoinMovingToMiddle2.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoinMovingToMiddle2.setStartDelay(300);
        homeBackCoinMovingToMiddle2.start();
    }

    /**
     * Mirror of the ADVANCE home move with negated X. The start callback of front coin 0 drives
     * the numbers; that coin has a 500 ms delay, the longest on this side.
     */
    private void moveAwayCoinsAdvance(){
        //Moving the AWAY PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        CoinImageView awayFrontCoinToMove0 = rootView.findViewWithTag("AWAY_FRONT_COIN_0");
        CoinImageView awayFrontCoinToMove1 = rootView.findViewWithTag("AWAY_FRONT_COIN_1");
        CoinImageView awayBackCoinToMove0 = rootView.findViewWithTag("AWAY_BACK_COIN_0");
        CoinImageView awayBackCoinToMove1 = rootView.findViewWithTag("AWAY_BACK_COIN_1");
        CoinImageView awayBackCoinToMove2 = rootView.findViewWithTag("AWAY_BACK_COIN_2");

        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);

        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder awayFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth));
        // Front coin 0: X = −(540 − 50 − 30) = −460 px; Y = translationYLong − 1.5 coins.
        PropertyValuesHolder awayFrontCoinYholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 1.5f)));
        ObjectAnimator awayFrontCoinMovingToMiddleSingle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove0, awayFrontCoin0Xholder, awayFrontCoinYholder, coinRotate);
        awayFrontCoinMovingToMiddleSingle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoinMovingToMiddleSingle.setStartDelay(500);
        awayFrontCoinMovingToMiddleSingle.start();
        // As in the BASIC away move, only the start callback is used; it calls
        // startAnimOfChangingCoinsBucketSize.
        awayFrontCoinMovingToMiddleSingle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startAnimOfChangingCoinsBucketSize();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // Front coin 1: −(540 − 65 − 24) = −451 px; Y = translationYLong − half a coin; delay 350
        // ms.
        PropertyValuesHolder awayFrontCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth / 2 - awayFrontCoinToMove1.getHorisontalMargin()-coinWidth * 0.8f));
        PropertyValuesHolder awayFrontCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight/2f)));
        ObjectAnimator awayFrontMovingToMiddleDouble = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove1, awayFrontCoin1Xholder, awayFrontCoin1Yholder, coinRotate);
        awayFrontMovingToMiddleDouble.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontMovingToMiddleDouble.setStartDelay(350);
        awayFrontMovingToMiddleDouble.start();


        // Back coin 0 shares front coin 0's target: −460 px and translationYLong − 1.5 coins.
        PropertyValuesHolder awayBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth));
        PropertyValuesHolder awayBackMovingToMiddle0 = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 1.5f)));
        ObjectAnimator awayBackCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove0, awayBackCoin0Xholder, awayBackMovingToMiddle0, coinRotate);
        awayBackCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoinMovingToMiddle0.setStartDelay(400);
        awayBackCoinMovingToMiddle0.start();

        // Back coin 1: −(540 − 50 − 39) = −451 px; Y = translationYLong + one coin.
        PropertyValuesHolder awayBackCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth * 1.3f));
        PropertyValuesHolder awayBackCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight)));
        ObjectAnimator awayBackCoinMovingToMiddle1 = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove1, awayBackCoin1Xholder, awayBackCoin1Yholder, coinRotate);
        awayBackCoinMovingToMiddle1.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoinMovingToMiddle1.setStartDelay(350);
        awayBackCoinMovingToMiddle1.start();

        // Back coin 2: −(540 − 50 − 15) = −475 px; Y = translationYLong + half a coin; delay 500
        // ms.
        PropertyValuesHolder awayBackCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth * 0.5f));
        PropertyValuesHolder awayBackCoin2Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight/2f)));
        ObjectAnimator awayBackCoinMovingToMiddle2 = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove2, awayBackCoin2Xholder, awayBackCoin2Yholder, coinRotate);
        awayBackCoinMovingToMiddle2.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoinMovingToMiddle2.setStartDelay(500);
        awayBackCoinMovingToMiddle2.start();
    }


    /**
     * Moves the eight PROFESSIONAL home coins. The front column and the back coin aim at half the
     * screen width, while front coin 3 and the middle column aim at a third of it, splitting the
     * pile into two landing groups.
     */
    private void moveHomeCoinsForSuper(){
        //Moving the HOME PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        // Tags must match the ones createCoinsBucketForSuper built for "home".
        CoinImageView homeFrontCoinToMove0 = rootView.findViewWithTag("HOME_FRONT_COIN_0");
        CoinImageView homeFrontCoinToMove1 = rootView.findViewWithTag("HOME_FRONT_COIN_1");
        CoinImageView homeFrontCoinToMove2 = rootView.findViewWithTag("HOME_FRONT_COIN_2");
        CoinImageView homeFrontCoinToMove3 = rootView.findViewWithTag("HOME_FRONT_COIN_3");
        CoinImageView homeMiddleCoinToMove0 = rootView.findViewWithTag("HOME_MIDDLE_COIN_0");
        CoinImageView homeMiddleCoinToMove1 = rootView.findViewWithTag("HOME_MIDDLE_COIN_1");
        CoinImageView homeMiddleCoinToMove2 = rootView.findViewWithTag("HOME_MIDDLE_COIN_2");
        CoinImageView homeBackCoinToMove0 = rootView.findViewWithTag("HOME_BACK_COIN_0");

        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);

        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder homeFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()+coinWidth*0.5f));
        // Front coins 0 to 2 share a margin, so each gets 540 − 73 + 15 = 482 px with the example
        // values. This Y holder (translationYLong) is reused by the three middle coins.
        PropertyValuesHolder homeFrontCoinYholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong));
        ObjectAnimator homeFrontCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove0, homeFrontCoin0Xholder, homeFrontCoinYholder, coinRotate);
        homeFrontCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoin0MovingToMiddle.setStartDelay(400);
        homeFrontCoin0MovingToMiddle.start();


        PropertyValuesHolder homeFrontCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove1.getHorisontalMargin()+coinWidth*0.5f));
        ObjectAnimator homeFrontCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove1, homeFrontCoin1Xholder, homeFrontCoinYholder, coinRotate);
        homeFrontCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoin1MovingToMiddle.setStartDelay(400);
        homeFrontCoin1MovingToMiddle.start();

        PropertyValuesHolder homeFrontCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove2.getHorisontalMargin()+coinWidth*0.5f));
        ObjectAnimator homeFrontCoin2MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove2, homeFrontCoin2Xholder, homeFrontCoinYholder, coinRotate);
        homeFrontCoin2MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoin2MovingToMiddle.setStartDelay(400);
        homeFrontCoin2MovingToMiddle.start();

        // deviceWidth / 3 is integer division; 1080 gives 360. Front coin 3: 360 − 73 + 36 = 323
        // px; Y = translationYLong − half a coin.
        PropertyValuesHolder homeFrontCoin3Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth / 3 - homeFrontCoinToMove3.getHorisontalMargin()+coinWidth*1.2f));
        PropertyValuesHolder homeFrontCoin3Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 0.5f)));
        ObjectAnimator homeFrontCoinMovingToMiddle3 = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove3, homeFrontCoin3Xholder, homeFrontCoin3Yholder, coinRotate);
        homeFrontCoinMovingToMiddle3.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoinMovingToMiddle3.setStartDelay(400);
        homeFrontCoinMovingToMiddle3.start();


        // Middle coins: 360 − 58 + 30 = 332 px. All three use middle coin 0's margin, which equals
        // theirs because create gives the middle column one margin.
        PropertyValuesHolder homeMiddleCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/3 - homeMiddleCoinToMove0.getHorisontalMargin()+coinWidth*1f));
        ObjectAnimator homeMiddleCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeMiddleCoinToMove0, homeMiddleCoin0Xholder, homeFrontCoinYholder, coinRotate);
        homeMiddleCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        // The middle column starts at 300 ms, before the 400 ms front coins.
        homeMiddleCoin0MovingToMiddle.setStartDelay(300);
        homeMiddleCoin0MovingToMiddle.start();

        PropertyValuesHolder homeMiddleCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/3 - homeMiddleCoinToMove0.getHorisontalMargin()+coinWidth*1f));
        ObjectAnimator homeMiddleCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeMiddleCoinToMove1, homeMiddleCoin1Xholder, homeFrontCoinYholder, coinRotate);
        homeMiddleCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeMiddleCoin1MovingToMiddle.setStartDelay(300);
        homeMiddleCoin1MovingToMiddle.start();

        PropertyValuesHolder homeMiddleCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/3 - homeMiddleCoinToMove0.getHorisontalMargin()+coinWidth*1f));
        ObjectAnimator homeMiddleCoin2MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeMiddleCoinToMove2, homeMiddleCoin2Xholder, homeFrontCoinYholder, coinRotate);
        homeMiddleCoin2MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeMiddleCoin2MovingToMiddle.setStartDelay(300);
        homeMiddleCoin2MovingToMiddle.start();

        // The back coin is measured from front coin 0's margin: 482 px with the example values.
        // Its Y is translationYLong + 0.7 coins, and it starts at 300 ms.
        PropertyValuesHolder homeBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()+coinWidth*0.5f));
        PropertyValuesHolder homeBackCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight * 0.7f)));
        ObjectAnimator homeBackCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove0, homeBackCoin0Xholder, homeBackCoin0Yholder, coinRotate);
        homeBackCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoinMovingToMiddle0.setStartDelay(300);
        homeBackCoinMovingToMiddle0.start();
    }

    /**
     * Mirror of the PROFESSIONAL home move for the away coins, with each extra coin-width term
     * applied after the negation. The start callback of front coin 0 (400 ms delay) drives the
     * numbers.
     */
    private void moveAwayCoinsSuper(){
        //Moving the AWAY PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        CoinImageView awayFrontCoinToMove0 = rootView.findViewWithTag("AWAY_FRONT_COIN_0");
        CoinImageView awayFrontCoinToMove1 = rootView.findViewWithTag("AWAY_FRONT_COIN_1");
        CoinImageView awayFrontCoinToMove2 = rootView.findViewWithTag("AWAY_FRONT_COIN_2");
        CoinImageView awayFrontCoinToMove3 = rootView.findViewWithTag("AWAY_FRONT_COIN_3");
        CoinImageView awayMiddleCoinToMove0 = rootView.findViewWithTag("AWAY_MIDDLE_COIN_0");
        CoinImageView awayMiddleCoinToMove1 = rootView.findViewWithTag("AWAY_MIDDLE_COIN_1");
        CoinImageView awayMiddleCoinToMove2 = rootView.findViewWithTag("AWAY_MIDDLE_COIN_2");
        CoinImageView awayBackCoinToMove0 = rootView.findViewWithTag("AWAY_BACK_COIN_0");

        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);

        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder awayFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin())+coinWidth*1.6f);
        // The + 1.6 coin widths is added after the negation, so it shortens the leftward travel:
        // −(540 − 73) + 48 = −419 px. Y = translationYLong − 1.5 coins.
        PropertyValuesHolder awayFrontCoinYholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 1.5f)));
        ObjectAnimator awayFrontCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove0, awayFrontCoin0Xholder, awayFrontCoinYholder, coinRotate);
        awayFrontCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoin0MovingToMiddle.setStartDelay(400);
        awayFrontCoin0MovingToMiddle.start();
        // As in the other away moves, only the start callback does anything here.
        awayFrontCoin0MovingToMiddle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startAnimOfChangingCoinsBucketSize();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // Front coin 1 has the same −419 px and Y offset, but starts at 450 ms.
        PropertyValuesHolder awayFrontCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove1.getHorisontalMargin())+coinWidth*1.6f);
        PropertyValuesHolder awayFrontCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 1.5f)));
        ObjectAnimator awayFrontCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove1, awayFrontCoin1Xholder, awayFrontCoin1Yholder, coinRotate);
        awayFrontCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoin1MovingToMiddle.setStartDelay(450);
        awayFrontCoin1MovingToMiddle.start();

        // Front coin 2 also lands at −419 px; it reuses front coin 0's Y holder.
        PropertyValuesHolder awayFrontCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove2.getHorisontalMargin())+coinWidth*1.6f);
        ObjectAnimator awayFrontCoin2MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove2, awayFrontCoin2Xholder, awayFrontCoinYholder, coinRotate);
        awayFrontCoin2MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoin2MovingToMiddle.setStartDelay(450);
        awayFrontCoin2MovingToMiddle.start();

        // Front coin 3: −(360 − 73) − 60 = −347 px; Y = translationYLong − one coin.
        PropertyValuesHolder awayFrontCoin3Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth / 3 - awayFrontCoinToMove3.getHorisontalMargin())-coinWidth*2f);
        PropertyValuesHolder awayFrontCoin3Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight)));
        ObjectAnimator awayFrontCoinMovingToMiddle3 = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove3, awayFrontCoin3Xholder, awayFrontCoin3Yholder, coinRotate);
        awayFrontCoinMovingToMiddle3.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoinMovingToMiddle3.setStartDelay(450);
        awayFrontCoinMovingToMiddle3.start();


        // Middle coins: −(360 − 58) − 57 = −359 px, each with Y = translationYLong − half a coin,
        // all measured from middle coin 0's shared margin.
        PropertyValuesHolder awayMiddleCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/3 - awayMiddleCoinToMove0.getHorisontalMargin())-coinWidth*1.9f);
        PropertyValuesHolder awayMiddleCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 0.5f)));
        ObjectAnimator awayMiddleCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(awayMiddleCoinToMove0, awayMiddleCoin0Xholder, awayMiddleCoin0Yholder, coinRotate);
        awayMiddleCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayMiddleCoinMovingToMiddle0.setStartDelay(400);
        awayMiddleCoinMovingToMiddle0.start();

        PropertyValuesHolder awayMiddleCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/3 - awayMiddleCoinToMove0.getHorisontalMargin())-coinWidth*1.9f);
        PropertyValuesHolder awayMiddleCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 0.5f)));
        ObjectAnimator awayMiddleCoinMovingToMiddle1 = ObjectAnimator.ofPropertyValuesHolder(awayMiddleCoinToMove1, awayMiddleCoin1Xholder, awayMiddleCoin1Yholder, coinRotate);
        awayMiddleCoinMovingToMiddle1.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayMiddleCoinMovingToMiddle1.setStartDelay(400);
        awayMiddleCoinMovingToMiddle1.start();

        PropertyValuesHolder awayMiddleCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/3 - awayMiddleCoinToMove0.getHorisontalMargin())-coinWidth*1.9f);
        PropertyValuesHolder awayMiddleCoin2Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 0.5f)));
        ObjectAnimator awayMiddleCoinMovingToMiddle2 = ObjectAnimator.ofPropertyValuesHolder(awayMiddleCoinToMove2, awayMiddleCoin2Xholder, awayMiddleCoin2Yholder, coinRotate);
        awayMiddleCoinMovingToMiddle2.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayMiddleCoinMovingToMiddle2.setStartDelay(400);
        awayMiddleCoinMovingToMiddle2.start();


        // Back coin: −(540 − 73 − 30) − 45 = −482 px, measured from front coin 0's margin; Y =
        // translationYLong + 0.2 coins.
        PropertyValuesHolder awayBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth)-coinWidth*1.5f);
        PropertyValuesHolder awayBackCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight * 0.2f)));
        ObjectAnimator awayBackCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove0, awayBackCoin0Xholder, awayBackCoin0Yholder, coinRotate);
        awayBackCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoinMovingToMiddle0.setStartDelay(400);
        awayBackCoinMovingToMiddle0.start();
    }


    /**
     * Moves the thirteen GENIUS home coins using the same X formulas as PROFESSIONAL, extended to
     * more coins. Front coins 0 to 2 and all back coins aim at half the screen width; front coins
     * 3 to 5 and the middle column aim at a third. Delays of 300, 350 and 400 ms stagger the
     * departures.
     */
    private void moveHomeCoinsForProStar(){
        //Moving the HOME PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        // Tags must match the ones createCoinsBucketForProStar built for "home".
        CoinImageView homeFrontCoinToMove0 = rootView.findViewWithTag("HOME_FRONT_COIN_0");
        CoinImageView homeFrontCoinToMove1 = rootView.findViewWithTag("HOME_FRONT_COIN_1");
        CoinImageView homeFrontCoinToMove2 = rootView.findViewWithTag("HOME_FRONT_COIN_2");
        CoinImageView homeFrontCoinToMove3 = rootView.findViewWithTag("HOME_FRONT_COIN_3");
        CoinImageView homeFrontCoinToMove4 = rootView.findViewWithTag("HOME_FRONT_COIN_4");
        CoinImageView homeFrontCoinToMove5 = rootView.findViewWithTag("HOME_FRONT_COIN_5");
        CoinImageView homeMiddleCoinToMove0 = rootView.findViewWithTag("HOME_MIDDLE_COIN_0");
        CoinImageView homeMiddleCoinToMove1 = rootView.findViewWithTag("HOME_MIDDLE_COIN_1");
        CoinImageView homeMiddleCoinToMove2 = rootView.findViewWithTag("HOME_MIDDLE_COIN_2");
        CoinImageView homeMiddleCoinToMove3 = rootView.findViewWithTag("HOME_MIDDLE_COIN_3");
        CoinImageView homeBackCoinToMove0 = rootView.findViewWithTag("HOME_BACK_COIN_0");
        CoinImageView homeBackCoinToMove1 = rootView.findViewWithTag("HOME_BACK_COIN_1");
        CoinImageView homeBackCoinToMove2 = rootView.findViewWithTag("HOME_BACK_COIN_2");

        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);

        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder homeFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()+coinWidth*0.5f));
        // Front coins 0 to 2: 540 − 73 + 15 = 482 px with the example values. This Y holder
        // (translationYLong) is also reused by the four middle coins.
        PropertyValuesHolder homeFrontCoinYholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong));
        ObjectAnimator homeFrontCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove0, homeFrontCoin0Xholder, homeFrontCoinYholder, coinRotate);
        homeFrontCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoin0MovingToMiddle.setStartDelay(400);
        homeFrontCoin0MovingToMiddle.start();


        PropertyValuesHolder homeFrontCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove1.getHorisontalMargin()+coinWidth*0.5f));
        ObjectAnimator homeFrontCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove1, homeFrontCoin1Xholder, homeFrontCoinYholder, coinRotate);
        homeFrontCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoin1MovingToMiddle.setStartDelay(400);
        homeFrontCoin1MovingToMiddle.start();

        PropertyValuesHolder homeFrontCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove2.getHorisontalMargin()+coinWidth*0.5f));
        ObjectAnimator homeFrontCoin2MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove2, homeFrontCoin2Xholder, homeFrontCoinYholder, coinRotate);
        homeFrontCoin2MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoin2MovingToMiddle.setStartDelay(400);
        homeFrontCoin2MovingToMiddle.start();

        // Front coins 3 to 5: 360 − 73 + 36 = 323 px. This Y holder (translationYLong − half a
        // coin) is shared by all three.
        PropertyValuesHolder homeFrontCoin3Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth / 3 - homeFrontCoinToMove3.getHorisontalMargin()+coinWidth*1.2f));
        PropertyValuesHolder homeFrontCoin3Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 0.5f)));
        ObjectAnimator homeFrontCoinMovingToMiddle3 = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove3, homeFrontCoin3Xholder, homeFrontCoin3Yholder, coinRotate);
        homeFrontCoinMovingToMiddle3.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoinMovingToMiddle3.setStartDelay(400);
        homeFrontCoinMovingToMiddle3.start();

        PropertyValuesHolder homeFrontCoin4Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth / 3 - homeFrontCoinToMove4.getHorisontalMargin()+coinWidth*1.2f));
        ObjectAnimator homeFrontCoinMovingToMiddle4 = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove4, homeFrontCoin4Xholder, homeFrontCoin3Yholder, coinRotate);
        homeFrontCoinMovingToMiddle4.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoinMovingToMiddle4.setStartDelay(350);
        homeFrontCoinMovingToMiddle4.start();

        PropertyValuesHolder homeFrontCoin5Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth / 3 - homeFrontCoinToMove5.getHorisontalMargin()+coinWidth*1.2f));
        ObjectAnimator homeFrontCoinMovingToMiddle5 = ObjectAnimator.ofPropertyValuesHolder(homeFrontCoinToMove5, homeFrontCoin5Xholder, homeFrontCoin3Yholder, coinRotate);
        homeFrontCoinMovingToMiddle5.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeFrontCoinMovingToMiddle5.setStartDelay(300);
        homeFrontCoinMovingToMiddle5.start();


        // Middle coins 0 to 3: 360 − 58 + 30 = 332 px, each measured from middle coin 0's margin,
        // which equals theirs.
        PropertyValuesHolder homeMiddleCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/3 - homeMiddleCoinToMove0.getHorisontalMargin()+coinWidth*1f));
        ObjectAnimator homeMiddleCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeMiddleCoinToMove0, homeMiddleCoin0Xholder, homeFrontCoinYholder, coinRotate);
        homeMiddleCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeMiddleCoin0MovingToMiddle.setStartDelay(400);
        homeMiddleCoin0MovingToMiddle.start();

        PropertyValuesHolder homeMiddleCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/3 - homeMiddleCoinToMove0.getHorisontalMargin()+coinWidth*1f));
        ObjectAnimator homeMiddleCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeMiddleCoinToMove1, homeMiddleCoin1Xholder, homeFrontCoinYholder, coinRotate);
        homeMiddleCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeMiddleCoin1MovingToMiddle.setStartDelay(350);
        homeMiddleCoin1MovingToMiddle.start();

        PropertyValuesHolder homeMiddleCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/3 - homeMiddleCoinToMove0.getHorisontalMargin()+coinWidth*1f));
        ObjectAnimator homeMiddleCoin2MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeMiddleCoinToMove2, homeMiddleCoin2Xholder, homeFrontCoinYholder, coinRotate);
        homeMiddleCoin2MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeMiddleCoin2MovingToMiddle.setStartDelay(350);
        homeMiddleCoin2MovingToMiddle.start();

        PropertyValuesHolder homeMiddleCoin3Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/3 - homeMiddleCoinToMove0.getHorisontalMargin()+coinWidth*1f));
        ObjectAnimator homeMiddleCoin3MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(homeMiddleCoinToMove3, homeMiddleCoin3Xholder, homeFrontCoinYholder, coinRotate);
        homeMiddleCoin3MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeMiddleCoin3MovingToMiddle.setStartDelay(300);
        homeMiddleCoin3MovingToMiddle.start();

        // Back coins 0 to 2 are measured from front coins 0 to 2, whose margins are all 73 px, so
        // each gets 482 px. Their shared Y is translationYLong + 0.7 coins.
        PropertyValuesHolder homeBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove0.getHorisontalMargin()+coinWidth*0.5f));
        PropertyValuesHolder homeBackCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight * 0.7f)));
        ObjectAnimator homeBackCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove0, homeBackCoin0Xholder, homeBackCoin0Yholder, coinRotate);
        homeBackCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoinMovingToMiddle0.setStartDelay(400);
        homeBackCoinMovingToMiddle0.start();

        PropertyValuesHolder homeBackCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove1.getHorisontalMargin()+coinWidth*0.5f));
        ObjectAnimator homeBackCoinMovingToMiddle1 = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove1, homeBackCoin1Xholder, homeBackCoin0Yholder, coinRotate);
        homeBackCoinMovingToMiddle1.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoinMovingToMiddle1.setStartDelay(350);
        homeBackCoinMovingToMiddle1.start();

        PropertyValuesHolder homeBackCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", (deviceWidth/2 - homeFrontCoinToMove2.getHorisontalMargin()+coinWidth*0.5f));
        ObjectAnimator homeBackCoinMovingToMiddle2 = ObjectAnimator.ofPropertyValuesHolder(homeBackCoinToMove2, homeBackCoin2Xholder, homeBackCoin0Yholder, coinRotate);
        homeBackCoinMovingToMiddle2.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        homeBackCoinMovingToMiddle2.setStartDelay(400);
        homeBackCoinMovingToMiddle2.start();
    }

    /**
     * Mirror of the GENIUS home move for the away coins, with negated X and extra coin-width terms
     * applied after the negation. The start callback of front coin 0 (400 ms delay) drives the
     * numbers.
     */
    private void moveAwayCoinsProStar(){
        //Moving the AWAY PLAYER coins to the middle
        int deviceWidth = Util.getScreenWidth(context);
        CoinImageView awayFrontCoinToMove0 = rootView.findViewWithTag("AWAY_FRONT_COIN_0");
        CoinImageView awayFrontCoinToMove1 = rootView.findViewWithTag("AWAY_FRONT_COIN_1");
        CoinImageView awayFrontCoinToMove2 = rootView.findViewWithTag("AWAY_FRONT_COIN_2");
        CoinImageView awayFrontCoinToMove3 = rootView.findViewWithTag("AWAY_FRONT_COIN_3");
        CoinImageView awayFrontCoinToMove4 = rootView.findViewWithTag("AWAY_FRONT_COIN_4");
        CoinImageView awayFrontCoinToMove5 = rootView.findViewWithTag("AWAY_FRONT_COIN_5");
        CoinImageView awayMiddleCoinToMove0 = rootView.findViewWithTag("AWAY_MIDDLE_COIN_0");
        CoinImageView awayMiddleCoinToMove1 = rootView.findViewWithTag("AWAY_MIDDLE_COIN_1");
        CoinImageView awayMiddleCoinToMove2 = rootView.findViewWithTag("AWAY_MIDDLE_COIN_2");
        CoinImageView awayMiddleCoinToMove3 = rootView.findViewWithTag("AWAY_MIDDLE_COIN_3");
        CoinImageView awayBackCoinToMove0 = rootView.findViewWithTag("AWAY_BACK_COIN_0");
        CoinImageView awayBackCoinToMove1 = rootView.findViewWithTag("AWAY_BACK_COIN_1");
        CoinImageView awayBackCoinToMove2 = rootView.findViewWithTag("AWAY_BACK_COIN_2");

        PropertyValuesHolder coinRotate = PropertyValuesHolder.ofFloat("rotation", 360F);

        // Declare a property value holder, moving the coins from the bucket to the top
        PropertyValuesHolder awayFrontCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin())+coinWidth*1.6f);
        // Front coin 0: −(540 − 73) + 48 = −419 px; Y = translationYLong − 1.5 coins, a holder
        // reused by front coin 2.
        PropertyValuesHolder awayFrontCoinYholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 1.5f)));
        ObjectAnimator awayFrontCoin0MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove0, awayFrontCoin0Xholder, awayFrontCoinYholder, coinRotate);
        awayFrontCoin0MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoin0MovingToMiddle.setStartDelay(400);
        awayFrontCoin0MovingToMiddle.start();
        // Only onAnimationStart acts; it starts the labels, glow and count animations with this
        // coin's move.
        awayFrontCoin0MovingToMiddle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startAnimOfChangingCoinsBucketSize();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        PropertyValuesHolder awayFrontCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove1.getHorisontalMargin())+coinWidth*1.6f);
        PropertyValuesHolder awayFrontCoin1Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 1.5f)));
        ObjectAnimator awayFrontCoin1MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove1, awayFrontCoin1Xholder, awayFrontCoin1Yholder, coinRotate);
        awayFrontCoin1MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoin1MovingToMiddle.setStartDelay(450);
        awayFrontCoin1MovingToMiddle.start();

        PropertyValuesHolder awayFrontCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove2.getHorisontalMargin())+coinWidth*1.6f);
        ObjectAnimator awayFrontCoin2MovingToMiddle = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove2, awayFrontCoin2Xholder, awayFrontCoinYholder, coinRotate);
        awayFrontCoin2MovingToMiddle.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoin2MovingToMiddle.setStartDelay(450);
        awayFrontCoin2MovingToMiddle.start();

        // Front coins 3 to 5: −(360 − 73) − 60 = −347 px. Their shared Y is translationYLong − one
        // coin, and delays fall from 400 to 300 ms.
        PropertyValuesHolder awayFrontCoin3Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth / 3 - awayFrontCoinToMove3.getHorisontalMargin())-coinWidth*2f);
        PropertyValuesHolder awayFrontCoin3Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight)));
        ObjectAnimator awayFrontCoinMovingToMiddle3 = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove3, awayFrontCoin3Xholder, awayFrontCoin3Yholder, coinRotate);
        awayFrontCoinMovingToMiddle3.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoinMovingToMiddle3.setStartDelay(400);
        awayFrontCoinMovingToMiddle3.start();

        PropertyValuesHolder awayFrontCoin4Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth / 3 - awayFrontCoinToMove4.getHorisontalMargin())-coinWidth*2f);
        ObjectAnimator awayFrontCoinMovingToMiddle4 = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove4, awayFrontCoin4Xholder, awayFrontCoin3Yholder, coinRotate);
        awayFrontCoinMovingToMiddle4.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoinMovingToMiddle4.setStartDelay(350);
        awayFrontCoinMovingToMiddle4.start();

        PropertyValuesHolder awayFrontCoin5Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth / 3 - awayFrontCoinToMove5.getHorisontalMargin())-coinWidth*2f);
        ObjectAnimator awayFrontCoinMovingToMiddle5 = ObjectAnimator.ofPropertyValuesHolder(awayFrontCoinToMove5, awayFrontCoin5Xholder, awayFrontCoin3Yholder, coinRotate);
        awayFrontCoinMovingToMiddle5.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayFrontCoinMovingToMiddle5.setStartDelay(300);
        awayFrontCoinMovingToMiddle5.start();


        // Middle coins 0 to 3: −(360 − 58) − 57 = −359 px. The Y holder (translationYLong − half a
        // coin) is shared by all four.
        PropertyValuesHolder awayMiddleCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/3 - awayMiddleCoinToMove0.getHorisontalMargin())-coinWidth*1.9f);
        PropertyValuesHolder awayMiddleCoinYholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong - (coinHeight * 0.5f)));
        ObjectAnimator awayMiddleCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(awayMiddleCoinToMove0, awayMiddleCoin0Xholder, awayMiddleCoinYholder, coinRotate);
        awayMiddleCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayMiddleCoinMovingToMiddle0.setStartDelay(400);
        awayMiddleCoinMovingToMiddle0.start();

        PropertyValuesHolder awayMiddleCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/3 - awayMiddleCoinToMove0.getHorisontalMargin())-coinWidth*1.9f);
        ObjectAnimator awayMiddleCoinMovingToMiddle1 = ObjectAnimator.ofPropertyValuesHolder(awayMiddleCoinToMove1, awayMiddleCoin1Xholder, awayMiddleCoinYholder, coinRotate);
        awayMiddleCoinMovingToMiddle1.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayMiddleCoinMovingToMiddle1.setStartDelay(400);
        awayMiddleCoinMovingToMiddle1.start();

        PropertyValuesHolder awayMiddleCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/3 - awayMiddleCoinToMove0.getHorisontalMargin())-coinWidth*1.9f);
        ObjectAnimator awayMiddleCoinMovingToMiddle2 = ObjectAnimator.ofPropertyValuesHolder(awayMiddleCoinToMove2, awayMiddleCoin2Xholder, awayMiddleCoinYholder, coinRotate);
        awayMiddleCoinMovingToMiddle2.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayMiddleCoinMovingToMiddle2.setStartDelay(400);
        awayMiddleCoinMovingToMiddle2.start();

        PropertyValuesHolder awayMiddleCoin3Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/3 - awayMiddleCoinToMove0.getHorisontalMargin())-coinWidth*1.9f);
        ObjectAnimator awayMiddleCoinMovingToMiddle3 = ObjectAnimator.ofPropertyValuesHolder(awayMiddleCoinToMove3, awayMiddleCoin3Xholder, awayMiddleCoinYholder, coinRotate);
        awayMiddleCoinMovingToMiddle3.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayMiddleCoinMovingToMiddle3.setStartDelay(350);
        awayMiddleCoinMovingToMiddle3.start();


        // Back coins 0 to 2 are each measured from the front coin with the same index: −(540 − 73
        // − 30) − 45 = −482 px. Their shared Y is translationYLong + 0.2 coins.
        PropertyValuesHolder awayBackCoin0Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove0.getHorisontalMargin()-coinWidth)-coinWidth*1.5f);
        PropertyValuesHolder awayBackCoin0Yholder = PropertyValuesHolder.ofFloat("translationY", (translationYLong + (coinHeight * 0.2f)));
        ObjectAnimator awayBackCoinMovingToMiddle0 = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove0, awayBackCoin0Xholder, awayBackCoin0Yholder, coinRotate);
        awayBackCoinMovingToMiddle0.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoinMovingToMiddle0.setStartDelay(400);
        awayBackCoinMovingToMiddle0.start();

        PropertyValuesHolder awayBackCoin1Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove1.getHorisontalMargin()-coinWidth)-coinWidth*1.5f);
        ObjectAnimator awayBackCoinMovingToMiddle1 = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove1, awayBackCoin1Xholder, awayBackCoin0Yholder, coinRotate);
        awayBackCoinMovingToMiddle1.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoinMovingToMiddle1.setStartDelay(400);
        awayBackCoinMovingToMiddle1.start();

        // The last back coin starts at 350 ms, alongside front coin 4 and middle coin 3.
        PropertyValuesHolder awayBackCoin2Xholder = PropertyValuesHolder.ofFloat("translationX", -1 * (deviceWidth/2 - awayFrontCoinToMove2.getHorisontalMargin()-coinWidth)-coinWidth*1.5f);
        ObjectAnimator awayBackCoinMovingToMiddle2 = ObjectAnimator.ofPropertyValuesHolder(awayBackCoinToMove2, awayBackCoin2Xholder, awayBackCoin0Yholder, coinRotate);
        awayBackCoinMovingToMiddle2.setDuration(TRANSLATION_COINS_ANIM_DURATION);
        awayBackCoinMovingToMiddle2.setStartDelay(350);
        awayBackCoinMovingToMiddle2.start();
    }
}
