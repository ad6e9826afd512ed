/*
 * Binds a GamesAdapter.ViewHolder to its row: it finds the name, icon, background, lock,
 * how-to-play and best-result views by id and stores them in the holder. Clicks on the how-to-play
 * view are routed to startHowToPlayActivity. unbind undoes all of this once, nulling every field
 * and removing that click listener; a second call throws.
 */
package comit.braingame.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class GamesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GamesAdapter.ViewHolder target;

  /**
   * Only the how-to-play view gets a listener here, because the row's own click is set in the
   * holder constructor. This reference exists so unbind can detach that one listener.
   */
  private View howToPlayView;

  @UiThread
  public GamesAdapter$ViewHolder_ViewBinding(final GamesAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
    // Bound as a plain ViewGroup, so the layout may use any ViewGroup subclass for this id.
    target.backgroundRL = Utils.findRequiredViewAsType(source, R.id.backgroundRL, "field 'backgroundRL'", ViewGroup.class);
    target.lockedIV = Utils.findRequiredViewAsType(source, R.id.lockedIV, "field 'lockedIV'", ImageView.class);
    // The description names both the field and the method, so a missing-id error reports
    // everything that needed this view.
    view = Utils.findRequiredView(source, R.id.howToPlayTextView, "field 'howToPlayTextView' and method 'startHowToPlayActivity'");
    target.howToPlayTextView = Utils.castView(view, R.id.howToPlayTextView, "field 'howToPlayTextView'", TextView.class);
    howToPlayView = view;
    // Repeat taps arriving before the previous tap has been handled are ignored, so a quick double
    // tap does not open two how-to-play screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHowToPlayActivity();
      }
    });
    target.bestResultContainerVG = Utils.findRequiredViewAsType(source, R.id.bestResultContainerVG, "field 'bestResultContainerVG'", ViewGroup.class);
    target.bestResultValueTextView = Utils.findRequiredViewAsType(source, R.id.bestResultValueTextView, "field 'bestResultValueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GamesAdapter.ViewHolder target = this.target;
    // target is nulled straight after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.iconIV = null;
    target.backgroundRL = null;
    target.lockedIV = null;
    target.howToPlayTextView = null;
    target.bestResultContainerVG = null;
    target.bestResultValueTextView = null;

    // The listener captures target, so it is removed along with the stored view reference.
    howToPlayView.setOnClickListener(null);
    howToPlayView = null;
  }
}
