/*
 * A constructor-only builder: it reads a row-major square list and fills a new list in the same
 * order, taking each target cell from the source cell that the chosen turn or mirror maps onto it.
 * getRearrangeNumberFields() returns that list itself.
 */
package comit.braingame.game;

import comit.braingame.model.NumberField;

import java.util.ArrayList;

/**
 * Builds the rearranged board of a find-numbers round. The whole square board is turned or
 * mirrored by the round's rearrange type, and the landmark fields move with it, so they show the
 * player how the board moved. The fields themselves are not copied.
 */
public class LandmarkBuilder {

    public static final int ROTATE_RIGHT = 1;
    public static final int ROTATE_HALF = 2;
    public static final int ROTATE_LEFT = 3;
    public static final int MIRROR_LEFT_RIGHT = 4;
    public static final int MIRROR_TOP_BOTTOM = 5;

    private ArrayList<NumberField> rearrangeNumberFields = new ArrayList<>();

    /**
     * numberFields is the board row by row (5 × 5 in the game). An unknown type keeps the board as
     * it is.
     */
    public LandmarkBuilder(ArrayList<NumberField> numberFields, int rearrangeTypeId) {
        // The side is the whole part of the square root: 25 fields give 5, and with 26 the last
        // field is never read. An empty list gives 0 and an empty result.
        int side = (int) Math.sqrt(numberFields.size());

        for (int row = 0; row < side; row++) {
            for (int column = 0; column < side; column++) {
                int fromRow;
                int fromColumn;
                // For example, ROTATE_RIGHT moves the left column to the top row.
                switch (rearrangeTypeId) {
                    case ROTATE_RIGHT:
                        // Target (0,c) takes (side-1-c, 0), so with side 5 the top row reads the
                        // left column from bottom to top, starting with field 20.
                        fromRow = side - 1 - column;
                        fromColumn = row;
                        break;
                    case ROTATE_HALF:
                        // Both coordinates flip, so with side 5 target index 0 takes field 24 and
                        // index 24 takes field 0.
                        fromRow = side - 1 - row;
                        fromColumn = side - 1 - column;
                        break;
                    case ROTATE_LEFT:
                        // Target (0,c) takes (c, side-1), so the top row is the right column read
                        // downward, starting with field 4.
                        fromRow = column;
                        fromColumn = side - 1 - row;
                        break;
                    case MIRROR_LEFT_RIGHT:
                        fromRow = row;
                        // Each row is reversed: with side 5, target (1,0), which is index 5, takes
                        // field 9.
                        fromColumn = side - 1 - column;
                        break;
                    case MIRROR_TOP_BOTTOM:
                        fromRow = side - 1 - row;
                        fromColumn = column;
                        break;
                    default:
                        fromRow = row;
                        fromColumn = column;
                        break;
                }
                rearrangeNumberFields.add(numberFields.get(fromRow * side + fromColumn));
            }
        }
    }

    public ArrayList<NumberField> getRearrangeNumberFields() {
        return rearrangeNumberFields;
    }
}
