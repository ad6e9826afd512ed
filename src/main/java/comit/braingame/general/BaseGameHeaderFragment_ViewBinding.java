/*
 * Links the three views the header fragment uses to their ids in a given root view and clears
 * those links on unbind. The header fragment calls ButterKnife.bind on its inflated layout; each
 * view must exist with the expected type.
 */
package comit.braingame.general;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class BaseGameHeaderFragment_ViewBinding implements Unbinder {
  private BaseGameHeaderFragment target;

  public BaseGameHeaderFragment_ViewBinding(BaseGameHeaderFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to be present and of the given type; the quoted field name
    // identifies the field in the error if it is not.
    target.newPointsWonLostTV = Utils.findRequiredViewAsType(source, R.id.newPointsWonLostTV, "field 'newPointsWonLostTV'", TextView.class);
    target.timerTV = Utils.findRequiredViewAsType(source, R.id.timerTV, "field 'timerTV'", TextView.class);
    target.timerProgressBar = Utils.findRequiredViewAsType(source, R.id.timerProgressBar, "field 'timerProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseGameHeaderFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPointsWonLostTV = null;
    target.timerTV = null;
    target.timerProgressBar = null;
  }
}
