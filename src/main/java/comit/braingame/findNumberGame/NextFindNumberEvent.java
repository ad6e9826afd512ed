/*
 * Carries the NumberField the player just found and its zero-based place in the round's find
 * order; the grid adapter posts one of these for each correct tap.
 */
package comit.braingame.findNumberGame;

import comit.braingame.model.NumberField;

public class NextFindNumberEvent {

    private NumberField numberField;
    /**
     * Holds the adapter's order counter as it stood before that counter advanced.
     */
    private int position;

    public NextFindNumberEvent(NumberField numberField, int position) {
        this.numberField = numberField;
        this.position = position;
    }

    public NumberField getNumberField() {
        return numberField;
    }

    public void setNumberField(NumberField numberField) {
        this.numberField = numberField;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
