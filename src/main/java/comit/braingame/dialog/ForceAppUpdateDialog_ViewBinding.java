/*
 * Sends debounced clicks on updateTV to openStore(). unbind() removes the listener and drops both
 * references, and a second unbind() throws IllegalStateException.
 */
package comit.braingame.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class ForceAppUpdateDialog_ViewBinding implements Unbinder {
  private ForceAppUpdateDialog target;

  private View view7f0a0262;

  public ForceAppUpdateDialog_ViewBinding(final ForceAppUpdateDialog target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no updateTV, so a layout that loses the button fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.updateTV, "method 'openStore'");
    view7f0a0262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStore();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0262.setOnClickListener(null);
    view7f0a0262 = null;
  }
}
