/*
 * Binds MatchTypeActivity's pager and header views after the shared base bindings, looking them up
 * in the window's decor view unless a source view is given. Unbind clears both fields and then
 * lets the base class release its own, and it fails if called twice.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import comit.braingame.R;

public class MatchTypeActivity_ViewBinding extends SharedViewActivity_ViewBinding {
  private MatchTypeActivity target;

  @UiThread
  public MatchTypeActivity_ViewBinding(MatchTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchTypeActivity_ViewBinding(MatchTypeActivity target, View source) {
    // The base bindings run first, so the inherited fields are set before this class looks up its
    // own two views.
    super(target, source);

    this.target = target;

    target.viewPagerVP = Utils.findRequiredViewAsType(source, R.id.viewPagerVP, "field 'viewPagerVP'", ViewPager.class);
    target.headerContainerRL = Utils.findRequiredViewAsType(source, R.id.headerContainerRL, "field 'headerContainerRL'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MatchTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerVP = null;
    target.headerContainerRL = null;

    super.unbind();
  }
}
