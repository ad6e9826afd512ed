/*
 * Ties HowToPlayItemFragment's six annotated fields to views inside the fragment's inflated
 * layout, and clears them on unbind. Unlike the activity binding, it attaches no click listeners
 * and takes the layout root as an explicit search source.
 */
package comit.braingame.howToPlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class HowToPlayItemFragment_ViewBinding implements Unbinder {
  private HowToPlayItemFragment target;

  public HowToPlayItemFragment_ViewBinding(HowToPlayItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the declared
    // type, and the message names the field.
    target.gameIconIV = Utils.findRequiredViewAsType(source, R.id.gameIconIV, "field 'gameIconIV'", ImageView.class);
    target.gameNameTextView = Utils.findRequiredViewAsType(source, R.id.gameNameTextView, "field 'gameNameTextView'", TextView.class);
    target.gameGoalParagraphTextView = Utils.findRequiredViewAsType(source, R.id.gameGoalParagraphTextView, "field 'gameGoalParagraphTextView'", TextView.class);
    target.gameExplanationParagraphTextView = Utils.findRequiredViewAsType(source, R.id.gameExplanationParagraphTextView, "field 'gameExplanationParagraphTextView'", TextView.class);
    target.gamePointsParagraphTextView = Utils.findRequiredViewAsType(source, R.id.gamePointsParagraphTextView, "field 'gamePointsParagraphTextView'", TextView.class);
    target.gameScreenshotImageView = Utils.findRequiredViewAsType(source, R.id.gameScreenshotImageView, "field 'gameScreenshotImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HowToPlayItemFragment target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIconIV = null;
    target.gameNameTextView = null;
    target.gameGoalParagraphTextView = null;
    target.gameExplanationParagraphTextView = null;
    target.gamePointsParagraphTextView = null;
    // Once these fields are nulled, the fragment no longer references the old view hierarchy.
    target.gameScreenshotImageView = null;
  }
}
