/*
 * Connects an OverlayBoardAdapter.ViewHolder to its item view: the constructor finds the required
 * viewV, stores it on the holder and routes its clicks through a debouncing listener to
 * onFieldClick.
 */
package comit.braingame.overlayBoardGame;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class OverlayBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverlayBoardAdapter.ViewHolder target;

  private View viewV;

  public OverlayBoardAdapter$ViewHolder_ViewBinding(final OverlayBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewV, "field 'viewV' and method 'onFieldClick'");
    target.viewV = view;
    viewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFieldClick();
      }
    });
  }

  @Override
  public void unbind() {
    OverlayBoardAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewV = null;

    // Removing the listener stops the view from calling into a holder that is being released.
    viewV.setOnClickListener(null);
    viewV = null;
  }
}
