/*
 * Finds LanguageAdapter.ViewHolder's flag image and name text inside one item view and clears them
 * on unbind. It is given the item view itself as the search root, not a window.
 */
package comit.braingame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the item layout lacks either id or holds another view type
    // there.
    target.languageFlagIV = Utils.findRequiredViewAsType(source, R.id.languageFlagIV, "field 'languageFlagIV'", ImageView.class);
    target.languageNameTV = Utils.findRequiredViewAsType(source, R.id.languageNameTV, "field 'languageNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageFlagIV = null;
    target.languageNameTV = null;
  }
}
