/*
 * Binds the single icon ImageView of a GamesIconAdapter.ViewHolder by id in the constructor and
 * clears it again in unbind, which throws if called a second time.
 */
package comit.braingame.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class GamesIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GamesIconAdapter.ViewHolder target;

  @UiThread
  public GamesIconAdapter$ViewHolder_ViewBinding(GamesIconAdapter.ViewHolder target, View source) {
    this.target = target;

    // No listener is attached here, so unbind only has to clear this one field.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    GamesIconAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
  }
}
