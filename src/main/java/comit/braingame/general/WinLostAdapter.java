/*
 * Lists a player's won and lost matches as a row of indicators, one item for each entry in the
 * given list. Each row inflates item_win_lost_match, and onBindViewHolder picks the win or loss
 * circle drawable from that entry's isWon flag.
 */
package comit.braingame.general;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.model.PlayerStatistic;

import java.util.List;

public class WinLostAdapter extends RecyclerView.Adapter<WinLostAdapter.ViewHolder> {
    private Context context;
    /**
     * Stored as passed; this adapter calls no notify method, so later changes to the list are not
     * shown until the caller notifies the RecyclerView.
     */
    private List<PlayerStatistic.WinLostMatch> winLostMatchStatistic;

    public WinLostAdapter(List<PlayerStatistic.WinLostMatch> winLostMatchStatistic, Context context) {
        this.winLostMatchStatistic = winLostMatchStatistic;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_win_lost_match, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Both branches set a background, so a recycled row never keeps the previous entry's
        // circle.
        if (winLostMatchStatistic.get(i).isWon()) {
            viewHolder.winLostV.setBackground(ContextCompat.getDrawable(context, R.drawable.win_circle));
        } else {
            viewHolder.winLostV.setBackground(ContextCompat.getDrawable(context, R.drawable.lost_circle));
        }
    }

    @Override
    public int getItemCount() {
        return winLostMatchStatistic.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.winLostV)
        View winLostV;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills winLostV through WinLostAdapter$ViewHolder_ViewBinding; the
            // item layout must contain a view with id winLostV.
            ButterKnife.bind(this, itemView);
        }
    }

}
