/*
 * Binds a RoomAdapter.ViewHolder's fields to views found in its item layout and clears them again
 * on unbind. The constructor fills the fields; unbind may run only once.
 */
package comit.braingame.dailyLeague;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class RoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomAdapter.ViewHolder target;

  public RoomAdapter$ViewHolder_ViewBinding(RoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, so a missing rootVG or nameTV fails when
    // the holder is created.
    target.rootVG = Utils.findRequiredView(source, R.id.rootVG, "field 'rootVG'");
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootVG = null;
    target.nameTV = null;
  }
}
