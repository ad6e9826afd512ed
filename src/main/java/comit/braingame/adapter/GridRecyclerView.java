/*
 * A RecyclerView that gives its children grid-shaped layout-animation parameters when its layout
 * manager is a GridLayoutManager. This lets a GridLayoutAnimationController stagger items by row
 * and column. With no adapter, or any other layout manager, RecyclerView's default parameters are
 * used.
 */
package comit.braingame.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params,
                                                   int index, int count) {
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters)
                            params.layoutAnimationParameters;
            // Parameters already on a child are reused and are created only the first time that
            // child is laid out.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            int columns = ((GridLayoutManager) layoutManager).getSpanCount();

            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Integer division drops a partial row: 10 items in 3 columns give rowsCount 3.
            animationParams.rowsCount = count / columns;

            // Positions are counted back from the last child, so the last item always lands
            // bottom-right. With count 10 and 3 columns, index 9 gives column 2, row 2. Index 0
            // gives invertedIndex 9, column 2 and row 3-1-3 = -1, so the leftover item falls in
            // row -1.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
