/*
 * Copies two views from a root view into the shared activity's fields: the main menu image and the
 * main container. The one-argument constructor uses the window's decor view as that root. unbind
 * nulls both fields and may run only once, because it clears its own target first and a second
 * call finds nothing left.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class SharedViewActivity_ViewBinding implements Unbinder {
  private SharedViewActivity target;

  @UiThread
  public SharedViewActivity_ViewBinding(SharedViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedViewActivity_ViewBinding(SharedViewActivity target, View source) {
    this.target = target;

    // Each lookup is by id and by type, and it throws at construction if the view is missing, so
    // the activity's layout has to contain both ids.
    target.mainMenuImageIV = Utils.findRequiredViewAsType(source, R.id.mainMenuImageIV, "field 'mainMenuImageIV'", ImageView.class);
    target.mainContainerVG = Utils.findRequiredViewAsType(source, R.id.mainContainerVG, "field 'mainContainerVG'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenuImageIV = null;
    target.mainContainerVG = null;
  }
}
