/*
 * Finds the dialog's five views in the inflated layout, stores them into its fields, and wires the
 * action and close views to makeAction and closeDialog. unbind undoes every one of these steps.
 * The listeners are debouncing ones, so a quick second tap does not run the handler again.
 */
package comit.braingame.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class ShareRateDialog_ViewBinding implements Unbinder {
  private ShareRateDialog target;

  /**
   * Kept only so unbind can detach the action view's click listener.
   */
  private View view7f0a0037;

  private View view7f0a00b7;

  public ShareRateDialog_ViewBinding(final ShareRateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.actionTV, "field 'actionTV' and method 'makeAction'");
    target.actionTV = Utils.castView(view, R.id.actionTV, "field 'actionTV'", TextView.class);
    view7f0a0037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeAction();
      }
    });
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
    // titleTV is looked up with an id from a different R class than the other views.
    target.titleTV = Utils.findRequiredViewAsType(source, com.appland.braingame.brainmatch.R.id.titleTV, "field 'titleTV'", TextView.class);
    target.coinsValueTV = Utils.findRequiredViewAsType(source, R.id.coinsValueTV, "field 'coinsValueTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'closeDialog'");
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ShareRateDialog target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionTV = null;
    target.iconIV = null;
    target.titleTV = null;
    target.coinsValueTV = null;
    target.closeIV = null;

    // Clearing the listeners drops the views' references back to the dialog, so a view that
    // outlives unbind cannot call into it.
    view7f0a0037.setOnClickListener(null);
    view7f0a0037 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
  }
}
