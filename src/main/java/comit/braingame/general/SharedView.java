/*
 * Only numbers are captured at construction, so the snapshot can be serialized and passed on after
 * the ImageView is gone.
 */
package comit.braingame.general;

import android.widget.ImageView;

import comit.braingame.constance.SharedViewTypeE;

import java.io.Serializable;

/**
 * Where a tapped card's icon sits on screen, taken when the card is tapped, so the next screen
 * can open from it. The view itself is not kept.
 */
public class SharedView implements Serializable {

    private SharedViewTypeE sharedViewType;
    private int coordinateX;
    private int coordinateY;
    private int width;

    public SharedView(ImageView imageView, SharedViewTypeE sharedViewType) {
        this.sharedViewType = sharedViewType;
        int[] location = new int[2];
        // getLocationOnScreen writes the top-left corner in screen pixels into location, x in [0]
        // and y in [1]. getWidth() is 0 if the view has not been laid out yet.
        imageView.getLocationOnScreen(location);
        coordinateX = location[0];
        coordinateY = location[1];
        width = imageView.getWidth();
    }

    public SharedViewTypeE getSharedViewType() {
        return sharedViewType;
    }

    public int getCoordinateX() {
        return coordinateX;
    }

    public int getCoordinateY() {
        return coordinateY;
    }

    public int getWidth() {
        return width;
    }
}
