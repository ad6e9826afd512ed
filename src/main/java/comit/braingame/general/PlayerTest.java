/*
 * Holds one player name, set by the constructor and read through getName.
 */
package comit.braingame.general;

public class PlayerTest {
    String name;

    public PlayerTest() {
    }

    public PlayerTest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
