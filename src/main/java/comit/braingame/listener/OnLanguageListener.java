/*
 * Callback receiving the Language the user chose.
 */
package comit.braingame.listener;

import comit.braingame.model.Language;

public interface OnLanguageListener {

    void onLanguageSelected(Language language);
}
