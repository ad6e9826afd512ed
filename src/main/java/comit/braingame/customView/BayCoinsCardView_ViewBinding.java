/*
 * ButterKnife binding for BayCoinsCardView: the constructor looks up each child by id in a source
 * view and assigns it to the matching package-private field, and unbind clears those fields again.
 * ButterKnife.bind(this) in the card's init reaches this class with the card itself as the source.
 */
package comit.braingame.customView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class BayCoinsCardView_ViewBinding implements Unbinder {
  private BayCoinsCardView target;

  /**
   * The single-argument form uses the card itself as both target and the view searched for
   * children.
   */
  public BayCoinsCardView_ViewBinding(BayCoinsCardView target) {
    this(target, target);
  }

  public BayCoinsCardView_ViewBinding(BayCoinsCardView target, View source) {
    this.target = target;

    target.coinsIV = Utils.findRequiredViewAsType(source, R.id.coinsIV, "field 'coinsIV'", ImageView.class);
    target.bottomCoinsValueTV = Utils.findRequiredViewAsType(source, R.id.bottomCoinsValueTV, "field 'bottomCoinsValueTV'", TextView.class);
    // The price text view is stored in the field named euroValueTV.
    target.euroValueTV = Utils.findRequiredViewAsType(source, R.id.priceValueTV, "field 'euroValueTV'", TextView.class);
    target.percentValueContainer = Utils.findRequiredViewAsType(source, R.id.percentValueContainer, "field 'percentValueContainer'", ViewGroup.class);
    target.percentValueTV = Utils.findRequiredViewAsType(source, R.id.percentValueTV, "field 'percentValueTV'", TextView.class);
    target.popularTV = Utils.findRequiredViewAsType(source, R.id.popularTV, "field 'popularTV'", TextView.class);
    target.bestBuyContainer = Utils.findRequiredViewAsType(source, R.id.bestBuyContainer, "field 'bestBuyContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BayCoinsCardView target = this.target;
    // The target is cleared first, so a second unbind call fails with this exception instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsIV = null;
    target.bottomCoinsValueTV = null;
    target.euroValueTV = null;
    target.percentValueContainer = null;
    target.percentValueTV = null;
    target.popularTV = null;
    target.bestBuyContainer = null;
  }
}
