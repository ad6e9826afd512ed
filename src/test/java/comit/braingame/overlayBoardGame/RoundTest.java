/*
 * Checks every overlay round that each GameWeight builds: the resolved board is the board above
 * laid over the board below, the three wrong boards differ from it in exactly one, two and three
 * cells, and across all rounds the resolved board appears in each of the four slots.
 */
package comit.braingame.overlayBoardGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import comit.braingame.Util.GameWeight;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    @Test
    public void theResolvedBoardIsAboveOverBelowTheWrongOnesDifferAndItCanSitInAnySlot() {
        Set<Integer> slots = new HashSet<>();
        for (GameWeight weight : GameWeight.values()) {
            for (Round round : new OverlayBoardGame("overlayBoardGame", 60, 100, weight).getRounds()) {
                // Board size squared gives the cell count, for example 3 gives 9, and only those
                // positions are compared.
                int cells = round.getRoundWeight().getBoardSize() * round.getRoundWeight().getBoardSize();
                List<Integer> resolved = colours(round.getResolvedBoardFields());
                for (int i = 0; i < cells; i++) {
                    Field above = round.getAboveBoardFields().get(i);
                    Field below = round.getBelowBoardFields().get(i);
                    // An empty field above lets the colour index of the field below show.
                    int expected = !above.getIsEmpty() ? above.getColorIndex() : below.getColorIndex();
                    assertEquals(expected, (int) resolved.get(i));
                }
                // Each wrong board differs from the resolved one in a different number of cells,
                // 1, 2 or 3.
                assertEquals(1, differences(resolved, colours(round.getFirstWrongBoardFields())));
                assertEquals(2, differences(resolved, colours(round.getSecondWrongBoardFields())));
                assertEquals(3, differences(resolved, colours(round.getThirdWrongBoardFields())));
                slots.add(round.getResolvedBoardPosition());
            }
        }
        // Together the rounds must place the resolved board in all four slots, so its position
        // never stays the same.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3)), slots);
    }

    private static List<Integer> colours(List<Field> board) {
        List<Integer> colours = new ArrayList<>();
        for (Field field : board) {
            colours.add(field.getColorIndex());
        }
        return colours;
    }

    /**
     * Counts the positions where the two lists differ, going by the length of the first list.
     */
    private static int differences(List<Integer> first, List<Integer> second) {
        int count = 0;
        for (int i = 0; i < first.size(); i++) {
            count += first.get(i).equals(second.get(i)) ? 0 : 1;
        }
        return count;
    }
}
