/*
 * Builds a fixed list of four rooms in code and shows it in a vertical RecyclerView through
 * RoomAdapter, with this activity as the click listener. Inflating the layout, binding the views
 * and the header's open animation come from SharedViewActivity, which calls getLayout inside its
 * own onCreate.
 */
package comit.braingame.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import comit.braingame.R;
import comit.braingame.dailyLeague.Room;
import comit.braingame.dailyLeague.RoomAdapter;
import comit.braingame.dialog.UnderconstructionInfoDialog;
import comit.braingame.sound.SoundUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the daily-league rooms, one per entry fee with the games of the match type of that fee.
 * Playing a room is not ready yet, so a tap tells so.
 */
public class DailyLeagueActivity extends SharedViewActivity implements RoomAdapter.ItemClickListener {

    @BindView(R.id.roomsRV)
    RecyclerView roomsRV;

    @Override
    public int getLayout() {
        // Inflated by SharedViewActivity.onCreate, so this layout must also contain the header
        // views that class binds.
        return R.layout.activity_daily_league;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // roomsRV is bound by the ButterKnife.bind call inside super.onCreate, so these lines must
        // come after it.
        roomsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        roomsRV.setAdapter(new RoomAdapter(getRooms(), this, this));
    }

    private List<Room> getRooms() {
        List<Room> rooms = new ArrayList<>();
        // Each Room pairs an entry fee with the game icons shown for it. The lists grow from two
        // icons at 1000 to five at 50000.
        rooms.add(new Room(1000, Arrays.asList(R.drawable.mg_game_ico_big_img, R.drawable.ob_game_ico_big_img)));
        rooms.add(new Room(3000, Arrays.asList(R.drawable.dance_numbers_ico, R.drawable.ob_game_ico_big_img,
                R.drawable.er_game_ico_big_img)));
        rooms.add(new Room(10000, Arrays.asList(R.drawable.mg_game_ico_big_img, R.drawable.dance_numbers_ico,
                R.drawable.ob_game_ico_big_img, R.drawable.er_game_ico_big_img)));
        rooms.add(new Room(50000, Arrays.asList(R.drawable.ob_game_ico_big_img, R.drawable.fn_game_ico_big_img,
                R.drawable.mg_game_ico_big_img, R.drawable.dance_numbers_ico, R.drawable.er_game_ico_big_img)));
        return rooms;
    }

    @Override
    public void onItemClick(int position) {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        // Every position gives the same dialog. It is shown through the framework fragment
        // manager, not the support one.
        UnderconstructionInfoDialog.newInstance().show(getFragmentManager(), "UNDERCONSTRUCTION_INFO_DIALOG");
    }
}
