/*
 * Sets the holder's fieldTV to the TextView with id fieldTV inside the item view, failing if it is
 * absent, and unbind clears that reference again.
 */
package comit.braingame.findNumberGame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class FindNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindNumberAdapter.ViewHolder target;

  public FindNumberAdapter$ViewHolder_ViewBinding(FindNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fieldTV = Utils.findRequiredViewAsType(source, R.id.fieldTV, "field 'fieldTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FindNumberAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldTV = null;
  }
}
