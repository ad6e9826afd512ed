/*
 * Binds the activity's three RecyclerView fields by id after the base class binding runs, and on
 * unbind clears them before handing off to the base unbind. The one-argument constructor searches
 * the window's decor view.
 */
package comit.braingame.findNumberGame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import comit.braingame.R;
import comit.braingame.activity.BaseGameActivity_ViewBinding;

public class FindNumbersGameActivity_ViewBinding extends BaseGameActivity_ViewBinding {
  private FindNumbersGameActivity target;

  public FindNumbersGameActivity_ViewBinding(FindNumbersGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindNumbersGameActivity_ViewBinding(FindNumbersGameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.originalBoardRV = Utils.findRequiredViewAsType(source, R.id.originalBoardRV, "field 'originalBoardRV'", RecyclerView.class);
    target.rearrangeBoardRV = Utils.findRequiredViewAsType(source, R.id.rearrangeBoardRV, "field 'rearrangeBoardRV'", RecyclerView.class);
    target.flowRV = Utils.findRequiredViewAsType(source, R.id.flowRV, "field 'flowRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindNumbersGameActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalBoardRV = null;
    target.rearrangeBoardRV = null;
    target.flowRV = null;

    // Base fields are cleared last, the reverse of the order in which the constructor bound them.
    super.unbind();
  }
}
