package comit.braingame.findNumberGame;

/**
 * event posted when the user touches a number that is not the correct number
 */
public class WrongNumberFindEvent {
    /**
     * Carries no data; the event type alone signals the mistake.
     */
    public WrongNumberFindEvent() {
    }
}
