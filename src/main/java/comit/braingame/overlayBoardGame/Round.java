/*
 * Builds one puzzle round from a RoundWeight. Two random boards are overlaid so that at each cell
 * the above board's colour wins over the below board's, giving the resolved board; three wrong
 * boards are copies of it with one, two and three cells changed. The constructor's order is
 * required, since the resolved board reads both input boards and each wrong board reads the
 * resolved one. A random slot records where the resolved board appears among the four answers.
 * Boards are flat lists with one entry per cell.
 */
package comit.braingame.overlayBoardGame;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Round {

    private int resolvedBoardPosition;
    private RoundWeight roundWeight;

    private ArrayList<Field> aboveBoardFields;
    private ArrayList<Field> belowBoardFields;

    private ArrayList<Field> resolvedBoardFields;

    private ArrayList<Field> firstWrongBoardFields;
    private ArrayList<Field> secondWrongBoardFields;
    private ArrayList<Field> thirdWrongBoardFields;

    /**
     * Leaves every board null and the position 0; only the weighted constructor fills them.
     */
    public Round() {
    }

    public Round(RoundWeight roundWeight) {
        this.roundWeight = roundWeight;
        aboveBoardFields = generateFields(roundWeight);
        belowBoardFields = generateFields(roundWeight);
        // Must follow both calls above, since it indexes them cell by cell.
        resolvedBoardFields = generateResolvedFields(roundWeight);
        // Each needs the resolved board, so these come after it; the change counts 1, 2 and 3 mean
        // the board needs at least three cells, that is a side of at least 2.
        firstWrongBoardFields = generateWrongFields(roundWeight, 1);
        secondWrongBoardFields = generateWrongFields(roundWeight, 2);
        thirdWrongBoardFields = generateWrongFields(roundWeight, 3);
        resolvedBoardPosition = generateRandomResolvedBoardPosition();
    }

    private int generateRandomResolvedBoardPosition() {
        // One of the four answer slots, 0 to 3.
        return new Random().nextInt(4);
    }

    private ArrayList<Field> generateResolvedFields(RoundWeight roundWeight) {
        int boardSize = roundWeight.getBoardSize() * roundWeight.getBoardSize();
        ArrayList<Field> fields = new ArrayList<>();
        // Example: if cell 0 has colour 1 above and colour 2 below, the resolved cell takes 1; if
        // only the below board is coloured there it takes 2; if neither is, it is set empty.
        for (int i = 0; i < boardSize; i++) {
            Field field = new Field();

            // LOGICA CALCOLO CAMPO DOMINANTE
            if (!aboveBoardFields.get(i).getIsEmpty()) {
                field.setRandomColorIndex(aboveBoardFields.get(i).getColorIndex());
            } else if (!belowBoardFields.get(i).getIsEmpty()) {
                field.setRandomColorIndex(belowBoardFields.get(i).getColorIndex());
            } else {
                field.setEmpty();
            }

            fields.add(field);
        }
        return fields;
    }

    private ArrayList<Field> generateWrongFields(RoundWeight roundWeight, int numberOfChange) {
        ArrayList<Field> wrongFields = new ArrayList<>();
        // Starts from a new copy of each resolved field so that the changes below never touch the
        // resolved board.
        for (Field field : resolvedBoardFields) {
            Field wrongField = new Field();
            wrongField.setRandomColorIndex(field.getColorIndex());
            wrongFields.add(wrongField);
        }
        int boardSize = roundWeight.getBoardSize() * roundWeight.getBoardSize();
        ArrayList<Integer> availablePositionsList = new ArrayList<>();
        for (int i = 0; i < boardSize; i++) {
            availablePositionsList.add(i);
        }
        // Shuffling and taking the first numberOfChange indices picks distinct cells, so no change
        // lands on a cell already changed.
        Collections.shuffle(availablePositionsList);
        for (int i = 0; i < numberOfChange; i++) {
            // A coloured copy is emptied; an empty one is given a random colour index from 0 to
            // numberOfDifferentColor − 1.
            if (!wrongFields.get(availablePositionsList.get(i)).getIsEmpty()) {
                wrongFields.get(availablePositionsList.get(i)).setEmpty();
            } else {
                int numberOfDifferentColor = roundWeight.getNumberOfDifferentColor();
                int randomColor = new Random().nextInt(numberOfDifferentColor);
                wrongFields.get(availablePositionsList.get(i)).setRandomColorIndex(randomColor);
            }
        }
        return wrongFields;
    }

    private ArrayList<Field> generateFields(RoundWeight roundWeight) {
        int boardSize = roundWeight.getBoardSize() * roundWeight.getBoardSize();
        // Truncates toward zero: a side of 4 with occupancy 0.5 gives 16 cells and 8 coloured,
        // while 0.3 gives 4.8, so 4. An occupancy above 1 makes the subList below fail.
        int countOfColorFields = (int)(boardSize * roundWeight.getBoardOccupancy());
        ArrayList<Integer> availablePositionsList = new ArrayList<>();
        for (int i = 0; i < boardSize; i++){
            availablePositionsList.add(i);
        }
        Collections.shuffle(availablePositionsList);
        // The first countOfColorFields shuffled indices are the coloured cells; all others keep
        // the default Field state.
        List<Integer> randomPositions = availablePositionsList.subList(0, countOfColorFields);
        ArrayList<Field> orderedFieldList = new ArrayList<>();
        for (int i = 0; i < boardSize; i++) {
            Field field = new Field();
            if (randomPositions.contains(i)) {
                int numberOfDifferentColor = roundWeight.getNumberOfDifferentColor();
                // Colours are drawn independently, so cells may repeat one; numberOfDifferentColor
                // must be positive or nextInt throws.
                int randomColorIndex = new Random().nextInt(numberOfDifferentColor);
                Log.d("overlayboard", "countOfColorFields : " + countOfColorFields + " randomColorIndex: " + randomColorIndex);
                field.setRandomColorIndex(randomColorIndex);
            }
            orderedFieldList.add(field);
        }
        return orderedFieldList;
    }

    /**
     * The getters return the internal lists, so a caller that changes one changes the round
     * itself.
     */
    public ArrayList<Field> getAboveBoardFields() {
        return aboveBoardFields;
    }

    public ArrayList<Field> getBelowBoardFields() {
        return belowBoardFields;
    }

    public ArrayList<Field> getResolvedBoardFields() {
        return resolvedBoardFields;
    }

    public ArrayList<Field> getFirstWrongBoardFields() {
        return firstWrongBoardFields;
    }

    public ArrayList<Field> getSecondWrongBoardFields() {
        return secondWrongBoardFields;
    }

    public ArrayList<Field> getThirdWrongBoardFields() {
        return thirdWrongBoardFields;
    }

    public RoundWeight getRoundWeight() {
        return roundWeight;
    }

    public int getResolvedBoardPosition() {
        return resolvedBoardPosition;
    }
}
