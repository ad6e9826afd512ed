/*
 * Holds the data of one cell on the find-number board: the number it shows, three flags and an int
 * state that uses FindNumberState constants. It is a plain Serializable holder, and the flags
 * start false and the number at 0 until setters change them.
 */
package comit.braingame.model;

import comit.braingame.findNumberGame.FindNumberState;

import java.io.Serializable;

public class NumberField implements Serializable {
    private int number;
    private boolean inFlow;
    private boolean landmark;
    private boolean shoot;
    /**
     * Starts at PADDING, not 0, so a field whose state is never set reads PADDING.
     */
    private int state = FindNumberState.PADDING;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isInFlow() {
        return inFlow;
    }

    public void setInFlow(boolean inFlow) {
        this.inFlow = inFlow;
    }

    public boolean isLandmark() {
        return landmark;
    }

    public void setLandmark(boolean landmark) {
        this.landmark = landmark;
    }

    public boolean isShoot() {
        return shoot;
    }

    public void setShoot(boolean shoot) {
        this.shoot = shoot;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int; nothing here checks it against the FindNumberState constants.
     */
    public void setState(int state) {
        this.state = state;
    }
}
