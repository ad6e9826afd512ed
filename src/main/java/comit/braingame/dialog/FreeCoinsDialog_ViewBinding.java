/*
 * Connects a FreeCoinsDialog to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it into the matching dialog field, and wires the two clickable views
 * to collectCoinsToBank and closeDialog. unbind undoes all of this.
 */
package comit.braingame.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class FreeCoinsDialog_ViewBinding implements Unbinder {
  private FreeCoinsDialog target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View collectCoinsTVView;

  private View closeIVView;

  public FreeCoinsDialog_ViewBinding(final FreeCoinsDialog target, View source) {
    this.target = target;

    View view;
    target.coinsBankIV = Utils.findRequiredViewAsType(source, R.id.coinsAwardIV, "field 'coinsBankIV'", ImageView.class);
    target.coinsValueTV = Utils.findRequiredViewAsType(source, R.id.coinsValueTV, "field 'coinsValueTV'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.collectCoinsTV, "field 'collectCoinsTV' and method 'collectCoinsToBank'");
    target.collectCoinsTV = Utils.castView(view, R.id.collectCoinsTV, "field 'collectCoinsTV'", TextView.class);
    collectCoinsTVView = view;
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a
    // quick double tap does not collect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectCoinsToBank();
      }
    });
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
    FreeCoinsDialog target = this.target;
    // A second unbind is rejected with IllegalStateException, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsBankIV = null;
    target.coinsValueTV = null;
    target.collectCoinsTV = null;
    target.closeIV = null;

    // Removing the listeners means the views no longer hold a reference to the dialog after
    // unbinding.
    collectCoinsTVView.setOnClickListener(null);
    collectCoinsTVView = null;
    closeIVView.setOnClickListener(null);
    closeIVView = null;
  }
}
