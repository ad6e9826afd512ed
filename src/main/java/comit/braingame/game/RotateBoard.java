/*
 * Groups three lists that describe a board: NumberFlowList objects, lists of NumberField, and
 * integer rearrange type ids. The no-argument constructor starts with empty lists. The full
 * constructor and the setters replace them with the caller's lists by reference. Each getter
 * returns the live list, so every holder of that list sees the same changes.
 */
package comit.braingame.game;

import comit.braingame.model.NumberField;

import java.util.ArrayList;

public class RotateBoard {
    private ArrayList<NumberFlowList> allNumberFlowLists = new ArrayList();
    private ArrayList<ArrayList<NumberField>> allInFlowLists = new ArrayList();
    private ArrayList<Integer> rearrangeTypeIdList = new ArrayList<>();

    public RotateBoard() {
    }

    /**
     * Null arguments replace the empty default lists with null.
     */
    public RotateBoard(ArrayList<NumberFlowList> allNumberFlowLists, ArrayList<ArrayList<NumberField>> allInFlowLists, ArrayList<Integer> rearrangeTypeIdList) {
        this.allNumberFlowLists = allNumberFlowLists;
        this.allInFlowLists = allInFlowLists;
        this.rearrangeTypeIdList = rearrangeTypeIdList;
    }

    public ArrayList<NumberFlowList> getAllNumberFlowLists() {
        return allNumberFlowLists;
    }

    public void setAllNumberFlowLists(ArrayList<NumberFlowList> allNumberFlowLists) {
        this.allNumberFlowLists = allNumberFlowLists;
    }

    public ArrayList<ArrayList<NumberField>> getAllInFlowLists() {
        return allInFlowLists;
    }

    public void setAllInFlowLists(ArrayList<ArrayList<NumberField>> allInFlowLists) {
        this.allInFlowLists = allInFlowLists;
    }

    public ArrayList<Integer> getRearrangeTypeIdList() {
        return rearrangeTypeIdList;
    }

    public void setRearrangeTypeIdList(ArrayList<Integer> rearrangeTypeIdList) {
        this.rearrangeTypeIdList = rearrangeTypeIdList;
    }
}
