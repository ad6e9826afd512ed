/*
 * ButterKnife binding for PlayerCardView: the constructor finds each of the five child views by id
 * in a source view, casts it to the declared type and stores it in the card's field, and unbind
 * sets all five back to null.
 */
package comit.braingame.customView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class PlayerCardView_ViewBinding implements Unbinder {
  private PlayerCardView target;

  public PlayerCardView_ViewBinding(PlayerCardView target) {
    // PlayerCardView's own ButterKnife.bind(this) leads here, so the card is also the view
    // searched.
    this(target, target);
  }

  public PlayerCardView_ViewBinding(PlayerCardView target, View source) {
    this.target = target;

    target.profileIconIV = Utils.findRequiredViewAsType(source, R.id.profileIconIV, "field 'profileIconIV'", ImageView.class);
    target.levelIconIV = Utils.findRequiredViewAsType(source, R.id.levelIconIV, "field 'levelIconIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.levelIndicatorValueTV = Utils.findRequiredViewAsType(source, R.id.levelIndicatorValueTV, "field 'levelIndicatorValueTV'", TextView.class);
    target.winLostMatchRV = Utils.findRequiredViewAsType(source, R.id.winLostMatchRV, "field 'winLostMatchRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerCardView target = this.target;
    // Unbinding twice fails here because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIconIV = null;
    target.levelIconIV = null;
    target.nameTV = null;
    target.levelIndicatorValueTV = null;
    target.winLostMatchRV = null;
  }
}
