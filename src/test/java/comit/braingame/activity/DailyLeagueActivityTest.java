/*
 * Opens the daily league from the main screen and checks that it lists four rooms and that tapping
 * one only shows the under-construction dialog.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class DailyLeagueActivityTest extends AppTestBase {

    @Test
    public void dailyLeagueCardListsTheRoomsByFirstPrize() {
        MainActivity main = mainAsGuest();
        Activity league = click(main, R.id.dailyLeagueHCV);
        assertEquals(DailyLeagueActivity.class, league.getClass());

        RecyclerView rooms = league.findViewById(R.id.roomsRV);
        // The names fix the order checked: Room1500 first, Room75000 last.
        String[] names = {"Room1500", "Room4500", "Room15000", "Room75000"};
        assertEquals(names.length, rooms.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rooms.getChildAt(i).findViewById(R.id.nameTV)).getText().toString());
        }
        // performClick returns true only when a listener ran; after the app runs on, the dialog
        // fragment must exist under its tag.
        assertTrue(rooms.getChildAt(0).performClick());
        run(league);
        assertNotNull(league.getFragmentManager().findFragmentByTag("UNDERCONSTRUCTION_INFO_DIALOG"));
    }
}
