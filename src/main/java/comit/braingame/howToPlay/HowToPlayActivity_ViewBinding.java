/*
 * Connects HowToPlayActivity's annotated view fields and click methods to its layout, and can undo
 * that link. The constructor finds each required view by id, casts it, stores it on the activity
 * and attaches debounced click listeners. unbind clears those fields and listeners.
 */
package comit.braingame.howToPlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

import net.alexandroid.utils.indicators.IndicatorsView;

public class HowToPlayActivity_ViewBinding implements Unbinder {
  private HowToPlayActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View nextTVView;

  private View skipTVView;

  private View okTVView;

  public HowToPlayActivity_ViewBinding(HowToPlayActivity target) {
    // For an activity, the search root is the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HowToPlayActivity_ViewBinding(final HowToPlayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.viewPagerVP = Utils.findRequiredViewAsType(source, R.id.viewPagerVP, "field 'viewPagerVP'", ViewPager.class);
    target.indicatorsView = Utils.findRequiredViewAsType(source, R.id.indicatorsView, "field 'indicatorsView'", IndicatorsView.class);
    target.nextSkipContainerVG = Utils.findRequiredViewAsType(source, R.id.nextSkipContainerVG, "field 'nextSkipContainerVG'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'goToNextPage'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipTV, "field 'skipTV' and method 'skip'");
    target.skipTV = Utils.castView(view, R.id.skipTV, "field 'skipTV'", TextView.class);
    skipTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    // Skip and OK both call the same skip method.
    view = Utils.findRequiredView(source, R.id.okTV, "field 'okTV' and method 'skip'");
    target.okTV = Utils.castView(view, R.id.okTV, "field 'okTV'", TextView.class);
    okTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    HowToPlayActivity target = this.target;
    // A second unbind fails here instead of reaching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerVP = null;
    target.indicatorsView = null;
    target.nextSkipContainerVG = null;
    target.nextTV = null;
    target.skipTV = null;
    target.okTV = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    nextTVView.setOnClickListener(null);
    nextTVView = null;
    skipTVView.setOnClickListener(null);
    skipTVView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
  }
}
