/*
 * Pairs a list of RepeatFlowField squares with a shuffled animation order of square indices. The
 * index count comes from squareCount, not from the list's size. The list is kept by reference, so
 * changes made elsewhere show up here.
 */
package comit.braingame.game;

import java.util.ArrayList;
import java.util.Collections;

public class RepeatFlowList {
    private ArrayList<RepeatFlowField> repeatFlowFields;
    private ArrayList<Integer> animFlowOrderList = new ArrayList();

    /**
     * Leaves repeatFlowFields null until the setter is called.
     */
    public RepeatFlowList() {
    }

    public RepeatFlowList(ArrayList<RepeatFlowField> repeatFlowFields, int squareCount) {
        this.repeatFlowFields = repeatFlowFields;

        // Builds indices 0 to squareCount minus 1, e.g. 3 gives [0, 1, 2]; a count of zero leaves
        // the order empty.
        for (int j = 0; j < squareCount; j++) {
            animFlowOrderList.add(j);
        }

        Collections.shuffle(animFlowOrderList);
    }

    public ArrayList<RepeatFlowField> getRepeatFlowFields() {
        return repeatFlowFields;
    }

    public void setRepeatFlowFields(ArrayList<RepeatFlowField> repeatFlowFields) {
        this.repeatFlowFields = repeatFlowFields;
    }

    public ArrayList<Integer> getAnimFlowOrderList() {
        return animFlowOrderList;
    }

    public void setAnimFlowOrderList(ArrayList<Integer> animFlowOrderList) {
        this.animFlowOrderList = animFlowOrderList;
    }
}
