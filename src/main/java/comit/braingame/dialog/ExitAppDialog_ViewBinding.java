package comit.braingame.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class ExitAppDialog_ViewBinding implements Unbinder {
  private ExitAppDialog target;

  private View view7f0a0283;

  private View view7f0a0184;

  public ExitAppDialog_ViewBinding(final ExitAppDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yesTV, "method 'confirmExit'");
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTV, "method 'closeDialog'");
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
  }
}
