/*
 * Holds one board cell's colour index, where -1 marks an empty cell; getIsEmpty derives emptiness
 * from that index alone.
 */
package comit.braingame.overlayBoardGame;

public class Field {
    public Boolean isEmpty = true;
    private int colorIndex = -1;

    public Field() {
    }

    public Boolean getIsEmpty() {
        return colorIndex == -1;
    }

    public void setEmpty() {
        colorIndex = -1;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setRandomColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
        isEmpty = false;
    }
}
