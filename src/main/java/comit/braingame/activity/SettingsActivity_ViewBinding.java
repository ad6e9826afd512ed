/*
 * Connects SettingsActivity's nine view fields to the views in its layout and wires six of them to
 * its click methods. unbind undoes both. Each clickable view is looked up as a plain View, cast
 * for the field, stored in a private field here and given a listener. The title, language label
 * and flag are only looked up. unbind clears the activity's fields first and the stored views'
 * listeners after, which is why the clickable views are kept here as well.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each of these six fields holds one clickable view, so unbind can still reach it after the
   * matching activity field is nulled.
   */
  private View view7f0a0172;

  private View view7f0a0214;

  private View view7f0a0139;

  private View view7f0a01c9;

  private View view7f0a01f1;

  private View view7f0a01f8;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks this id or holds a different view type there.
    target.settingsTitleTV = Utils.findRequiredViewAsType(source, R.id.settingsTitleTV, "field 'settingsTitleTV'", TextView.class);
    // findRequiredView throws when the id is absent. The message names the field and the method,
    // so the error shows both broken bindings.
    view = Utils.findRequiredView(source, R.id.musicSwitch, "field 'musicSwitch' and method 'changeMusic'");
    // castView checks the type, and a view that is not a Switch fails here with the field's name.
    target.musicSwitch = Utils.castView(view, R.id.musicSwitch, "field 'musicSwitch'", Switch.class);
    view7f0a0172 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled before
    // calling changeMusic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.soundEffectsSwitch, "field 'soundEffectsSwitch' and method 'changeSoundEffects'");
    target.soundEffectsSwitch = Utils.castView(view, R.id.soundEffectsSwitch, "field 'soundEffectsSwitch'", Switch.class);
    view7f0a0214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSoundEffects();
      }
    });
    // The whole language row takes the click, and its size and position are what
    // openLanguageDialog measures.
    view = Utils.findRequiredView(source, R.id.languageContainerVG, "field 'languageContainerVG' and method 'openLanguageDialog'");
    target.languageContainerVG = Utils.castView(view, R.id.languageContainerVG, "field 'languageContainerVG'", ViewGroup.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLanguageDialog();
      }
    });
    // Only looked up, with no click method. The activity changes these in
    // updateUIAfterLanguageChanges and onCreate.
    target.languageLabelTV = Utils.findRequiredViewAsType(source, R.id.languageLabelTV, "field 'languageLabelTV'", TextView.class);
    target.flagIV = Utils.findRequiredViewAsType(source, R.id.flagIV, "field 'flagIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rateTV, "field 'rateTV' and method 'openRateDialog'");
    target.rateTV = Utils.castView(view, R.id.rateTV, "field 'rateTV'", TextView.class);
    view7f0a01c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRateDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTV, "field 'shareTV' and method 'openShareDialog'");
    target.shareTV = Utils.castView(view, R.id.shareTV, "field 'shareTV'", TextView.class);
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShareDialog();
      }
    });
    // Bound last. Its click leads to signOut, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.signOutTV, "field 'signOutTV' and method 'signOut'");
    target.signOutTV = Utils.castView(view, R.id.signOutTV, "field 'signOutTV'", TextView.class);
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsTitleTV = null;
    target.musicSwitch = null;
    target.soundEffectsSwitch = null;
    target.languageContainerVG = null;
    target.languageLabelTV = null;
    target.flagIV = null;
    target.rateTV = null;
    target.shareTV = null;
    target.signOutTV = null;

    // Removes the listeners from the stored views, in the same order they were set.
    view7f0a0172.setOnClickListener(null);
    view7f0a0172 = null;
    view7f0a0214.setOnClickListener(null);
    view7f0a0214 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
  }
}
