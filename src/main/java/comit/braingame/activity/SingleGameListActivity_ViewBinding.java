/*
 * Binds the game list screen's recycler view, image copy, toolbar, collapsing toolbar and progress
 * bar into the activity. It extends the shared binding, so the menu image and main container are
 * bound from the same root first. unbind nulls this class's five fields and then calls the
 * superclass unbind, so both levels end up cleared. A second call throws before it reaches the
 * superclass.
 */
package comit.braingame.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import comit.braingame.R;

public class SingleGameListActivity_ViewBinding extends SharedViewActivity_ViewBinding {
  private SingleGameListActivity target;

  @UiThread
  public SingleGameListActivity_ViewBinding(SingleGameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleGameListActivity_ViewBinding(SingleGameListActivity target, View source) {
    super(target, source);

    // A typed reference is kept here because the superclass holds its own private one.
    this.target = target;

    target.practiceRV = Utils.findRequiredViewAsType(source, R.id.practiceRV, "field 'practiceRV'", RecyclerView.class);
    target.mainMenuImageCopyIV = Utils.findRequiredViewAsType(source, R.id.mainMenuImageCopyIV, "field 'mainMenuImageCopyIV'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleGameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.practiceRV = null;
    target.mainMenuImageCopyIV = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.progressBar = null;

    // The superclass then clears the inherited fields through its own target reference, which is
    // checked separately.
    super.unbind();
  }
}
