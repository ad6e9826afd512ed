/*
 * Connects an OverlayBoardGameActivity to the views of its layout with ButterKnife. Construction
 * looks up the above and below boards, the four answer boards and a mask view over each answer
 * board, and stores them in the activity's fields; unbind clears them again. The base binding
 * handles the views shared by all game activities, so it binds first and unbinds last.
 */
package comit.braingame.overlayBoardGame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import comit.braingame.R;
import comit.braingame.activity.BaseGameActivity_ViewBinding;

public class OverlayBoardGameActivity_ViewBinding extends BaseGameActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private OverlayBoardGameActivity target;

  public OverlayBoardGameActivity_ViewBinding(OverlayBoardGameActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OverlayBoardGameActivity_ViewBinding(OverlayBoardGameActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type, so a layout that drops one of these ids breaks the activity at bind time.
    target.aboveBoardGRV = Utils.findRequiredViewAsType(source, R.id.aboveBoardGRV, "field 'aboveBoardGRV'", RecyclerView.class);
    target.belowBoardGRV = Utils.findRequiredViewAsType(source, R.id.belowBoardGRV, "field 'belowBoardGRV'", RecyclerView.class);
    target.firstAnswerBoardGRV = Utils.findRequiredViewAsType(source, R.id.firstAnswerBoardGRV, "field 'firstAnswerBoardGRV'", RecyclerView.class);
    target.secondAnswerBoardGRV = Utils.findRequiredViewAsType(source, R.id.secondAnswerBoardGRV, "field 'secondAnswerBoardGRV'", RecyclerView.class);
    target.thirdAnswerBoardGRV = Utils.findRequiredViewAsType(source, R.id.thirdAnswerBoardGRV, "field 'thirdAnswerBoardGRV'", RecyclerView.class);
    target.fourthAnswerBoardGRV = Utils.findRequiredViewAsType(source, R.id.fourthAnswerBoardGRV, "field 'fourthAnswerBoardGRV'", RecyclerView.class);
    target.firstAnswerBoardMaskV = Utils.findRequiredView(source, R.id.firstAnswerBoardMaskV, "field 'firstAnswerBoardMaskV'");
    target.secondAnswerBoardMaskV = Utils.findRequiredView(source, R.id.secondAnswerBoardMaskV, "field 'secondAnswerBoardMaskV'");
    target.thirdAnswerBoardMaskV = Utils.findRequiredView(source, R.id.thirdAnswerBoardMaskV, "field 'thirdAnswerBoardMaskV'");
    target.fourthAnswerBoardMaskV = Utils.findRequiredView(source, R.id.fourthAnswerBoardMaskV, "field 'fourthAnswerBoardMaskV'");
  }

  @Override
  public void unbind() {
    OverlayBoardGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.aboveBoardGRV = null;
    target.belowBoardGRV = null;
    target.firstAnswerBoardGRV = null;
    target.secondAnswerBoardGRV = null;
    target.thirdAnswerBoardGRV = null;
    target.fourthAnswerBoardGRV = null;
    target.firstAnswerBoardMaskV = null;
    target.secondAnswerBoardMaskV = null;
    target.thirdAnswerBoardMaskV = null;
    target.fourthAnswerBoardMaskV = null;

    // Runs after the subclass fields are cleared, the reverse of the constructor, where the base
    // binds first.
    super.unbind();
  }
}
