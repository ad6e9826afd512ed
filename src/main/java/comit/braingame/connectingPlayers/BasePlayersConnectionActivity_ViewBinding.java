/*
 * Binds the connection activity's seven view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. unbind works once
 * per binding: it drops its target and nulls every field it set.
 */
package comit.braingame.connectingPlayers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;
import comit.braingame.customView.PlayerCardView;

public class BasePlayersConnectionActivity_ViewBinding implements Unbinder {
  private BasePlayersConnectionActivity target;

  @UiThread
  public BasePlayersConnectionActivity_ViewBinding(BasePlayersConnectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePlayersConnectionActivity_ViewBinding(BasePlayersConnectionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view with this id is missing or has another type,
    // so a layout lacking any of these views breaks binding rather than leaving a null field.
    target.rootCoinsContainerVG = Utils.findRequiredViewAsType(source, R.id.rootCoinsContainerVG, "field 'rootCoinsContainerVG'", ViewGroup.class);
    target.vsTV = Utils.findRequiredViewAsType(source, R.id.vsTV, "field 'vsTV'", TextView.class);
    target.homePlayerPCV = Utils.findRequiredViewAsType(source, R.id.homePlayerPCV, "field 'homePlayerPCV'", PlayerCardView.class);
    target.awayPlayerPCV = Utils.findRequiredViewAsType(source, R.id.awayPlayerPCV, "field 'awayPlayerPCV'", PlayerCardView.class);
    target.waitingOpponentContainerVG = Utils.findRequiredViewAsType(source, R.id.waitingOpponentContainerVG, "field 'waitingOpponentContainerVG'", ViewGroup.class);
    target.playerIsAwayContainer = Utils.findRequiredViewAsType(source, R.id.playerIsAwayContainer, "field 'playerIsAwayContainer'", ViewGroup.class);
    target.waitingCountDownTimerTextView = Utils.findRequiredViewAsType(source, R.id.waitingCountDownTimerTextView, "field 'waitingCountDownTimerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePlayersConnectionActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootCoinsContainerVG = null;
    target.vsTV = null;
    target.homePlayerPCV = null;
    target.awayPlayerPCV = null;
    target.waitingOpponentContainerVG = null;
    target.playerIsAwayContainer = null;
    target.waitingCountDownTimerTextView = null;
  }
}
