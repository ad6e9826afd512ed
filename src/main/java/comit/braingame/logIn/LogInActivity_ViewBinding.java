/*
 * Binds LogInActivity's layout views to its fields and routes clicks on three views to the
 * activity's handler methods through debouncing listeners that drop rapid repeat taps. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set. unbind detaches the listeners and nulls every bound field, and it may run only once.
 */
package comit.braingame.logIn;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.wang.avi.AVLoadingIndicatorView;

import comit.braingame.R;

public class LogInActivity_ViewBinding implements Unbinder {
  private LogInActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the privacy and guest views have no field
   * in the activity.
   */
  private View fbLoginButtonView;

  private View privacyPolicyTextView;

  private View playAsGuestView;

  public LogInActivity_ViewBinding(LogInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fbLoginButtonLB, "field 'fbLoginButton' and method 'loginWithFacebook'");
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    target.fbLoginButton = Utils.castView(view, R.id.fbLoginButtonLB, "field 'fbLoginButton'", LoginButton.class);
    fbLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginWithFacebook();
      }
    });
    target.logInContainerVG = Utils.findRequiredViewAsType(source, R.id.logInContainerVG, "field 'logInContainerVG'", ViewGroup.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorView, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.privacyPolicyTextView, "method 'openPrivacyPoliceWebPage'");
    privacyPolicyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openPrivacyPoliceWebPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.playAsGuestTV, "method 'logInLikeGuest'");
    playAsGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logInLikeGuest();
      }
    });
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbLoginButton = null;
    target.logInContainerVG = null;
    target.loadingIndicatorView = null;

    fbLoginButtonView.setOnClickListener(null);
    fbLoginButtonView = null;
    privacyPolicyTextView.setOnClickListener(null);
    privacyPolicyTextView = null;
    playAsGuestView.setOnClickListener(null);
    playAsGuestView = null;
  }
}
