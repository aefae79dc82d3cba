/*
 * An info bar that replaces the parent's arrow drawing with drawables chosen by nArrowDirection.
 * It adds setters for the label text's click listener, compound icon, drawable padding and
 * padding, converting dip values to pixels. Each of these methods returns without change when the
 * text view it touches is null. setHasArrow also does nothing in the layout editor.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ctrip.android.basebusiness.ui.CtripCommonInfoBar;
import ctrip.business.util.DeviceInfoUtil;

public class FlightCommonInfoBar extends CtripCommonInfoBar {

    public FlightCommonInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightCommonInfoBar(Context context) {
        super(context);
    }

    @Override
    public void setHasArrow(boolean hasArrow) {
        if (mValueText == null || isInEditMode()) {
            return;
        }
        if (hasArrow) {
            Drawable arrow = null;
            // Directions 0, 1 and 2 each pick a drawable; any other value leaves arrow null, and
            // that null is passed on as the drawable.
            switch (nArrowDirection) {
                case 0:
                    arrow = getResources().getDrawable(2130838316);
                    break;
                case 1:
                    arrow = getResources().getDrawable(2130838332);
                    break;
                case 2:
                    arrow = getResources().getDrawable(2130838331);
                    break;
                default:
                    break;
            }
            mValueText.setCompoundDrawable(arrow, 2, 0, 0);
            // The gap between the value text and the arrow is 2 dip, converted with this view's
            // own display metrics.
            mValueText.setCompoundDrawablePadding(DeviceInfoUtil
                    .getPixelFromDip(getResources().getDisplayMetrics(), (float) 2));
        } else {
            // Clears all four compound drawables of the value text, not only the arrow.
            mValueText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The listener goes on the label text view; a null listener is ignored rather than clearing
     * one already set.
     */
    public void setOnValueTextClickListener(OnClickListener onClickListener) {
        if (onClickListener == null || mLabelText == null) {
            return;
        }
        mLabelText.setOnClickListener(onClickListener);
    }

    public void setIconDrawable(int drawableId, int align, int width, int height) {
        // Resource ids of 0 or below are ignored; width and height are given in dip and converted
        // before use.
        if (drawableId > 0 && mLabelText != null) {
            mLabelText.setCompoundDrawable(getResources().getDrawable(drawableId),
                    align,
                    DeviceInfoUtil.getPixelFromDip(width),
                    DeviceInfoUtil.getPixelFromDip(height));
        }
    }

    public void setValueDrawablePadding(int dp) {
        // The padding is applied to the label text, in dip.
        if (mLabelText != null) {
            mLabelText.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(dp));
        }
    }

    public void setValuePadding(int left, int top, int right, int bottom) {
        if (mLabelText != null) {
            // All four values are dip, converted one by one to pixels.
            mLabelText.setPadding(DeviceInfoUtil.getPixelFromDip(left),
                    DeviceInfoUtil.getPixelFromDip(top),
                    DeviceInfoUtil.getPixelFromDip(right),
                    DeviceInfoUtil.getPixelFromDip(bottom));
        }
    }
}
