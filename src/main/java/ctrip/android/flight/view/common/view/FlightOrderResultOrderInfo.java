/*
 * Shows an order summary row whose order id and arrow fade in while the passenger amount fades out
 * as a transition runs. The constructors do not look up child views. initView must be called once
 * the children exist and before onTransition or adjustSize, because both of those use the fields
 * it fills. As a TransitionListener it can be registered with FlightOrderResultRootView, whose
 * notifyTransition passes the ratio in.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;

import ctrip.business.util.DeviceInfoUtil;

public class FlightOrderResultOrderInfo extends RelativeLayout implements FlightOrderResultRootView.TransitionListener {
    public ImageView detailIcon;
    public TextView passengerType;
    public TextView passengerAmount;
    public TextView orderId;
    public ImageView arrowRight;

    public View divider;

    public FlightOrderResultOrderInfo(Context context) {
        super(context);
    }

    public FlightOrderResultOrderInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightOrderResultOrderInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void initView() {
        detailIcon = (ImageView) findViewById(1510671765);
        passengerType = (TextView) findViewById(1510671766);
        passengerAmount = (TextView) findViewById(1510671767);
        orderId = (TextView) findViewById(1510671768);
        arrowRight = (ImageView) findViewById(1510671769);

        divider = findViewById(1510671770);
    }

    /**
     * Cross-fades the two texts. A value of 0.25 gives the order id and the arrow an alpha of 0.25
     * and the passenger amount an alpha of 0.75. The order id and arrow are made visible on every
     * call so they appear as soon as their alpha rises above zero.
     */
    @Override
    public void onTransition(float value) {
        orderId.setVisibility(VISIBLE);
        ViewHelper.setAlpha(orderId, value);
        ViewHelper.setAlpha(passengerAmount, 1 - value);
        arrowRight.setVisibility(VISIBLE);
        ViewHelper.setAlpha(arrowRight, value);
    }

    /**
     * The detail icon and passenger type always get a right margin of the pixel value for 5 dip.
     * infoType 0 adds the same right margin to the arrow, 1 adds it as a left margin on the detail
     * icon, and any other value adds nothing more.
     */
    public void adjustSize(int infoType) {
        ((RelativeLayout.LayoutParams) detailIcon.getLayoutParams()).rightMargin =
                DeviceInfoUtil.getPixelFromDip(5);
        ((RelativeLayout.LayoutParams) passengerType.getLayoutParams()).rightMargin = DeviceInfoUtil.getPixelFromDip(5);

        if (infoType == 0) {
            ((RelativeLayout.LayoutParams) arrowRight.getLayoutParams()).rightMargin =
                    DeviceInfoUtil.getPixelFromDip(5);
        } else if (infoType == 1) {
            ((RelativeLayout.LayoutParams) detailIcon.getLayoutParams()).leftMargin =
                    DeviceInfoUtil.getPixelFromDip(5);
        }
    }
}
