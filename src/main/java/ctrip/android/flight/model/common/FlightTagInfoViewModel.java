/*
 * Stores a tag view with its image size and scales the width to a given height.
 */
package ctrip.android.flight.model.common;

import android.view.View;

/**
 * 记录产品标签的相关信息
 */
public class FlightTagInfoViewModel {

    /**
     * 产品标签View
     */
    public View tagView;

    /**
     * 产品标签图的宽
     */
    public int tagWidth = 0;
    /**
     * 产品标签图的高
     */
    public int tagHeight = 0;

    /**
     * 根据产品标签图的高度，返回比例后的宽度
     * @param height 需要的高度
     * @return 给定的高度等比例后的宽度
     */
    public int getProperWidthWithScale(int height) {
        int width = 0;
        // Integer math truncates: width 120 at height 30 over tagHeight 40 gives 90; a tagHeight
        // of 0 throws ArithmeticException.
        width = (tagWidth * height) / tagHeight;

        return width;
    }
}
