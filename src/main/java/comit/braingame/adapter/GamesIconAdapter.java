/*
 * Shows game icons, one ImageView per item, from a caller-supplied list of drawable resource ids.
 * Each bind reads the id at its position and loads that drawable into the row's ImageView. Rows
 * have no click handling.
 */
package comit.braingame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;

import java.util.List;

public class GamesIconAdapter extends RecyclerView.Adapter<GamesIconAdapter.ViewHolder> {

    /**
     * Each element must be a drawable resource id. The list is kept by reference, so getItemCount
     * follows its current size.
     */
    private List<Integer> gameIcons;

    public GamesIconAdapter(List<Integer> gameIcons) {
        this.gameIcons = gameIcons;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_icon, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The drawable is resolved with the ImageView's own context, because the adapter keeps no
        // Context of its own.
        holder.iconIV.setImageDrawable(ContextCompat.getDrawable(holder.iconIV.getContext(), gameIcons.get(position)));

    }

    @Override
    public int getItemCount() {
        return gameIcons.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconIV)
        ImageView iconIV;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }


}
