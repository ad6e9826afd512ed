/*
 * Generates, at construction, every round of the find-number game on a 25-field board. Each round
 * draws 25 distinct numbers from 1 to 99 and marks a weight-dependent count of them as the flow to
 * find. It then shuffles the board, marks landmark fields along one random side, and picks a
 * random screen rearrangement id. allNumberFlowLists, allInFlowLists and rearrangeTypeIdList each
 * gain one entry per round, so index i means round i in all three. randomNumberFields and
 * numberFlowList keep only the last round.
 */
package comit.braingame.model;

import comit.braingame.Util.GameWeight;
import comit.braingame.Util.Util;
import comit.braingame.game.NumberFieldList;
import comit.braingame.game.NumberFlowList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindNumberGame extends Game {

    public static final int FIELD_COUNT = 25;
    public static final int MAX_FLOW_SIZE = 7;

    private NumberFlowList numberFlowList;
    private ArrayList<NumberFlowList> allNumberFlowLists = new ArrayList<>();
    /**
     * Holds the in-flow fields in the order they were drawn, not in board order. They are the same
     * objects as on the board, so landmark flags set later show here too.
     */
    private List<NumberFieldList> allInFlowLists = new ArrayList<>();
    private ArrayList<NumberField> randomNumberFields;
    private ArrayList<Integer> rearrangeTypeIdList = new ArrayList<>();
    private int numberOfRound = 10;

    public FindNumberGame() {
    }

    /**
     * super must run first because getMinFlowSize reads the weight it sets; a null weight would
     * make the switch there throw.
     */
    public FindNumberGame(String tag, int duration, int numberOfRound, GameWeight weight) {
        super(duration, tag, weight);
        this.numberOfRound = numberOfRound;
        generateAllNumberLists();
    }

    public NumberFlowList getNumberFlowList() {
        return numberFlowList;
    }

    public ArrayList<NumberFlowList> getAllNumberFlowLists() {
        return allNumberFlowLists;
    }

    public List<NumberFieldList> getAllInFlowLists() {
        return allInFlowLists;
    }

    public ArrayList<NumberField> getRandomNumberFields() {
        return randomNumberFields;
    }

    public ArrayList<Integer> getRearrangeTypeIdList() {
        return rearrangeTypeIdList;
    }

    public void setAllNumberFlowLists(ArrayList<NumberFlowList> allNumberFlowLists) {
        this.allNumberFlowLists = allNumberFlowLists;
    }

    public void setAllInFlowLists(ArrayList<NumberFieldList> allInFlowLists) {
        this.allInFlowLists = allInFlowLists;
    }

    public void setRearrangeTypeIdList(ArrayList<Integer> rearrangeTypeIdList) {
        this.rearrangeTypeIdList = rearrangeTypeIdList;
    }

    private void generateAllNumberLists() {

        for (int i = 0; i < numberOfRound; i++) {


            ArrayList<Integer> randomIntArray = generateRandomUniqueIntArray();
            randomNumberFields = new ArrayList<>();
            NumberFieldList inFlowList = new NumberFieldList();

            // Starts at the weight's minimum and grows by one every two rounds, capped at 7. For
            // HIGH, rounds 0 to 4 give 3, 4, 4, 5, 5, and round 7 reaches 7.
            int flowSize = getMinFlowSize() + (i + 1) / 2;

            if (flowSize > MAX_FLOW_SIZE) {
                flowSize = MAX_FLOW_SIZE;
            }

            for (int j = 0; j < FIELD_COUNT; j++) {

                NumberField numberField = new NumberField();
                numberField.setNumber(randomIntArray.get(j));

                // The numbers are already in random order, so the first flowSize of them form a
                // random flow.
                if (j < flowSize) {
                    numberField.setInFlow(true);


                    inFlowList.add(numberField);
                }

                randomNumberFields.add(numberField);
            }

            // Shuffling after marking scatters the flow fields; the landmarks below are then
            // placed by board index, not by number.
            Collections.shuffle(randomNumberFields);

            //landmarks
            int landmarkIndex = Util.generateRandomNumber(1, 4);

            switch (landmarkIndex) {
                case 1:
                    generateLeftLandmark();
                    break;

                case 2:
                    generateTopLandmark();
                    break;

                case 3:
                    generateRightLandmark();
                    break;

                case 4:
                    generateBottomLandmark();
                    break;
            }


            //rearrange screen type
            int rearrangeScreenType = Util.generateRandomNumber(1, 5);
            rearrangeTypeIdList.add(rearrangeScreenType);

            //numberList and InFlowList
            numberFlowList = new NumberFlowList(randomNumberFields, flowSize);
            allNumberFlowLists.add(numberFlowList);

            allInFlowLists.add(inFlowList);
        }

    }

    /**
     * MEDIUM starts at 2, HIGH at 3, and every other weight at 1.
     */
    private int getMinFlowSize() {

        GameWeight gameWeight = getWeight();

        switch (gameWeight) {

            case MEDIUM:
                return 2;

            case HIGH:
                return 3;
                default:
                    return 1;
        }


    }


    /**
     * All 99 values from 1 to 99, shuffled. Only the first 25 are used, so numbers on one board
     * never repeat.
     */
    private ArrayList<Integer> generateRandomUniqueIntArray() {

        ArrayList<Integer> uniquerandomIntId = new ArrayList<>();

        for (int i = 1; i < 100; i++) {
            uniquerandomIntId.add(i);
        }

        Collections.shuffle(uniquerandomIntId);
        return uniquerandomIntId;
    }

    /**
     * Reading the board as rows of five, marks indices 0, 5, 10, 15 and 20 (index % 5 == 0), plus
     * one more picked from 1, 6, 16 and 21, which all have index % 5 == 1.
     */
    private void generateLeftLandmark() {

        for (int i = 0; i < FIELD_COUNT; i++) {
            if (i % 5 == 0) {

                NumberField numberField1 = randomNumberFields.get(i);
                numberField1.setLandmark(true);
            }

        }

        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(1);
        integers.add(6);
        integers.add(16);
        integers.add(21);

        Collections.shuffle(integers);

        NumberField numberField = randomNumberFields.get(integers.get(0));
        numberField.setLandmark(true);

    }



    /**
     * Marks indices 0 to 4, plus one more picked from 5, 6, 8 and 9.
     */
    private void generateTopLandmark() {

        for (int i = 0; i < FIELD_COUNT; i++) {
            if (i < 5) {

                NumberField numberField1 = randomNumberFields.get(i);
                numberField1.setLandmark(true);
            }

        }

        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(5);
        integers.add(6);
        integers.add(8);
        integers.add(9);

        Collections.shuffle(integers);

        NumberField numberField = randomNumberFields.get(integers.get(0));
        numberField.setLandmark(true);
    }

    /**
     * Marks the indices with index % 5 == 4 (4, 9, 14, 19, 24), plus one picked from 3, 8, 18 and
     * 23, which have index % 5 == 3.
     */
    private void generateRightLandmark() {

        for (int i = 0; i < FIELD_COUNT; i++) {
            if (i % 5 == 4) {

                NumberField numberField1 = randomNumberFields.get(i);
                numberField1.setLandmark(true);
            }

        }

        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(3);
        integers.add(8);
        integers.add(18);
        integers.add(23);


        Collections.shuffle(integers);

        NumberField numberField = randomNumberFields.get(integers.get(0));
        numberField.setLandmark(true);


    }


    /**
     * Marks indices 20 to 24, plus one picked from 15, 16, 18 and 19.
     */
    private void generateBottomLandmark() {

        for (int i = 0; i < FIELD_COUNT; i++) {
            if (19 < i && i < 25) {

                NumberField numberField1 = randomNumberFields.get(i);
                numberField1.setLandmark(true);
            }

        }

        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(18);
        integers.add(19);
        integers.add(15);
        integers.add(16);

        Collections.shuffle(integers);

        NumberField numberField2 = randomNumberFields.get(integers.get(0));
        numberField2.setLandmark(true);

    }

}
