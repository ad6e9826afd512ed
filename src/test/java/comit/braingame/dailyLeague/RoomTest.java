/*
 * Checks that a room with fee 3000 is named after its first prize at creation, 3000*3*0.5=4500.
 * With 30 players the factor becomes 3+2=5 and the first prize becomes 7500, while the name keeps
 * 4500.
 */
package comit.braingame.dailyLeague;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class RoomTest {

    @Test
    public void roomIsNamedByItsStartingFirstPrizeAndItsPrizeFollowsThePlayers() {
        Room room = new Room(3000, Collections.emptyList());
        assertEquals("Room4500", room.getName());
        room.updateNumberOfPlayers(30);
        assertEquals(7500, room.getPrize().getFirstPlaceValue());
        assertEquals("Room4500", room.getName());
    }
}
