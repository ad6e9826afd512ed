/*
 * Binds roomsRV for DailyLeagueActivity and clears it on unbind. The superclass constructor runs
 * first and handles the shared header views.
 */
package comit.braingame.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import comit.braingame.R;

/**
 * Binds this screen's views on top of those bound by SharedViewActivity_ViewBinding.
 */
public class DailyLeagueActivity_ViewBinding extends SharedViewActivity_ViewBinding {
  private DailyLeagueActivity target;

  @UiThread
  public DailyLeagueActivity_ViewBinding(DailyLeagueActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyLeagueActivity_ViewBinding(DailyLeagueActivity target, View source) {
    super(target, source);

    this.target = target;

    target.roomsRV = Utils.findRequiredViewAsType(source, R.id.roomsRV, "field 'roomsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLeagueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomsRV = null;

    // This class's own field is cleared first, then super.unbind clears the shared views.
    // @CallSuper asks any further override to keep that chain.
    super.unbind();
  }
}
