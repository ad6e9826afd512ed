/*
 * Shows one board of numbered fields at a time from a list of boards, and each field's state
 * chooses its item layout. The constructor loads board 0, nextBoard swaps in another board and
 * redraws everything, and onFindNumber marks one field resolved and the next one active. View
 * types come straight from the state stored on each NumberField, so changing a state and notifying
 * the item is what switches its layout.
 */
package comit.braingame.findNumberGame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.game.NumberFieldList;
import comit.braingame.model.NumberField;

import java.util.ArrayList;
import java.util.List;

public class FindNumberAdapter extends RecyclerView.Adapter<FindNumberAdapter.ViewHolder> {

    private List<NumberFieldList> allInFlowLists;
    /**
     * The board on screen; its size is the item count.
     */
    private ArrayList<NumberField> numberFields;

    public FindNumberAdapter(List<NumberFieldList> allInFlowLists) {
        this.allInFlowLists = allInFlowLists;
        setFindNumberField(allInFlowLists, 0);
    }

    @Override
    public FindNumberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // Each of the three FindNumberState values has its own item layout.
        if(viewType == FindNumberState.PADDING) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pannding_find_number, parent, false);
        } else if(viewType == FindNumberState.RESOLVED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolved_find_number, parent, false);
        } else if(viewType == FindNumberState.ACTIVE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_find_number, parent, false);
        }

        return new FindNumberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FindNumberAdapter.ViewHolder holder, int position) {
        if(getItemViewType(position) == FindNumberState.PADDING) {
            bindPanningViewHolder();
        } else if(getItemViewType(position) == FindNumberState.RESOLVED) {
            bindResolvedViewHolder();
        }

        if(getItemViewType(position) == FindNumberState.ACTIVE) {
            bindActiveViewHolder();
        }

        // Whatever the state, the item's text is the field's number.
        NumberField numberField = numberFields.get(position);
        holder.fieldTV.setText(String.valueOf(numberField.getNumber()));
    }

    @Override
    public int getItemCount() {
        return numberFields.size();
    }

    private void bindPanningViewHolder(){
    }

    private void bindResolvedViewHolder(){
    }

    private void bindActiveViewHolder(){
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type is the live state, notifyItemChanged after setState makes
        // RecyclerView rebind the item with the matching layout.
        return numberFields.get(position).getState();
    }

    /**
     * index selects from allInFlowLists, so 2 shows the third board; a full refresh is used
     * because the item count and every view type may change.
     */
    public void nextBoard(int index){
        setFindNumberField(allInFlowLists, index);
        notifyDataSetChanged();
    }

    private void setFindNumberField(List<NumberFieldList> flowList, int nextBoard) {
        // The cast needs getNumberFieldList to return an ArrayList; any other List type throws
        // ClassCastException.
        numberFields = (ArrayList<NumberField>) flowList.get(nextBoard).getNumberFieldList();
        // Play starts at position 0 on each new board; an empty board throws here.
        numberFields.get(0).setState(FindNumberState.ACTIVE);
    }

    /**
     * With a board of 5, position 2 becomes resolved and 3 becomes active; at position 4 only that
     * item changes, since there is no next field.
     */
    public void onFindNumber(int position) {
        NumberField numberField = numberFields.get(position);
        numberField.setState(FindNumberState.RESOLVED);
        notifyItemChanged(position);
        if(position < numberFields.size()-1) {
            numberFields.get(position + 1).setState(FindNumberState.ACTIVE);
            notifyItemChanged(position + 1);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fieldTV)
        TextView fieldTV;

        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
