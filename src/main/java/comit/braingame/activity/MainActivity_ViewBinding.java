/*
 * Connects MainActivity's annotated view fields to views in its layout and wires the profile
 * icon's click to showProfile. The one-argument constructor searches the window's decor view. Each
 * lookup requires the view to exist with the expected type and throws otherwise. unbind reverses
 * every assignment and may run only once.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import comit.braingame.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keeps the profile icon view so unbind can detach its click listener.
   */
  private View view7f0a0226;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.backgroundVG = Utils.findRequiredViewAsType(source, R.id.backgroundVG, "field 'backgroundVG'", ViewGroup.class);
    // The same view fills profileIconIV and receives the click listener. DebouncingOnClickListener
    // ignores clicks that arrive before the previous one has been handled, so rapid taps call
    // showProfile once.
    view = Utils.findRequiredView(source, R.id.profileIconIV, "field 'profileIconIV' and method 'showProfile'");
    target.profileIconIV = Utils.castView(view, R.id.profileIconIV, "field 'profileIconIV'", CircularImageView.class);
    view7f0a0226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProfile();
      }
    });
    target.profileContainerRL = Utils.findRequiredViewAsType(source, R.id.profileContainerRL, "field 'profileContainerRL'", ViewGroup.class);
    target.logoCubeIV = Utils.findRequiredViewAsType(source, R.id.logoCubeIV, "field 'logoCubeIV'", ImageView.class);
    target.cubeGlowIV = Utils.findRequiredViewAsType(source, R.id.cubeGlowIV, "field 'cubeGlowIV'", ImageView.class);
    target.logoCubeContainerRL = Utils.findRequiredViewAsType(source, R.id.logoCubeContainerRL, "field 'logoCubeContainerRL'", ViewGroup.class);
    target.levelIconIV = Utils.findRequiredViewAsType(source, R.id.levelIconIV, "field 'levelIconIV'", ImageView.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorView, "field 'loadingIndicatorView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings are cleared exactly once; the
    // fields are then nulled so the activity stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundVG = null;
    target.profileIconIV = null;
    target.profileContainerRL = null;
    target.logoCubeIV = null;
    target.cubeGlowIV = null;
    target.logoCubeContainerRL = null;
    target.levelIconIV = null;
    target.loadingIndicatorView = null;

    view7f0a0226.setOnClickListener(null);
    view7f0a0226 = null;
  }
}
