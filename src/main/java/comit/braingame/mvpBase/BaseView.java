/*
 * Contract for views that a caller can ask to show or hide a progress dialog.
 */
package comit.braingame.mvpBase;

public interface BaseView {
    void showProgressDialog();
    void hideProgressDialog();
}
