/*
 * Wraps a growable list of NumberField objects in a Serializable holder. add appends to that list,
 * and the getter returns the live list, so callers can change it directly.
 */
package comit.braingame.game;

import comit.braingame.model.NumberField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  Klasa pomocnicza do przechowywania listy pól NumberField
 */
public class NumberFieldList implements Serializable {
    private List<NumberField> numberFieldList;

    public NumberFieldList() {
        numberFieldList = new ArrayList<>();
    }

    public void add(NumberField numberField) {
        numberFieldList.add(numberField);
    }

    public List<NumberField> getNumberFieldList() {
        return numberFieldList;
    }
}
