/*
 * Binds and clears the single win/loss indicator view of a WinLostAdapter row holder; unlike the
 * header bindings, it has no parent binding and implements Unbinder directly. Calling unbind twice
 * throws an IllegalStateException.
 */
package comit.braingame.general;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class WinLostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WinLostAdapter.ViewHolder target;

  public WinLostAdapter$ViewHolder_ViewBinding(WinLostAdapter.ViewHolder target, View source) {
    this.target = target;

    target.winLostV = Utils.findRequiredView(source, R.id.winLostV, "field 'winLostV'");
  }

  @Override
  public void unbind() {
    WinLostAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winLostV = null;
  }
}
