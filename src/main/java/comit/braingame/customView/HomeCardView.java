/*
 * Custom card with an icon, a title and a subtitle, each taken from XML attributes when the view
 * is built. Every constructor calls init, which reads the attributes, recycles the TypedArray,
 * inflates the card layout into this view, binds the children through ButterKnife and then fills
 * them; setTitle and setSubtitle change only the text views afterwards.
 */
package comit.braingame.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;

public class HomeCardView extends RelativeLayout {

    @BindView(R.id.cardIconIV)
    ImageView cardIconIV;
    /**
     * The title view id comes from the com.appland.braingame.brainmatch R class, not
     * comit.braingame.R, and binding fails if the inflated layout lacks a view with that id.
     */
    @BindView(com.appland.braingame.brainmatch.R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.subtitleTV)
    TextView subtitleTV;

    private String title;
    private String subtitle;
    private Drawable drawable;
    private float textSize;
    private float textSizeInSP;


    public HomeCardView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HomeCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HomeCardView, defStyle, 0
        );

        title = a.getString(
                R.styleable.HomeCardView_homeCardTitle);

        subtitle = a.getString(
                R.styleable.HomeCardView_homeCardSubtitle);

        textSize = a.getDimension(
                R.styleable.HomeCardView_homeCardTextSize, getResources().getDimension(R.dimen.large_font_24));

        // A missing icon attribute yields null, which leaves the icon view without an image.
        drawable = a.getDrawable(
                R.styleable.HomeCardView_homeCardIcon);


        a.recycle();

        textSizeInSP = textSize / getResources().getDisplayMetrics().density;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_home_card, this);
        ButterKnife.bind(this);

        //fill content
        cardIconIV.setImageDrawable(drawable);
        titleTV.setText(title);
        subtitleTV.setText(subtitle);

    }

    /**
     * Exposes the icon view so callers can change its image directly.
     */
    public ImageView getCardIconIV() {
        return cardIconIV;
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleTV.setText(subtitle);
    }
}
