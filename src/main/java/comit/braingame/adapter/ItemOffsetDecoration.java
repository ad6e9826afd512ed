/*
 * Gives every item one fixed pixel offset on all four sides. Two neighbouring items therefore end
 * up twice that far apart, while the edges next to the parent get it once.
 */
package comit.braingame.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same offset, in pixels, on every side of each grid item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int itemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever super left in outRect. For example, an offset of 8 gives 16 px
        // between items and 8 px at the border.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
