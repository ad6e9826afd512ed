/*
 * Routes debounced taps on okTV to closeApp(). On unbind() it clears the listener and the stored
 * references; unbind() works only once and throws IllegalStateException after that.
 */
package comit.braingame.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class ForceStopUsingAppDialog_ViewBinding implements Unbinder {
  private ForceStopUsingAppDialog target;

  private View view7f0a018d;

  public ForceStopUsingAppDialog_ViewBinding(final ForceStopUsingAppDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.okTV, "method 'closeApp'");
    view7f0a018d = view;
    // The debouncing listener ignores a second tap that arrives before the main thread moves on,
    // so finish() is not asked for twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeApp();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a018d.setOnClickListener(null);
    view7f0a018d = null;
  }
}
