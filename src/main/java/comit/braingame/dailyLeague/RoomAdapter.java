/*
 * Shows rooms in a RecyclerView, one item per room with its name on a per-position gradient
 * background, and reports taps to a listener by position. The gradients are built once in the
 * constructor from the list size at that moment. Holders inflate item_room and get their views
 * through ButterKnife.
 */
package comit.braingame.dailyLeague;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {

    private List<Room> rooms;
    private AppCompatActivity context;
    private ItemClickListener itemClickListener;

    private RoomBackground roomBackground;

    public RoomAdapter(List<Room> rooms, AppCompatActivity context, ItemClickListener itemClickListener) {
        this.rooms = rooms;
        this.context = context;
        this.itemClickListener = itemClickListener;

        // Backgrounds exist only for positions 0 to size-1 as of now; positions added to rooms
        // later have none.
        roomBackground = new RoomBackground(rooms.size(), context);

    }


    @Override
    public RoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; passing parent lets
        // item_room's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomAdapter.ViewHolder holder, int position) {
        Room room = rooms.get(position);
        holder.nameTV.setText(room.getName());

        // Returns the same drawable instance for a position on every bind, so views rebound to
        // that position share it.
        holder.rootVG.setBackground(roomBackground.getGradientDrawable(position));

    }


    @Override
    public int getItemCount() {
        return rooms.size();
    }


    /**
     * Non-static so its click handler can reach the adapter's itemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootVG) View rootVG;
        @BindView(R.id.nameTV) TextView nameTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition gives the holder's current position, which is
            // RecyclerView.NO_POSITION while the item is being removed; the listener receives that
            // value unchanged.
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(getAdapterPosition()));
        }
    }


    public interface ItemClickListener {
        void onItemClick(int position);
    }



}
