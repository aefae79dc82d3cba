/*
 * A ViewPager with only the two standard constructors, so it can be created in code or inflated
 * from a layout with attributes.
 */
package ctrip.android.flight.view.common.passenger;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 乘机人信息核对页左右翻页的乘机人卡片
 */
public class FlightPassengerViewPager extends ViewPager {

    public FlightPassengerViewPager(Context context) {
        super(context);
    }

    public FlightPassengerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
