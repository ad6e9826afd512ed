/*
 * Looks up EndMatchResultActivity's header, player, prize and result-list views by id and stores
 * them in its fields. It also wires the rematch and home views to the activity's rematch and
 * startHomeScreen methods through debouncing click listeners. unbind nulls every field and
 * detaches both listeners, so the views stop holding the activity.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import comit.braingame.R;

public class EndMatchResultActivity_ViewBinding implements Unbinder {
  private EndMatchResultActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners later.
   */
  private View rematchView;

  private View homeView;

  public EndMatchResultActivity_ViewBinding(EndMatchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EndMatchResultActivity_ViewBinding(final EndMatchResultActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the layout id differ here, and also for the prize and message fields
    // further down; the quoted field name is used only in the error thrown when a view is missing.
    target.winnerNameTV = Utils.findRequiredViewAsType(source, R.id.winnerFirstNameTV, "field 'winnerNameTV'", TextView.class);
    target.winnerIconIV = Utils.findRequiredViewAsType(source, R.id.winnerIconIV, "field 'winnerIconIV'", CircularImageView.class);
    target.winnerLevelIV = Utils.findRequiredViewAsType(source, R.id.winnerLevelIV, "field 'winnerLevelIV'", ImageView.class);
    target.homePlayerIV = Utils.findRequiredViewAsType(source, R.id.homePlayerIV, "field 'homePlayerIV'", ImageView.class);
    target.awayPlayerIV = Utils.findRequiredViewAsType(source, R.id.awayPlayerIV, "field 'awayPlayerIV'", ImageView.class);
    target.homePlayerNameTV = Utils.findRequiredViewAsType(source, R.id.homePlayerNameTV, "field 'homePlayerNameTV'", TextView.class);
    target.awayPlayerNameTV = Utils.findRequiredViewAsType(source, R.id.awayPlayerNameTV, "field 'awayPlayerNameTV'", TextView.class);
    // This id comes from a different R class than the others, so the view must exist under that
    // package's resources.
    target.titleTV = Utils.findRequiredViewAsType(source, com.appland.braingame.brainmatch.R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mainHeaderContainerVG = Utils.findRequiredViewAsType(source, R.id.mainHeaderContainerVG, "field 'mainHeaderContainerVG'", ViewGroup.class);
    target.topContainerVG = Utils.findRequiredViewAsType(source, R.id.topContainerVG, "field 'topContainerVG'", ViewGroup.class);
    target.endMatchResultRV = Utils.findRequiredViewAsType(source, R.id.endMatchResultRV, "field 'endMatchResultRV'", RecyclerView.class);
    target.endMatchResultContainerVG = Utils.findRequiredViewAsType(source, R.id.endMatchResultContainerVG, "field 'endMatchResultContainerVG'", ViewGroup.class);
    target.prizeContainerVG = Utils.findRequiredViewAsType(source, R.id.prizeContainerVG, "field 'prizeContainerVG'", ViewGroup.class);
    target.playersContainerVG = Utils.findRequiredViewAsType(source, R.id.playersContainerVG, "field 'playersContainerVG'", ViewGroup.class);
    target.bottomContainerVG = Utils.findRequiredViewAsType(source, R.id.bottomContainerVG, "field 'bottomContainerVG'", ViewGroup.class);
    target.homeDiamondsPrizeValueTV = Utils.findRequiredViewAsType(source, R.id.homePointsPrizeValueTV, "field 'homeDiamondsPrizeValueTV'", TextView.class);
    target.awayDiamondsPrizeValueTV = Utils.findRequiredViewAsType(source, R.id.awayPointsPrizeValueTV, "field 'awayDiamondsPrizeValueTV'", TextView.class);
    target.endMatchMessageInfoTextView = Utils.findRequiredViewAsType(source, R.id.equalMessageInfoTextView, "field 'endMatchMessageInfoTextView'", TextView.class);
    // findRequiredView throws with the method name in the message if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.rematchTV, "method 'rematch'");
    rematchView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls rematch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rematch();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTV, "method 'startHomeScreen'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startHomeScreen();
      }
    });
  }

  @Override
  public void unbind() {
    EndMatchResultActivity target = this.target;
    // The first unbind clears the target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winnerNameTV = null;
    target.winnerIconIV = null;
    target.winnerLevelIV = null;
    target.homePlayerIV = null;
    target.awayPlayerIV = null;
    target.homePlayerNameTV = null;
    target.awayPlayerNameTV = null;
    target.titleTV = null;
    target.mainHeaderContainerVG = null;
    target.topContainerVG = null;
    target.endMatchResultRV = null;
    target.endMatchResultContainerVG = null;
    target.prizeContainerVG = null;
    target.playersContainerVG = null;
    target.bottomContainerVG = null;
    target.homeDiamondsPrizeValueTV = null;
    target.awayDiamondsPrizeValueTV = null;
    target.endMatchMessageInfoTextView = null;

    // Removing the listeners breaks the link from the views back to the activity, since each
    // anonymous listener refers to the target.
    rematchView.setOnClickListener(null);
    rematchView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
