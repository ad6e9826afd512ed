/*
 * Callbacks marking the start and end of point-lost and point-won animations.
 */
package comit.braingame.listener;

public interface OnNewPointsListener {


    void onNewPointsLostAnimStart();
    void onNewPointsLostAnimFinished();


    void onNewPointsWonAnimStart();
    void onNewPointsWonAnimFinished();
}
