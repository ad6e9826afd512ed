/*
 * Connects ChallengeRequestReceiverDialogActivity's annotated fields to the views in its layout
 * and sends the accept and reject taps to its methods. unbind undoes both. The one-argument
 * constructor searches the window's decor view, so it needs setContentView to have run first. Each
 * clickable view is also stored here, so unbind can detach its listener after the activity's
 * fields are cleared.
 */
package comit.braingame.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;
import comit.braingame.customView.PlayerCardView;

public class ChallengeRequestReceiverDialogActivity_ViewBinding implements Unbinder {
  private ChallengeRequestReceiverDialogActivity target;

  /**
   * Kept apart from target.acceptTV because unbind nulls that field before removing the listener.
   */
  private View acceptTVView;

  private View rejectTVView;

  public ChallengeRequestReceiverDialogActivity_ViewBinding(ChallengeRequestReceiverDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeRequestReceiverDialogActivity_ViewBinding(final ChallengeRequestReceiverDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.challengerPCV = Utils.findRequiredViewAsType(source, R.id.challengerPCV, "field 'challengerPCV'", PlayerCardView.class);
    target.matchTypeNameTV = Utils.findRequiredViewAsType(source, R.id.matchTypeNameTV, "field 'matchTypeNameTV'", TextView.class);
    target.matchCoinsEntryTV = Utils.findRequiredViewAsType(source, R.id.matchCoinsEntryTV, "field 'matchCoinsEntryTV'", TextView.class);
    // The view is looked up once as a plain View because it gets both the field cast and the click
    // listener. The message names both bindings.
    view = Utils.findRequiredView(source, R.id.acceptTV, "field 'acceptTV' and method 'acceptChallenge'");
    target.acceptTV = Utils.castView(view, R.id.acceptTV, "field 'acceptTV'", TextView.class);
    acceptTVView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so a
    // quick double tap does not run acceptChallenge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptChallenge();
      }
    });
    view = Utils.findRequiredView(source, R.id.rejectTV, "field 'rejectTV' and method 'rejectChallenge'");
    target.rejectTV = Utils.castView(view, R.id.rejectTV, "field 'rejectTV'", TextView.class);
    rejectTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectChallenge();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeRequestReceiverDialogActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengerPCV = null;
    target.matchTypeNameTV = null;
    target.matchCoinsEntryTV = null;
    target.acceptTV = null;
    target.rejectTV = null;

    // Listeners are removed only after the fields are cleared, using the views stored in this
    // object.
    acceptTVView.setOnClickListener(null);
    acceptTVView = null;
    rejectTVView.setOnClickListener(null);
    rejectTVView = null;
  }
}
