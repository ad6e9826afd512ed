/*
 * Binds a LanguageDialog's three view fields to views found by id in the inflated layout, and
 * clears them on unbind. No click handlers are wired here, because list taps reach the dialog
 * through the adapter's listener.
 */
package comit.braingame.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comit.braingame.R;

public class LanguageDialog_ViewBinding implements Unbinder {
  private LanguageDialog target;

  public LanguageDialog_ViewBinding(LanguageDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.languageListContainerRL = Utils.findRequiredViewAsType(source, R.id.languageListContainerRL, "field 'languageListContainerRL'", ViewGroup.class);
    target.languageRV = Utils.findRequiredViewAsType(source, R.id.languageRV, "field 'languageRV'", RecyclerView.class);
    target.flagIV = Utils.findRequiredViewAsType(source, R.id.flagIV, "field 'flagIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageDialog target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageListContainerRL = null;
    target.languageRV = null;
    target.flagIV = null;
  }
}
