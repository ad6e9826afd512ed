/*
 * ButterKnife binding that looks up the splash activity's two views by id, assigns them to its
 * fields and clears them again on unbind.
 */
package comit.braingame.splash;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import comit.braingame.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // Binding fails if either id is missing or the view has another type, and the error names the
    // field.
    target.appIdentityContainerVG = Utils.findRequiredViewAsType(source, R.id.appIdentityContainerVG, "field 'appIdentityContainerVG'", ViewGroup.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorView, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIdentityContainerVG = null;
    target.loadingIndicatorView = null;
  }
}
