package comit.braingame.danceNumberGame;

/**
 * Answers every result change by calling the listener's onNewResultWriteToDatabase straight away,
 * ignoring newPoint.
 */
public class DanceNumberInteractor implements DanceNumberContract.Interactor {

    @Override
    public void resultChange(int newPoint, OnNewPointListener onNewPointListener) {
        onNewPointListener.onNewResultWriteToDatabase();
    }
}
