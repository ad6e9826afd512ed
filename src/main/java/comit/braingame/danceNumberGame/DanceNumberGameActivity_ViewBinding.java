/*
 * Connects DanceNumberGameActivity's fields and click handlers to views in a view tree, and later
 * disconnects them. The constructor looks up each required view by id and casts it to its field
 * type. It also attaches debouncing click listeners: goTV calls activeHitState, and each of key1TV
 * to key9TV calls keyboardKeyPress with the clicked view. The clicked views are kept in fields so
 * unbind can detach their listeners. unbind clears the activity's fields and this object's
 * references, then defers to the base binding, and a second call throws.
 */
package comit.braingame.danceNumberGame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;
import comit.braingame.activity.BaseGameActivity_ViewBinding;

public class DanceNumberGameActivity_ViewBinding extends BaseGameActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private DanceNumberGameActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View goTVClickView;

  private View key1ClickView;

  private View key2ClickView;

  private View key3ClickView;

  private View key4ClickView;

  private View key5ClickView;

  private View key6ClickView;

  private View key7ClickView;

  private View key8ClickView;

  private View key9ClickView;

  public DanceNumberGameActivity_ViewBinding(DanceNumberGameActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DanceNumberGameActivity_ViewBinding(final DanceNumberGameActivity target, View source) {
    // The base binding handles the base class's fields before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused for each id that needs a listener.
    View view;
    target.arcBackgroundAV = Utils.findRequiredViewAsType(source, R.id.arcBackgroundAV, "field 'arcBackgroundAV'", ArcView.class);
    target.numberTVArrayContainerVG = Utils.findRequiredViewAsType(source, R.id.numberItemArrayContainerVG, "field 'numberTVArrayContainerVG'", ViewGroup.class);
    target.numberBackgroundArrayContainerVG = Utils.findRequiredViewAsType(source, R.id.numberBackgroundArrayContainerVG, "field 'numberBackgroundArrayContainerVG'", ViewGroup.class);
    // One lookup serves both the field and the listener. The description string names them in the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.goTV, "field 'goTV' and method 'activeHitState'");
    target.goTV = Utils.castView(view, R.id.goTV, "field 'goTV'", TextView.class);
    goTVClickView = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap does not run
    // activeHitState twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeHitState();
      }
    });
    target.circleTimerViewCTV = Utils.findRequiredViewAsType(source, R.id.circleTimerViewCTV, "field 'circleTimerViewCTV'", CircleTimerView.class);
    target.keyboardVG = Utils.findRequiredViewAsType(source, R.id.keyboardVG, "field 'keyboardVG'", ViewGroup.class);
    // Key views only get listeners; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.key1TV, "method 'keyboardKeyPress'");
    key1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView because keyboardKeyPress reads the key's text.
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key2TV, "method 'keyboardKeyPress'");
    key2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key3TV, "method 'keyboardKeyPress'");
    key3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key4TV, "method 'keyboardKeyPress'");
    key4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key5TV, "method 'keyboardKeyPress'");
    key5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key6TV, "method 'keyboardKeyPress'");
    key6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key7TV, "method 'keyboardKeyPress'");
    key7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key8TV, "method 'keyboardKeyPress'");
    key8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.key9TV, "method 'keyboardKeyPress'");
    key9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardKeyPress(Utils.castParam(p0, "doClick", 0, "keyboardKeyPress", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    DanceNumberGameActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcBackgroundAV = null;
    target.numberTVArrayContainerVG = null;
    target.numberBackgroundArrayContainerVG = null;
    target.goTV = null;
    target.circleTimerViewCTV = null;
    target.keyboardVG = null;

    // Removing the listeners drops their references to the activity.
    goTVClickView.setOnClickListener(null);
    goTVClickView = null;
    key1ClickView.setOnClickListener(null);
    key1ClickView = null;
    key2ClickView.setOnClickListener(null);
    key2ClickView = null;
    key3ClickView.setOnClickListener(null);
    key3ClickView = null;
    key4ClickView.setOnClickListener(null);
    key4ClickView = null;
    key5ClickView.setOnClickListener(null);
    key5ClickView = null;
    key6ClickView.setOnClickListener(null);
    key6ClickView = null;
    key7ClickView.setOnClickListener(null);
    key7ClickView = null;
    key8ClickView.setOnClickListener(null);
    key8ClickView = null;
    key9ClickView.setOnClickListener(null);
    key9ClickView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
