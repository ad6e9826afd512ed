/*
 * Looks up each header view of a MatchHeaderFragment in its inflated layout and stores it on the
 * fragment's fields, then clears those fields again on unbind. The parent binding runs first on
 * construction and last on unbind, so the views it owns are bound before, and released after, the
 * match-specific ones here. Each lookup goes through Utils.findRequiredViewAsType or
 * Utils.findRequiredView, which throw if the id is absent from the layout or, for the typed form,
 * if the view is not of the given class.
 */
package comit.braingame.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import comit.braingame.R;

public class MatchHeaderFragment_ViewBinding extends BaseGameHeaderFragment_ViewBinding {
  /**
   * Kept only so unbind can clear the fragment's fields later; unbind sets it to null, which marks
   * this binding as used up.
   */
  private MatchHeaderFragment target;

  public MatchHeaderFragment_ViewBinding(MatchHeaderFragment target, View source) {
    // Lets the base binding attach the views it declares before the match-specific ones below are
    // looked up.
    super(target, source);

    this.target = target;

    target.timerTV = Utils.findRequiredViewAsType(source, R.id.timerTV, "field 'timerTV'", TextView.class);
    target.gameOrderTV = Utils.findRequiredViewAsType(source, R.id.gameOrderTV, "field 'gameOrderTV'", TextView.class);
    target.timerProgressBar = Utils.findRequiredViewAsType(source, R.id.timerProgressBar, "field 'timerProgressBar'", ProgressBar.class);
    target.homeMatchPointTV = Utils.findRequiredViewAsType(source, R.id.homeMatchPointTV, "field 'homeMatchPointTV'", TextView.class);
    target.homeGamePointTV = Utils.findRequiredViewAsType(source, R.id.homeGamePointTV, "field 'homeGamePointTV'", TextView.class);
    target.homeNameTV = Utils.findRequiredViewAsType(source, R.id.homeNameTV, "field 'homeNameTV'", TextView.class);
    target.homeProfileImageIV = Utils.findRequiredViewAsType(source, R.id.homeProfileImageIV, "field 'homeProfileImageIV'", ImageView.class);
    target.awayMatchPointTV = Utils.findRequiredViewAsType(source, R.id.awayMatchPointTV, "field 'awayMatchPointTV'", TextView.class);
    target.awayGamePointTV = Utils.findRequiredViewAsType(source, R.id.awayGamePointTV, "field 'awayGamePointTV'", TextView.class);
    target.awayNameTV = Utils.findRequiredViewAsType(source, R.id.awayNameTV, "field 'awayNameTV'", TextView.class);
    target.awayProfileImageIV = Utils.findRequiredViewAsType(source, R.id.awayProfileImageIV, "field 'awayProfileImageIV'", ImageView.class);
    target.lineWithCircleIV = Utils.findRequiredViewAsType(source, R.id.lineWithCircleIV, "field 'lineWithCircleIV'", ImageView.class);
    // lineView is bound as a plain View, so no type check or cast is made for it.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.matchTypeTV = Utils.findRequiredViewAsType(source, R.id.matchTypeTV, "field 'matchTypeTV'", TextView.class);
    target.homeInternetConnectionMessageTextView = Utils.findRequiredViewAsType(source, R.id.homeInternetConnectionMessageTextView, "field 'homeInternetConnectionMessageTextView'", TextView.class);
    target.awayInternetConnectionMessageTextView = Utils.findRequiredViewAsType(source, R.id.awayInternetConnectionMessageTextView, "field 'awayInternetConnectionMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchHeaderFragment target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerTV = null;
    target.gameOrderTV = null;
    target.timerProgressBar = null;
    target.homeMatchPointTV = null;
    target.homeGamePointTV = null;
    target.homeNameTV = null;
    target.homeProfileImageIV = null;
    target.awayMatchPointTV = null;
    target.awayGamePointTV = null;
    target.awayNameTV = null;
    target.awayProfileImageIV = null;
    target.lineWithCircleIV = null;
    target.lineView = null;
    target.matchTypeTV = null;
    target.homeInternetConnectionMessageTextView = null;
    target.awayInternetConnectionMessageTextView = null;

    // Parent cleanup runs after the subclass fields are nulled, the reverse of the order used in
    // the constructor.
    super.unbind();
  }
}
