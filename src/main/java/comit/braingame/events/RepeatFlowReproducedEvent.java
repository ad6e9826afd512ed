/*
 * Holds one status string, fixed at construction and read back through getStatus(); no other data
 * travels with it.
 */
package comit.braingame.events;

/**
 * Event posted when the blinking flow of the dots game starts ("start") and when it has finished
 * playing ("end").
 */
public class RepeatFlowReproducedEvent {

    private String status;

    public RepeatFlowReproducedEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
