/*
 * Vertical section of the comfort panel: a styled title followed by one inflated row per detail
 * entry. renderView appends to whatever the view already holds, so it is meant to be called once
 * on a fresh instance. Each row shows a title and a value, plus a detail line that is hidden when
 * the detail is empty.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.model.FlightComfortDetailInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoSecondPartViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightComfortSecondPartFloatView extends LinearLayout {
    public FlightComfortSecondPartFloatView(Context context) {
        this(context, null);
    }

    public FlightComfortSecondPartFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightComfortSecondPartFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected void initView() {
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.parseColor("#edffffff"));
    }

    public void renderView(FlightComfortInfoSecondPartViewModel flightComfortInfoSecondPartViewModel) {
        if (flightComfortInfoSecondPartViewModel == null) return;
        TextView titleTxt = new TextView(getContext());
        titleTxt.setTextAppearance(getContext(), R.style.RnFilghtSubTitleStyle1);
        titleTxt.setText(flightComfortInfoSecondPartViewModel.title);
        LinearLayout.LayoutParams titleTxtLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTxtLayoutParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(10);
        // 25dp above the title separates this section from the one above it in the parent panel.
        titleTxtLayoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(25);
        addView(titleTxt, titleTxtLayoutParams);

        // One LayoutParams object with a 10dp bottom margin is shared by every row.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin=DeviceInfoUtil.getPixelFromDip(10);
        for(FlightComfortDetailInfoViewModel subTitle : flightComfortInfoSecondPartViewModel.subTitleList) {
            View subTitleView = getItemView();
            TextView subTitleTxt = (TextView) subTitleView.findViewById(R.id.uk_flight_comfort_sub_title_txt1);
            TextView subTitleValueTxt = (TextView) subTitleView.findViewById(R.id.uk_flight_comfort_sub_title_txt2);
            TextView detailTxt = (TextView) subTitleView.findViewById(R.id.uk_flight_comfort_sub_title_txt3);
            subTitleTxt.setText(subTitle.title);
            subTitleValueTxt.setText(subTitle.content);
            // GONE rather than INVISIBLE, so a row with no detail takes no space for it.
            if (StringUtil.emptyOrNull(subTitle.detail)) {
                detailTxt.setVisibility(View.GONE);
            } else {
                detailTxt.setVisibility(View.VISIBLE);
                detailTxt.setText(subTitle.detail);
            }
            addView(subTitleView, layoutParams);
        }
    }

    /**
     * Inflating with a null root leaves the row unattached, so addView can place it with its own
     * LayoutParams.
     */
    private View getItemView() {
        return View.inflate(getContext(), R.layout.uk_layout_order_etc_view, null);
    }

}
