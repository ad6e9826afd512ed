/*
 * Marker type for presenters in the MVP base package; it declares no methods.
 */
package comit.braingame.mvpBase;

public interface BasePresenter {
}
