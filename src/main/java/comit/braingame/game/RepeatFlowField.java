/*
 * Holds two flags for one square: whether it is part of the flow and whether it is selected. Both
 * start false.
 */
package comit.braingame.game;

public class RepeatFlowField {
    private boolean inFlow = false;
    private boolean isSelected = false;

    public boolean isInFlow() {
        return inFlow;
    }

    public void setInFlow(boolean inFlow) {
        this.inFlow = inFlow;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
