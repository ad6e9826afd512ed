/*
 * Renders one board as a RecyclerView of square cells, one per Field: empty fields are white, and
 * the others take the colour at their index in the overlay_board_colors array. After construction
 * the hosting activity sets whether this board is the resolved one, its slot position and whether
 * clicks are allowed. A cell click then calls back onResolvedBoardClick or onWrongBoardClick with
 * that slot and the board size.
 */
package comit.braingame.overlayBoardGame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.Util.Util;

import java.util.ArrayList;

public class OverlayBoardAdapter extends RecyclerView.Adapter<OverlayBoardAdapter.ViewHolder> {
    /**
     * Stored as given; getItemCount and every bind read this list directly.
     */
    private ArrayList<Field> fieldsForAboveBoard;
    private Context context;
    private int boardSize;
    private int[] overlayBoardColors;
    private OnClickListener onClickListener;
    private boolean isResolvedBoard = false;
    /**
     * Slot of this board among the answer boards, -1 until set; a wrong board still at -1 ignores
     * clicks. Both setWrongBoardPosition and setResolvedBoardPosition write this same field.
     */
    private int boardPosition = -1;
    private boolean enableClick = false;

    public OverlayBoardAdapter(ArrayList<Field> fieldsForAboveBoard, int boardSize, Context context, OnClickListener onClickListener) {
        this.fieldsForAboveBoard = fieldsForAboveBoard;
        this.boardSize = boardSize;
        this.context = context;
        overlayBoardColors = context.getResources().getIntArray(R.array.overlay_board_colors);
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onResolvedBoardClick(int boardPosition, int boardSize);
        void onWrongBoardClick(int boardPosition, int boardSize);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_overlay_board, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Field field = fieldsForAboveBoard.get(position);
        if (field.getIsEmpty() == true) {
            holder.viewV.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // The colour index is used directly, so it must be a valid index into
            // overlayBoardColors.
            holder.viewV.setBackgroundColor(overlayBoardColors[field.getColorIndex()]);
        }

        setFieldSize(holder, boardSize);
    }

    @Override
    public int getItemCount() {
        return fieldsForAboveBoard.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewV)
        View viewV;

        protected View rootView;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView= itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * A click is reported only when the device is online and clicks are enabled. A resolved
         * board reports even with position -1, while a wrong board needs a position first.
         */
        @OnClick(R.id.viewV)
        public void onFieldClick() {
            if (Util.isConnectedToInternet(context)) {
                if (enableClick) {
                    if (isResolvedBoard) {
                        onClickListener.onResolvedBoardClick(boardPosition, boardSize);
                    } else {
                        if (boardPosition != -1) {
                            onClickListener.onWrongBoardClick(boardPosition, boardSize);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each cell is a square whose side is the overlay_board_size dimension divided by boardSize,
     * truncated to whole pixels, so boardSize cells span one board width. Example: a 300 px
     * dimension with boardSize 4 gives 75 px cells; with boardSize 3 it gives 100 px.
     */
    private void setFieldSize(OverlayBoardAdapter.ViewHolder holder, int boardSize) {
        LinearLayout.LayoutParams fieldLpView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fieldLpView.width = fieldLpView.height = (int) (context.getResources().getDimension(R.dimen.overlay_board_size) / boardSize);
        holder.rootView.setLayoutParams(fieldLpView);
    }

    public void setIsResolvedBoard(boolean resolvedBoard) {
        isResolvedBoard = resolvedBoard;
    }

    public void setWrongBoardPosition(int wrongBoardPosition) {
        this.boardPosition = wrongBoardPosition;
    }

    public void setResolvedBoardPosition(int resolvedBoardPosition) {
        this.boardPosition = resolvedBoardPosition;
    }

    public void enableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }
}
