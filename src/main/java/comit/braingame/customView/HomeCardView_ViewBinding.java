/*
 * ButterKnife binding for HomeCardView that assigns the icon, title and subtitle fields from views
 * found by id in a source view, and nulls them on unbind.
 */
package comit.braingame.customView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class HomeCardView_ViewBinding implements Unbinder {
  private HomeCardView target;

  public HomeCardView_ViewBinding(HomeCardView target) {
    this(target, target);
  }

  public HomeCardView_ViewBinding(HomeCardView target, View source) {
    this.target = target;

    target.cardIconIV = Utils.findRequiredViewAsType(source, R.id.cardIconIV, "field 'cardIconIV'", ImageView.class);
    // Looks the title up under the com.appland.braingame.brainmatch R id, matching the annotation
    // on the field.
    target.titleTV = Utils.findRequiredViewAsType(source, com.appland.braingame.brainmatch.R.id.titleTV, "field 'titleTV'", TextView.class);
    target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.subtitleTV, "field 'subtitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCardView target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIconIV = null;
    target.titleTV = null;
    target.subtitleTV = null;
  }
}
