/*
 * Connects a NewLevelDialog to its layout. The constructor finds seven required views by id and
 * stores each in the matching dialog field. Taps on the close icon go through a debounced listener
 * to closeDialog. unbind clears the fields and detaches that listener.
 */
package comit.braingame.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class NewLevelDialog_ViewBinding implements Unbinder {
  private NewLevelDialog target;

  /**
   * Only the close icon gets a listener, so only its view is kept for unbind.
   */
  private View closeIVView;

  public NewLevelDialog_ViewBinding(final NewLevelDialog target, View source) {
    this.target = target;

    View view;
    target.levelNameTV = Utils.findRequiredViewAsType(source, R.id.levelNameTV, "field 'levelNameTV'", TextView.class);
    target.newLevelIV = Utils.findRequiredViewAsType(source, R.id.newLevelIV, "field 'newLevelIV'", ImageView.class);
    // Looked up through the other package's R class, matching the id in the dialog's annotation.
    target.titleTV = Utils.findRequiredViewAsType(source, com.appland.braingame.brainmatch.R.id.titleTV, "field 'titleTV'", TextView.class);
    target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.subtitleTV, "field 'subtitleTV'", TextView.class);
    target.interestingFactValueTV = Utils.findRequiredViewAsType(source, R.id.interestingFactValueTV, "field 'interestingFactValueTV'", TextView.class);
    target.motivationMessageTextView = Utils.findRequiredViewAsType(source, R.id.motivationMessageTextView, "field 'motivationMessageTextView'", TextView.class);
    // findRequiredView followed by castView is used because the raw view is also needed to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'closeDialog'");
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    closeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    NewLevelDialog target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelNameTV = null;
    target.newLevelIV = null;
    target.titleTV = null;
    target.subtitleTV = null;
    target.interestingFactValueTV = null;
    target.motivationMessageTextView = null;
    target.closeIV = null;

    // Detaching the listener stops the close icon from keeping a reference to the dialog.
    closeIVView.setOnClickListener(null);
    closeIVView = null;
  }
}
