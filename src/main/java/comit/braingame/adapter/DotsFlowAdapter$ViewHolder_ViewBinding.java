/*
 * Finds a grid cell's circle container (id circleRL) in the holder's item view and stores it in
 * circleView. The lookup throws if the id is missing. unbind clears the field once, and a second
 * call throws because its target is already null.
 */
package comit.braingame.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class DotsFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DotsFlowAdapter.ViewHolder target;

  @UiThread
  public DotsFlowAdapter$ViewHolder_ViewBinding(DotsFlowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleRL, "field 'circleView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotsFlowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
  }
}
