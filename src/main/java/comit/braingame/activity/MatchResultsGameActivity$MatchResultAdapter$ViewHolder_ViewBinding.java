/*
 * Wires a match-result cell's views into its view holder and sends taps on the cell container to
 * the holder's onItemClick. The constructor looks up both required views in the item view and
 * attaches a debouncing click listener. Unbind undoes this by clearing the holder's fields and
 * detaching the listener, and it may run only once.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class MatchResultsGameActivity$MatchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchResultsGameActivity.MatchResultAdapter.ViewHolder target;

  /**
   * Keeps the clicked view so unbind can later detach its listener.
   */
  private View view2131362223;

  public MatchResultsGameActivity$MatchResultAdapter$ViewHolder_ViewBinding(
      final MatchResultsGameActivity.MatchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.expressionTV = Utils.findRequiredViewAsType(source, R.id.expressionTV, "field 'expressionTV'", TextView.class);
    // One lookup serves both the field and the click handler: the same view is cast, stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.mainCellCV, "field 'mainCellCV' and method 'onItemClick'");
    target.mainCellCV = Utils.castView(view, R.id.mainCellCV, "field 'mainCellCV'", ViewGroup.class);
    view2131362223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MatchResultsGameActivity.MatchResultAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressionTV = null;
    target.mainCellCV = null;

    view2131362223.setOnClickListener(null);
    view2131362223 = null;
  }
}
