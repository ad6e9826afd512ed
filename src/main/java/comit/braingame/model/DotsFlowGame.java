/*
 * Builds, at construction, the boards for every round of the dots flow game: lists of 16 fields in
 * which a randomly placed subset is marked as in the flow. An empty helper board goes first, so
 * allRepeatFlowLists holds numberOfRound + 1 boards and round i sits at index i + 1.
 * repeatFlowList ends up as the last board built.
 */
package comit.braingame.model;

import comit.braingame.Util.GameWeight;
import comit.braingame.game.RepeatFlowField;
import comit.braingame.game.RepeatFlowList;

import java.util.ArrayList;
import java.util.Collections;

public class DotsFlowGame extends Game {

    public static final int MIN_REPEAT_FLOW_SIZE = 3;
    public static final int MAX_REPEAT_FLOW_SIZE = 16;

    private RepeatFlowList repeatFlowList;
    private ArrayList<RepeatFlowList> allRepeatFlowLists = new ArrayList<>();
    private int numberOfRound = 10;

    /**
     * Leaves the board list empty and generates nothing.
     */
    public DotsFlowGame() {
    }

    public DotsFlowGame(String tag, int duration, int numberOfRound) {
        super(duration, tag, GameWeight.NONE);
        this.numberOfRound = numberOfRound;
        generateAllRepeatFlowLists();
    }

    private void generateAllRepeatFlowLists() {

        crateHelperEmptyFlowList();

        for (int i = 0; i < numberOfRound; i++) {

            ArrayList<RepeatFlowField> randomRepeatFlowFields = new ArrayList<>();

            // The flow grows by one field every two rounds: rounds 0 and 1 use 3, rounds 2 and 3
            // use 4. The cap of 16 is only reached from round 26.
            int repeatFlowSize = (i / 2) + MIN_REPEAT_FLOW_SIZE;

            if (repeatFlowSize > MAX_REPEAT_FLOW_SIZE) {
                repeatFlowSize = MAX_REPEAT_FLOW_SIZE;
            }

            for (int j = 0; j < MAX_REPEAT_FLOW_SIZE; j++) {

                RepeatFlowField repeatFlowField = new RepeatFlowField();

                if (j < repeatFlowSize) {
                    repeatFlowField.setInFlow(true);
                }

                randomRepeatFlowFields.add(repeatFlowField);
            }

            // Marking the first fields and then shuffling puts the in-flow fields at random
            // positions.
            Collections.shuffle(randomRepeatFlowFields);

            repeatFlowList = new RepeatFlowList(randomRepeatFlowFields, repeatFlowSize);
            allRepeatFlowLists.add(repeatFlowList);
        }

    }



    private void crateHelperEmptyFlowList() {

        ArrayList<RepeatFlowField> randomRepeatFlowFields = new ArrayList<>();

        for (int j = 0; j < MAX_REPEAT_FLOW_SIZE; j++) {

            RepeatFlowField repeatFlowField = new RepeatFlowField();

            randomRepeatFlowFields.add(repeatFlowField);
        }
        repeatFlowList = new RepeatFlowList(randomRepeatFlowFields, 0);
        allRepeatFlowLists.add(repeatFlowList);
    }


    public RepeatFlowList getRepeatFlowList() {
        return repeatFlowList;
    }

    public ArrayList<RepeatFlowList> getAllRepeatFlowLists() {
        return allRepeatFlowLists;
    }
}
