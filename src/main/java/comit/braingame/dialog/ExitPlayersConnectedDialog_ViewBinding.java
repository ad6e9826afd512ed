package comit.braingame.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class ExitPlayersConnectedDialog_ViewBinding implements Unbinder {
  private ExitPlayersConnectedDialog target;

  private View yesTVView;

  private View noTVView;

  public ExitPlayersConnectedDialog_ViewBinding(final ExitPlayersConnectedDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yesTV, "method 'confirmExit'");
    yesTVView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesTVView.setOnClickListener(null);
    yesTVView = null;
    noTVView.setOnClickListener(null);
    noTVView = null;
  }
}
