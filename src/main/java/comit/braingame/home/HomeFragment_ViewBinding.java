/*
 * Connects HomeFragment's view fields to the inflated layout and wires the four card clicks to its
 * handler methods. The constructor looks up each view by id, casts it and stores it on the
 * fragment. It keeps the clickable views so unbind can detach their listeners and null every
 * field.
 */
package comit.braingame.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;
import comit.braingame.customView.HomeCardView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these four fields keeps one clickable card view, held only so unbind can remove its
   * listener.
   */
  private View view2131362301;

  private View view2131362066;

  private View view2131362016;

  private View view2131362329;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id, so a missing card fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.oneOnOneHCV, "field 'oneOnOneHCV' and method 'selectMatchType'");
    target.oneOnOneHCV = Utils.castView(view, R.id.oneOnOneHCV, "field 'oneOnOneHCV'", HomeCardView.class);
    view2131362301 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap runs selectMatchType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMatchType();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookHCV, "field 'facebookHCV' and method 'playWithFriends'");
    target.facebookHCV = Utils.castView(view, R.id.facebookHCV, "field 'facebookHCV'", HomeCardView.class);
    view2131362066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playWithFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.dailyLeagueHCV, "field 'dailyLeagueHCV' and method 'playDailyLeague'");
    target.dailyLeagueHCV = Utils.castView(view, R.id.dailyLeagueHCV, "field 'dailyLeagueHCV'", HomeCardView.class);
    view2131362016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playDailyLeague();
      }
    });
    view = Utils.findRequiredView(source, R.id.practiceHCV, "field 'practiceHCV' and method 'playPractice'");
    target.practiceHCV = Utils.castView(view, R.id.practiceHCV, "field 'practiceHCV'", HomeCardView.class);
    view2131362329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPractice();
      }
    });
    // These two views have no click handler, so no reference to them is kept for unbind.
    target.rootViewRL = Utils.findRequiredViewAsType(source, R.id.rootViewRL, "field 'rootViewRL'", ViewGroup.class);
    target.diamondsValueTV = Utils.findRequiredViewAsType(source, R.id.diamondsValueTV, "field 'diamondsValueTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneOnOneHCV = null;
    target.facebookHCV = null;
    target.dailyLeagueHCV = null;
    target.practiceHCV = null;
    target.rootViewRL = null;
    target.diamondsValueTV = null;

    // Removing the listeners drops the references the views hold, through the anonymous listeners,
    // to the fragment.
    view2131362301.setOnClickListener(null);
    view2131362301 = null;
    view2131362066.setOnClickListener(null);
    view2131362066 = null;
    view2131362016.setOnClickListener(null);
    view2131362016 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
  }
}
