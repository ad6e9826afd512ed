/*
 * Holds the home and away sides' confirmation strings; nothing here compares or checks them, and
 * the no-argument constructor leaves both null.
 */
package comit.braingame.model;

public class Handshake {

    private String homeConfirmation;
    private String awayConfirmation;

    public Handshake() {
    }

    public Handshake(String homeConfirmation, String awayConfirmation) {
        this.homeConfirmation = homeConfirmation;
        this.awayConfirmation = awayConfirmation;
    }

    public String getHomeConfirmation() {
        return homeConfirmation;
    }

    public String getAwayConfirmation() {
        return awayConfirmation;
    }
}
