/*
 * Customizes the inherited tab group by restyling the base class's radio group, its two radio
 * buttons and their two indicator views. It keeps the Context because setting a text appearance
 * needs one.
 */
package ctrip.android.flight.view.inquire.widget.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import ctrip.base.ui.tab.CtripTabGroupButton;
import ctrip.business.util.DeviceInfoUtil;

public class FlightCityTabGroupButton extends CtripTabGroupButton {
    private Context context;

    public FlightCityTabGroupButton(Context context) {
        this(context, null);
        this.context = context;
    }

    public FlightCityTabGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Besides the background, this replaces the group's layout params with full width and a fixed
     * 46dp height converted to pixels, so any earlier size is dropped.
     */
    public void setRadioGroupBackground(int resId) {
        mRadioGroup.setBackgroundResource(resId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, DeviceInfoUtil.getPixelFromDip(46));
        mRadioGroup.setLayoutParams(params);
    }

    /**
     * Both buttons get the same style, and the stored context resolves the style resource.
     */
    public void setRadioButtonTextStyle(int resId) {
        mRadioButton0.setTextAppearance(context, resId);
        mRadioButton1.setTextAppearance(context, resId);
    }

    public void setAnimViewColor(int color) {
        mAnimView0.setBackgroundColor(color);
        mAnimView1.setBackgroundColor(color);
    }
}
