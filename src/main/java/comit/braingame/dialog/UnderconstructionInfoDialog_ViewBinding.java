/*
 * Wires a click on the okTextView view to the dialog's dismissDialog method, without assigning any
 * fields. unbind removes that listener again.
 */
package comit.braingame.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class UnderconstructionInfoDialog_ViewBinding implements Unbinder {
  private UnderconstructionInfoDialog target;

  private View view7f0a01fb;

  public UnderconstructionInfoDialog_ViewBinding(final UnderconstructionInfoDialog target,
      View source) {
    this.target = target;

    View view;
    // This throws if the layout has no okTextView, so the click is never silently left unbound.
    view = Utils.findRequiredView(source, R.id.okTextView, "method 'dismissDialog'");
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call is rejected here, and nulling target means the binding no longer holds
    // the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
  }
}
