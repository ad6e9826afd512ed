/*
 * ButterKnife binding for MainHeaderFragment. The constructor finds the header's required views by
 * id, assigns them to the fragment's fields, and attaches debounced click listeners that forward
 * to openSettings, openShare and startCoinsShopActivity. It keeps the clicked views so that unbind
 * can clear the listeners and the fragment's view fields.
 */
package comit.braingame.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class MainHeaderFragment_ViewBinding implements Unbinder {
  private MainHeaderFragment target;

  /**
   * The settings view, kept only so unbind can detach its click listener.
   */
  private View view2131362396;

  /**
   * The share view, kept only so unbind can detach its click listener.
   */
  private View view2131362398;

  /**
   * The coins container; it has no fragment field, only a click handler, so this is the one
   * reference to it.
   */
  private View view2131361982;

  /**
   * findRequired* calls throw if the layout lacks an id or the view is the wrong type, so the
   * layout and these ids must stay in step.
   */
  public MainHeaderFragment_ViewBinding(final MainHeaderFragment target, View source) {
    this.target = target;

    View view;
    target.coinsBankGlowingRaysIV = Utils.findRequiredViewAsType(source, R.id.coinsBankGlowingRaysIV, "field 'coinsBankGlowingRaysIV'", ImageView.class);
    target.coinsBankIV = Utils.findRequiredViewAsType(source, R.id.coinsAwardIV, "field 'coinsBankIV'", ImageView.class);
    target.coinWalletTV = Utils.findRequiredViewAsType(source, R.id.coinWalletTV, "field 'coinWalletTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settingsIV, "field 'settingsIV' and method 'openSettings'");
    target.settingsIV = Utils.castView(view, R.id.settingsIV, "field 'settingsIV'", ImageView.class);
    view2131362396 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot open two settings
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'openShare'");
    target.shareImageView = Utils.castView(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.coinsContainerVG, "method 'startCoinsShopActivity'");
    view2131361982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCoinsShopActivity();
      }
    });
  }

  @Override
  public void unbind() {
    MainHeaderFragment target = this.target;
    // target doubles as the bound flag, so a second unbind call fails instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsBankGlowingRaysIV = null;
    target.coinsBankIV = null;
    target.coinWalletTV = null;
    target.settingsIV = null;
    target.shareImageView = null;

    // Detaching listeners releases the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view2131362396.setOnClickListener(null);
    view2131362396 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131361982.setOnClickListener(null);
    view2131361982 = null;
  }
}
