/*
 * Binds the practice header's views into a PracticeHeaderFragment's fields and clears them on
 * unbind, with the parent binding handling its own views first on bind and last on unbind. Each
 * view must be present in the layout under its id, and all of them except lineView must also be of
 * the declared widget type.
 */
package comit.braingame.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import comit.braingame.R;

public class PracticeHeaderFragment_ViewBinding extends BaseGameHeaderFragment_ViewBinding {
  private PracticeHeaderFragment target;

  public PracticeHeaderFragment_ViewBinding(PracticeHeaderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.newPointsWonLostTV = Utils.findRequiredViewAsType(source, R.id.newPointsWonLostTV, "field 'newPointsWonLostTV'", TextView.class);
    target.homeMatchPointTV = Utils.findRequiredViewAsType(source, R.id.homeMatchPointTV, "field 'homeMatchPointTV'", TextView.class);
    target.bestResultValueTextView = Utils.findRequiredViewAsType(source, R.id.bestResultValueTextView, "field 'bestResultValueTextView'", TextView.class);
    target.homeNameTV = Utils.findRequiredViewAsType(source, R.id.homeNameTV, "field 'homeNameTV'", TextView.class);
    target.homeProfileImageIV = Utils.findRequiredViewAsType(source, R.id.homeProfileImageIV, "field 'homeProfileImageIV'", ImageView.class);
    target.lineWithCircleIV = Utils.findRequiredViewAsType(source, R.id.lineWithCircleIV, "field 'lineWithCircleIV'", ImageView.class);
    // lineView is fetched as a plain View, with no type cast.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  public void unbind() {
    PracticeHeaderFragment target = this.target;
    // Guards against a second unbind; the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPointsWonLostTV = null;
    target.homeMatchPointTV = null;
    target.bestResultValueTextView = null;
    target.homeNameTV = null;
    target.homeProfileImageIV = null;
    target.lineWithCircleIV = null;
    target.lineView = null;

    super.unbind();
  }
}
