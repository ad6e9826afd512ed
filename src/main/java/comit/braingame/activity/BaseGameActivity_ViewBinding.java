/*
 * Binds BaseGameActivity's gameContainerRL to the view with that id. When no source view is given,
 * it searches the window's decor view, and it throws if the view is missing or has the wrong type.
 * unbind clears the field and throws if called after the bindings are already cleared.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class BaseGameActivity_ViewBinding implements Unbinder {
  private BaseGameActivity target;

  @UiThread
  public BaseGameActivity_ViewBinding(BaseGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseGameActivity_ViewBinding(BaseGameActivity target, View source) {
    this.target = target;

    target.gameContainerRL = Utils.findRequiredViewAsType(source, R.id.gameContainerRL, "field 'gameContainerRL'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameContainerRL = null;
  }
}
