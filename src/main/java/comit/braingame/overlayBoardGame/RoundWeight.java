/*
 * Holds the parameters Round uses to build a round: the side length of a square board, the
 * fraction of cells coloured on each input board, and how many colour indices are drawn from.
 */
package comit.braingame.overlayBoardGame;

public class RoundWeight {

    /**
     * Side length; Round squares it to get the cell count.
     */
    private int boardSize;
    /**
     * Expected between 0 and 1; Round multiplies it by the cell count and truncates the product.
     */
    private double boardOccupancy;
    private int numberOfDifferentColor;

    public RoundWeight() {
    }

    public RoundWeight(int boardSize, double boardOccupancy, int numberOfDifferentColor) {
        this.boardSize = boardSize;
        this.boardOccupancy = boardOccupancy;
        this.numberOfDifferentColor = numberOfDifferentColor;
    }

    public int getBoardSize() {
        return boardSize;
    }

    public void setBoardSize(int boardSize) {
        this.boardSize = boardSize;
    }

    public double getBoardOccupancy() {
        return boardOccupancy;
    }

    public void setBoardOccupancy(double boardOccupancy) {
        this.boardOccupancy = boardOccupancy;
    }

    public int getNumberOfDifferentColor() {
        return numberOfDifferentColor;
    }

    public void setNumberOfDifferentColor(int numberOfDifferentColor) {
        this.numberOfDifferentColor = numberOfDifferentColor;
    }
}
