/*
 * Looks up DotsFlowGameActivity's grid and message views by id and stores them in its fields,
 * after the superclass has bound the base activity's views. unbind reverses this in the opposite
 * order.
 */
package comit.braingame.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import comit.braingame.R;
import comit.braingame.adapter.GridRecyclerView;

public class DotsFlowGameActivity_ViewBinding extends BaseGameActivity_ViewBinding {
  private DotsFlowGameActivity target;

  public DotsFlowGameActivity_ViewBinding(DotsFlowGameActivity target) {
    // The window's decor view is the root for the lookups, so both ids must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public DotsFlowGameActivity_ViewBinding(DotsFlowGameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.boardRV = Utils.findRequiredViewAsType(source, R.id.boardRV, "field 'boardRV'", GridRecyclerView.class);
    target.flowMessageTV = Utils.findRequiredViewAsType(source, R.id.flowMessageTV, "field 'flowMessageTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DotsFlowGameActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardRV = null;
    target.flowMessageTV = null;

    super.unbind();
  }
}
