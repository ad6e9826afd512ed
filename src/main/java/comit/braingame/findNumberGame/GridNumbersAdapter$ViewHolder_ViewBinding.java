/*
 * Connects a GridNumbersAdapter.ViewHolder to its cell layout. The constructor looks up five views
 * by id in source, casts three of them to CardView, TextView and ViewGroup, and stores all five in
 * the holder's fields. unbind later clears those fields and the stored target, so it can run only
 * once for each binding.
 */
package comit.braingame.findNumberGame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class GridNumbersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridNumbersAdapter.ViewHolder target;

  public GridNumbersAdapter$ViewHolder_ViewBinding(GridNumbersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainCellCV = Utils.findRequiredViewAsType(source, R.id.mainCellCV, "field 'mainCellCV'", CardView.class);
    target.fieldTV = Utils.findRequiredViewAsType(source, R.id.fieldTV, "field 'fieldTV'", TextView.class);
    target.backgroundRL = Utils.findRequiredViewAsType(source, R.id.backgroundRL, "field 'backgroundRL'", ViewGroup.class);
    target.successShootV = Utils.findRequiredView(source, R.id.successShootV, "field 'successShootV'");
    target.mistakeCellSmallV = Utils.findRequiredView(source, R.id.mistakeCellSmallV, "field 'mistakeCellSmallV'");
  }

  @Override
  public void unbind() {
    GridNumbersAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCellCV = null;
    target.fieldTV = null;
    target.backgroundRL = null;
    target.successShootV = null;
    target.mistakeCellSmallV = null;
  }
}
