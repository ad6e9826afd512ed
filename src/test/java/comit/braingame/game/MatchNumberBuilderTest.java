/*
 * Builds many 16-cell match boards and recomputes each cell's expression to check that the stored
 * result is right, in range and shared by an even number of cells. The cell count and the pairing
 * rule are what the match results game relies on.
 */
package comit.braingame.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatchNumberBuilderTest {

    @Test
    public void cellsAreTrueExpressionsThatComeInEqualResultPairs() {
        // Three hundred separate builds are checked, so a rule broken on only some builds is
        // likely to show.
        for (int board = 0; board < 300; board++) {
            MatchNumberBuilder builder = new MatchNumberBuilder(16);
            builder.build();
            assertEquals(16, builder.getMatchResultArrayList().size());
            Map<Integer, Integer> counts = new HashMap<>();
            for (MatchResult cell : builder.getMatchResultArrayList()) {
                int first = cell.getFirstNumber();
                int second = cell.getSecondNumber();
                int value;
                switch (cell.getOperation()) {
                    case "+": value = first + second; break;
                    case "-": value = first - second; break;
                    case "*": value = first * second; break;
                    // Division counts only when exact: 7 / 2 gives -1, which then fails the range
                    // check; a second number of 0 throws ArithmeticException in the modulo.
                    default: value = first % second == 0 ? first / second : -1; break;
                }
                assertEquals(cell.getExpression(), cell.getResult(), value);
                // Results must lie in 1 to 99, the first operand must be at most 99 and the second
                // must not be negative.
                assertTrue(cell.getExpression(), value >= 1 && value <= 99 && first <= 99 && second >= 0);
                // Counts each result value; every count must be even, for example two cells both
                // worth 12, so each cell has an equal-result partner.
                counts.merge(value, 1, Integer::sum);
            }
            for (int count : counts.values()) {
                assertEquals("results pair up", 0, count % 2);
            }
        }
    }
}
