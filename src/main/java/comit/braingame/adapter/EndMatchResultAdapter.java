/*
 * Lists end-of-match scores, one row per EndMatchResult, with home and away values side by side. A
 * row marked as a game result shows that game's icon in the game text style. Any other row is a
 * total row, which shows the label in the total style. The stored context is used only to apply
 * these styles.
 */
package comit.braingame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.model.EndMatchResult;

import java.util.List;

public class EndMatchResultAdapter extends RecyclerView.Adapter<EndMatchResultAdapter.ViewHolder> {
    private List<EndMatchResult> endMatchResults;
    private Context context;

    public EndMatchResultAdapter(List<EndMatchResult> data, Context context) {
        this.endMatchResults = data;
        this.context = context;
    }

    @NonNull
    @Override
    public EndMatchResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_end_match_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EndMatchResultAdapter.ViewHolder holder, final int position) {
        final EndMatchResult data = endMatchResults.get(position);
        // Both branches set visibility and style on every bind because holders are recycled;
        // without that, a total row could keep a game row's icon or text style.
        if (data.isGameResult()) {
            holder.gameIconIV.setVisibility(View.VISIBLE);
            holder.totalLabelTV.setVisibility(View.GONE);
            holder.gameIconIV.setImageDrawable(data.getGameIconDrawable());
            holder.homeResultValueTV.setTextAppearance(context, R.style.endMatchResultGameItemTextAppearance);
            holder.awayResultValueTV.setTextAppearance(context, R.style.endMatchResultGameItemTextAppearance);
        } else {
            holder.gameIconIV.setVisibility(View.GONE);
            holder.totalLabelTV.setVisibility(View.VISIBLE);
            holder.homeResultValueTV.setTextAppearance(context, R.style.endMatchResultTotalItemTextAppearance);
            holder.awayResultValueTV.setTextAppearance(context, R.style.endMatchResultTotalItemTextAppearance);
        }
        // String.valueOf turns each result into text. Passing a bare int to setText would select
        // the resource-id overload instead.
        holder.homeResultValueTV.setText(String.valueOf(data.getHomeResult()));
        holder.awayResultValueTV.setText(String.valueOf(data.getAwayResult()));
    }

    @Override
    public int getItemCount() {
        return endMatchResults.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.totalLabelTV)
        TextView totalLabelTV;
        @BindView(R.id.homeResultValueTV)
        TextView homeResultValueTV;
        @BindView(R.id.awayResultValueTV)
        TextView awayResultValueTV;
        @BindView(R.id.gameIconIV)
        ImageView gameIconIV;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
