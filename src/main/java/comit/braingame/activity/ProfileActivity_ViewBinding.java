/*
 * Connects ProfileActivity to its layout through ButterKnife. The constructor looks up every bound
 * view under a root view, stores each one in the activity's fields and attaches click listeners
 * that call the activity's handler methods, and unbind reverses all of that. The view7f0a00a9,
 * view7f0a021c, view7f0a01ec and view7f0a0201 fields keep the clickable views so their listeners
 * can be removed later. Construction and unbind form a pair, and unbind may run only once.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view7f0a00a9;

  private View view7f0a021c;

  private View view7f0a01ec;

  private View view7f0a0201;

  /**
   * Lookups start from the window's decor view, so the activity's content view must already be
   * set, as onCreate does before binding.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so a layout change that drops or retypes a view fails at binding time
    // rather than later.
    target.fullNameTV = Utils.findRequiredViewAsType(source, R.id.fullNameTV, "field 'fullNameTV'", TextView.class);
    target.profileIconIV = Utils.findRequiredViewAsType(source, R.id.profileIconIV, "field 'profileIconIV'", ImageView.class);
    target.levelValueTV = Utils.findRequiredViewAsType(source, R.id.levelValueTV, "field 'levelValueTV'", TextView.class);
    target.levelIV = Utils.findRequiredViewAsType(source, R.id.levelIV, "field 'levelIV'", ImageView.class);
    target.winLostMatchRV = Utils.findRequiredViewAsType(source, R.id.winLostMatchRV, "field 'winLostMatchRV'", RecyclerView.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profileContainer, "field 'profileContainer'", ViewGroup.class);
    target.challengeContainer = Utils.findRequiredViewAsType(source, R.id.challengeContainer, "field 'challengeContainer'", ViewGroup.class);
    target.interestingFactContainer = Utils.findRequiredViewAsType(source, R.id.interestingFactContainer, "field 'interestingFactContainer'", ViewGroup.class);
    target.levelMessageContainer = Utils.findRequiredViewAsType(source, R.id.levelMessageContainer, "field 'levelMessageContainer'", ViewGroup.class);
    // A view with a click handler is found once, cast for its field, kept in a view field for
    // unbind, and given a listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.challengeTV, "field 'challengeTV' and method 'challengeFriend'");
    target.challengeTV = Utils.castView(view, R.id.challengeTV, "field 'challengeTV'", TextView.class);
    view7f0a00a9 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so rapid double taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.challengeFriend();
      }
    });
    // bottomLineV is only needed as a plain View, so it is not cast.
    target.bottomLineV = Utils.findRequiredView(source, R.id.bottomLineV, "field 'bottomLineV'");
    target.totalWinsLabelTV = Utils.findRequiredViewAsType(source, R.id.totalWinsLabelTV, "field 'totalWinsLabelTV'", TextView.class);
    target.lastFiveLabelTV = Utils.findRequiredViewAsType(source, R.id.lastFiveLabelTV, "field 'lastFiveLabelTV'", TextView.class);
    target.levelLabelTV = Utils.findRequiredViewAsType(source, R.id.levelLabelTV, "field 'levelLabelTV'", TextView.class);
    target.interestingFactLabelTV = Utils.findRequiredViewAsType(source, R.id.interestingFactLabelTV, "field 'interestingFactLabelTV'", TextView.class);
    target.interestingFactValueTV = Utils.findRequiredViewAsType(source, R.id.interestingFactValueTV, "field 'interestingFactValueTV'", TextView.class);
    target.wellDoneLabelTV = Utils.findRequiredViewAsType(source, R.id.wellDoneLabelTV, "field 'wellDoneLabelTV'", TextView.class);
    target.wellDoneSubtitleTV = Utils.findRequiredViewAsType(source, R.id.wellDoneSubtitleTV, "field 'wellDoneSubtitleTV'", TextView.class);
    // The level icons route to the dialog methods, which rely on previousLevel and nextLevel
    // having been set while the profile was populated.
    view = Utils.findRequiredView(source, R.id.previousLevelIV, "field 'previousLevelIV' and method 'testShowLevelDownDialog'");
    target.previousLevelIV = Utils.castView(view, R.id.previousLevelIV, "field 'previousLevelIV'", ImageView.class);
    view7f0a021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testShowLevelDownDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextLevelIV, "field 'nextLevelIV' and method 'testShowLevelUpDialog'");
    target.nextLevelIV = Utils.castView(view, R.id.nextLevelIV, "field 'nextLevelIV'", ImageView.class);
    view7f0a01ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testShowLevelUpDialog();
      }
    });
    target.previousLevelBoundaryTextView = Utils.findRequiredViewAsType(source, R.id.previousLevelBoundaryTextView, "field 'previousLevelBoundaryTextView'", TextView.class);
    target.nextLevelBoundaryTextView = Utils.findRequiredViewAsType(source, R.id.nextLevelBoundaryTextView, "field 'nextLevelBoundaryTextView'", TextView.class);
    target.diamondsValueTV = Utils.findRequiredViewAsType(source, R.id.diamondsValueTV, "field 'diamondsValueTV'", TextView.class);
    target.levelProgressBar = Utils.findRequiredViewAsType(source, R.id.levelProgressBar, "field 'levelProgressBar'", ProgressBar.class);
    target.lastFiveMatchesContainerViewGroup = Utils.findRequiredViewAsType(source, R.id.lastFiveMatchesContainerViewGroup, "field 'lastFiveMatchesContainerViewGroup'", ViewGroup.class);
    target.totalWinsValueTV = Utils.findRequiredViewAsType(source, R.id.totalWinsValueTV, "field 'totalWinsValueTV'", TextView.class);
    // outsideAreaV has no field in the activity; it is looked up only to attach the close handler.
    view = Utils.findRequiredView(source, R.id.outsideAreaV, "method 'closeProfile'");
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeProfile();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw, and every field is then set to null so the
   * activity no longer holds its views.
   */
  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameTV = null;
    target.profileIconIV = null;
    target.levelValueTV = null;
    target.levelIV = null;
    target.winLostMatchRV = null;
    target.profileContainer = null;
    target.challengeContainer = null;
    target.interestingFactContainer = null;
    target.levelMessageContainer = null;
    target.challengeTV = null;
    target.bottomLineV = null;
    target.totalWinsLabelTV = null;
    target.lastFiveLabelTV = null;
    target.levelLabelTV = null;
    target.interestingFactLabelTV = null;
    target.interestingFactValueTV = null;
    target.wellDoneLabelTV = null;
    target.wellDoneSubtitleTV = null;
    target.previousLevelIV = null;
    target.nextLevelIV = null;
    target.previousLevelBoundaryTextView = null;
    target.nextLevelBoundaryTextView = null;
    target.diamondsValueTV = null;
    target.levelProgressBar = null;
    target.lastFiveMatchesContainerViewGroup = null;
    target.totalWinsValueTV = null;

    // Each listener is removed because it holds a reference to the activity; the view fields are
    // dropped afterwards.
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a01ec.setOnClickListener(null);
    view7f0a01ec = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
  }
}
