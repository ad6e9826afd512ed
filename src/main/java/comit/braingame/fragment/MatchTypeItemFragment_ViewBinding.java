/*
 * Binds the views of a match-type item layout to fields of MatchTypeItemFragment and wires two
 * click handlers, then undoes all of it on unbind. The constructor looks up each required view in
 * the source view, stores it on the target, and attaches debouncing listeners that call back into
 * the target. The two clicked views are kept in fields so unbind can detach their listeners.
 * unbind works once per binding, because it clears the target reference first.
 */
package comit.braingame.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class MatchTypeItemFragment_ViewBinding implements Unbinder {
  private MatchTypeItemFragment target;

  /**
   * Holds the container view whose click opens the player screen, so unbind can remove its
   * listener.
   */
  private View view7f0a00d5;

  private View view7f0a015a;

  /**
   * Each lookup throws if the view is absent from source, using the description string to name the
   * field or method.
   */
  public MatchTypeItemFragment_ViewBinding(final MatchTypeItemFragment target, View source) {
    this.target = target;

    View view;
    target.entryValueTV = Utils.findRequiredViewAsType(source, R.id.entryValueTV, "field 'entryValueTV'", TextView.class);
    target.prizeValueTV = Utils.findRequiredViewAsType(source, R.id.prizeValueTV, "field 'prizeValueTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, com.appland.braingame.brainmatch.R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titleVG = Utils.findRequiredViewAsType(source, R.id.titleVG, "field 'titleVG'", ViewGroup.class);
    target.titleBackgroundIV = Utils.findRequiredViewAsType(source, R.id.titleBackgroundIV, "field 'titleBackgroundIV'", ImageView.class);
    target.mainContainerVG = Utils.findRequiredViewAsType(source, R.id.mainContainerVG, "field 'mainContainerVG'", ViewGroup.class);
    target.gamesRV = Utils.findRequiredViewAsType(source, R.id.gamesRV, "field 'gamesRV'", RecyclerView.class);
    target.backgroundV = Utils.findRequiredView(source, R.id.backgroundV, "field 'backgroundV'");
    target.matchTimeValueTV = Utils.findRequiredViewAsType(source, R.id.matchTimeValueTV, "field 'matchTimeValueTV'", TextView.class);
    // Looked up as a plain View because only its click matters; the description names the method
    // the click triggers.
    view = Utils.findRequiredView(source, R.id.containerCL, "method 'startPresentingPlayerScreen'");
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPresentingPlayerScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.howToPlayTextView, "method 'startHowToPlayActivity'");
    view7f0a015a = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHowToPlayActivity();
      }
    });
  }

  @Override
  public void unbind() {
    MatchTypeItemFragment target = this.target;
    // A second unbind fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entryValueTV = null;
    target.prizeValueTV = null;
    target.titleTV = null;
    target.titleVG = null;
    target.titleBackgroundIV = null;
    target.mainContainerVG = null;
    target.gamesRV = null;
    target.backgroundV = null;
    target.matchTimeValueTV = null;

    // Removing the listeners drops their captured fragment reference from the still-living views.
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
  }
}
