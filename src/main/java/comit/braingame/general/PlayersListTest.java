/*
 * Wraps a list of PlayerTest objects; the no-argument constructor starts with an empty ArrayList,
 * while the other stores the given list itself.
 */
package comit.braingame.general;

import java.util.ArrayList;
import java.util.List;

public class PlayersListTest {
    private List<PlayerTest> playerTests = new ArrayList<>();

    public PlayersListTest() {
    }

    public PlayersListTest(List<PlayerTest> playerTests) {
        this.playerTests = playerTests;
    }

    public List<PlayerTest> getPlayerTests() {
        return playerTests;
    }
}
