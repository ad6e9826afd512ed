/*
 * Precomputes one top-to-bottom rectangle gradient per room from two color arrays in resources,
 * pairing start and end colors at the same index. RoomAdapter builds it once with its room count
 * and fetches drawables by list position.
 */
package comit.braingame.dailyLeague;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import comit.braingame.R;

import java.util.ArrayList;
import java.util.List;

public class RoomBackground {

    private int numberOfRooms;
    private int[] startColors, endColors;
    private List<GradientDrawable> gradientDrawables = new ArrayList<>();

    public RoomBackground(int numberOfRooms, Context context) {
        this.numberOfRooms = numberOfRooms;

        startColors = context.getResources().getIntArray(R.array.room_background_start_colors);
        endColors = context.getResources().getIntArray(R.array.room_background_end_colors);

        int colorIndexNumber = 0;


        // Rooms past the end of the color arrays reuse the last color
        for (int i = 0; i < numberOfRooms; i++) {

            // The test reads the previous index, so with three colors rooms 0, 1 and 2 get indices
            // 0, 1 and 2, and room 3 onward gets 2. An empty startColors array gives index -1 and
            // throws, and endColors must be at least as long as the largest index used.
            if (colorIndexNumber < startColors.length - 1)
                colorIndexNumber = i;
            else
                colorIndexNumber = startColors.length - 1;

            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{startColors[colorIndexNumber], endColors[colorIndexNumber]});

            gradientDrawable.setShape(GradientDrawable.RECTANGLE);

            gradientDrawables.add(gradientDrawable);
        }
    }

    public GradientDrawable getGradientDrawable(int position) {
        // Valid positions are 0 to numberOfRooms-1; any other position throws
        // IndexOutOfBoundsException from the list.
        return gradientDrawables.get(position);

    }

}
