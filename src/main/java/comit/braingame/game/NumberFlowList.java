/*
 * Pairs a list of NumberField objects with a shuffled order of their positions. The fields are
 * stored by reference, not copied. Serializing this object also serializes each contained
 * NumberField.
 */
package comit.braingame.game;

import comit.braingame.model.NumberField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class NumberFlowList implements Serializable {
    private ArrayList<NumberField> numberFields;
    private ArrayList<Integer> numberOrderList = new ArrayList();

    /**
     * Leaves numberFields null until setNumberFields is called.
     */
    public NumberFlowList() {
    }

    public NumberFlowList(ArrayList<NumberField> numberFields, int ntumberCount) {
        this.numberFields = numberFields;

        // The order list holds 0 to count minus 1, e.g. 4 gives [0, 1, 2, 3], shuffled to
        // something like [2, 0, 3, 1].
        for (int j = 0; j < ntumberCount; j++) {
            numberOrderList.add(j);
        }

        Collections.shuffle(numberOrderList);

        if (ntumberCount < 5) {
            for (int i = 0; i < numberFields.size(); i++)
                numberFields.get(i).isInFlow();
        }
    }

    public ArrayList<NumberField> getNumberFields() {
        return numberFields;
    }

    public void setNumberFields(ArrayList<NumberField> numberFields) {
        this.numberFields = numberFields;
    }

    public ArrayList<Integer> getNumberOrderList() {
        return numberOrderList;
    }

    public void setNumberOrderList(ArrayList<Integer> numberOrderList) {
        this.numberOrderList = numberOrderList;
    }
}
