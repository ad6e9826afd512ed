/*
 * Connects an ExitDialog to its inflated view. It fills messageTV and sends clicks on yesTV and
 * noTV to confirmExit() and closeDialog(). unbind() undoes all of this and may run only once; a
 * second call throws IllegalStateException.
 */
package comit.braingame.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  private View yesTVView;

  private View noTVView;

  public ExitDialog_ViewBinding(final ExitDialog target, View source) {
    this.target = target;

    View view;
    // A missing view id makes the find methods throw here, so the layout must hold all three
    // views.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.messageTV, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yesTV, "method 'confirmExit'");
    yesTVView = view;
    // The debouncing listener drops further clicks until the main thread has moved on, so a fast
    // double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTV, "method 'closeDialog'");
    noTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    yesTVView.setOnClickListener(null);
    yesTVView = null;
    noTVView.setOnClickListener(null);
    noTVView = null;
  }
}
