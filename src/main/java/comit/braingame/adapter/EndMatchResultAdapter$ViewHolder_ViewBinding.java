/*
 * Fills the result row holder's total label, home value, away value and game icon from its item
 * view, each looked up by id and type. Construction fails when any of them is absent. unbind nulls
 * all four fields and may run once; a second call throws because the target is already cleared.
 */
package comit.braingame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class EndMatchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndMatchResultAdapter.ViewHolder target;

  @UiThread
  public EndMatchResultAdapter$ViewHolder_ViewBinding(EndMatchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four views are required, so every row layout must contain them even though each row
    // hides either the label or the icon.
    target.totalLabelTV = Utils.findRequiredViewAsType(source, R.id.totalLabelTV, "field 'totalLabelTV'", TextView.class);
    target.homeResultValueTV = Utils.findRequiredViewAsType(source, R.id.homeResultValueTV, "field 'homeResultValueTV'", TextView.class);
    target.awayResultValueTV = Utils.findRequiredViewAsType(source, R.id.awayResultValueTV, "field 'awayResultValueTV'", TextView.class);
    target.gameIconIV = Utils.findRequiredViewAsType(source, R.id.gameIconIV, "field 'gameIconIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndMatchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabelTV = null;
    target.homeResultValueTV = null;
    target.awayResultValueTV = null;
    target.gameIconIV = null;
  }
}
