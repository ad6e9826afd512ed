/*
 * Custom card that shows one coin package: an icon, a coin amount, a price, an optional saving
 * percentage and optional popular and best-buy badges. Every constructor funnels into init, which
 * reads the XML attributes, inflates the card layout into this view, binds the child views through
 * ButterKnife and then fills them. The public setters only rewrite the bound text views
 * afterwards; they do not update the fields read from XML.
 */
package comit.braingame.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;

public class BayCoinsCardView extends RelativeLayout {

    @BindView(R.id.bestBuyContainer)
    ViewGroup bestBuyContainer;
    @BindView(R.id.coinsIV)
    ImageView coinsIV;
    @BindView(R.id.bottomCoinsValueTV)
    TextView bottomCoinsValueTV;
    @BindView(R.id.percentValueTV)
    TextView percentValueTV;
    @BindView(R.id.priceValueTV)
    TextView euroValueTV;
    @BindView(R.id.percentValueContainer)
    ViewGroup percentValueContainer;
    @BindView(R.id.popularTV)
    TextView popularTV;

    /**
     * Attribute values captured once in init; each is null or false when the XML omits it.
     */
    private String coins;
    private String euroValues;
    private String percentValues;
    private Drawable drawable;
    private boolean isPopular;
    private boolean isbestBuy;


    public BayCoinsCardView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BayCoinsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BayCoinsCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BayCoinsCardView, defStyle, 0
        );

        coins = a.getString(
                R.styleable.BayCoinsCardView_bayCoinsCoins);

        euroValues = a.getString(
                R.styleable.BayCoinsCardView_bayCoinsEuroValue);

        percentValues = a.getString(
                R.styleable.BayCoinsCardView_bayCoinsPercentValue);

        isPopular = a.getBoolean(
                R.styleable.BayCoinsCardView_bayCoinsPopular, false);

        isbestBuy = a.getBoolean(
                R.styleable.BayCoinsCardView_bayCoinsBestBuy, false);
        drawable = a.getDrawable(
                R.styleable.BayCoinsCardView_bayCoinsIcon);


        // Recycled once all attributes are read; the TypedArray must not be used after this.
        a.recycle();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_bay_coins_card, this);
        // Binding has to follow inflation, since the bound views exist only after the layout is
        // added, and must precede the fill steps, which dereference those fields.
        ButterKnife.bind(this);

        //fill content
        coinsIV.setImageDrawable(drawable);
        setCoins(coins);
        setPrice(euroValues);
        // A missing percent attribute hides the whole percent container, so setSavingPercent is
        // never handed null from here.
        if (percentValues != null) {
            setSavingPercent(percentValues);
        } else {
            percentValueContainer.setVisibility(GONE);
        }
        if (isPopular) {
            popularTV.setVisibility(VISIBLE);
        } else {
            popularTV.setVisibility(GONE);
        }
        if (isbestBuy) {
            bestBuyContainer.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, unlike GONE for the popular label, keeps the best-buy container's space
            // in the layout.
            bestBuyContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * Wraps the raw value as a plus sign, the value and a percent sign, e.g. "20" becomes "+20%";
     * a null value makes concat throw NullPointerException.
     */
    public void setSavingPercent(String percentValue) {
        percentValueTV.setText(String.valueOf("+"
                .concat(percentValue)
                .concat("%"))
        );
    }

    public void setPrice(String priceValue) {
        euroValueTV.setText(priceValue);
    }

    public void setCoins(String coins) {
        bottomCoinsValueTV.setText(coins);
    }
}
