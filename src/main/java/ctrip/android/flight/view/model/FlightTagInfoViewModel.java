/*
 * Holds a tag view with its size and scales widths by that size's ratio.
 */
package ctrip.android.flight.view.model;

import android.view.View;

public class FlightTagInfoViewModel {
    public View tagView;
    public int tagWidth = 0;
    public int tagHeight = 0;

    public int getProperWidthWithScale(int width) {
        return width * tagWidth / tagHeight;
    }
}
