/*
 * Looks up every view a FriendAdapter.ViewHolder needs in the row's view tree and stores each one
 * in the holder's fields. It also routes clicks on the photo view to showProfile and clicks on the
 * challenge view to challengeFriend, through debouncing listeners. The constructor does all of the
 * binding at once. unbind reverses it: it nulls the holder's fields and detaches both listeners,
 * and it may run only once per binding.
 */
package comit.braingame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class FriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolder target;

  /**
   * Kept so unbind can still detach the listener from the exact view it was set on after the
   * holder's own field has been cleared.
   */
  private View photoProfileIVView;

  private View challengeTVView;

  @UiThread
  public FriendAdapter$ViewHolder_ViewBinding(final FriendAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error quoting this description when the id is absent, so the
    // row layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.photoProfileIV, "field 'photoProfileIV' and method 'showProfile'");
    target.photoProfileIV = Utils.castView(view, R.id.photoProfileIV, "field 'photoProfileIV'", ImageView.class);
    photoProfileIVView = view;
    // A debouncing listener ignores repeat taps that arrive before the previous tap has been
    // handled, so a quick double tap calls showProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProfile();
      }
    });
    target.onlineIndicatorV = Utils.findRequiredView(source, R.id.statusIndicatorV, "field 'onlineIndicatorV'");
    view = Utils.findRequiredView(source, R.id.challengeTV, "field 'challengeTV' and method 'challengeFriend'");
    target.challengeTV = Utils.castView(view, R.id.challengeTV, "field 'challengeTV'", TextView.class);
    challengeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.challengeFriend();
      }
    });
    target.usernameTV = Utils.findRequiredViewAsType(source, R.id.usernameTV, "field 'usernameTV'", TextView.class);
    target.levelIconIV = Utils.findRequiredViewAsType(source, R.id.levelIconIV, "field 'levelIconIV'", ImageView.class);
    target.levelValueTV = Utils.findRequiredViewAsType(source, R.id.levelValueTV, "field 'levelValueTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoProfileIV = null;
    target.onlineIndicatorV = null;
    target.challengeTV = null;
    target.usernameTV = null;
    target.levelIconIV = null;
    target.levelValueTV = null;

    // Both anonymous listeners capture target, so removing them lets the views stop referring to
    // the holder.
    photoProfileIVView.setOnClickListener(null);
    photoProfileIVView = null;
    challengeTVView.setOnClickListener(null);
    challengeTVView = null;
  }
}
