/*
 * Shows a dimmed sheet with two wheels: the left lists dates and the right lists the times mapped
 * to the chosen date, both read from a FlightWheelDateTimeModel filled from the TimeRangeModel's
 * start and end. setTimeRangeModel and setWheelCallBack must be called before onCreateView, since
 * the model is filled only there. Turning the date wheel swaps in a new time adapter. Confirm
 * writes both wheel positions back to the model and hands its two selected Calendars to the
 * callback, while Cancel or a tap on the dimmed backdrop closes the picker and reports a cancel.
 * Pause and destroy are reported to the callback as well.
 */
package ctrip.android.flight.view.common.widget.flightwheelPicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.WheelChangeListener;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.WheelView;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.adapter.AbstractWheelTextAdapter2;
import ctrip.android.flight.view.inland.fragment.FlightWheelCallBack;
import ctrip.android.flight.view.model.FlightWheelDateTimeModel;
import ctrip.android.flight.view.model.TimeRangeModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.component.CtripBaseFragment;

import java.util.Calendar;

/**
 * 时间滚轮：左轮选日期，右轮选该日的整点时段（由 TimeRangeModel 的起止时间算出），确定后把时段的起止时间交给回调
 */
public class FlightWheelFragment extends CtripBaseFragment implements View.OnClickListener {

    private FlightWheelCallBack wheelCallBack;
    private TimeRangeModel timeRangeModel;
    /**
     * Created once per fragment and filled in onCreateView; it stays without data when no
     * TimeRangeModel was set.
     */
    private final FlightWheelDateTimeModel dateTimeModel = new FlightWheelDateTimeModel();
    private WheelView dateWheel;
    private WheelView timeWheel;
    private TextView cancelView;
    private TextView confirmView;

    public void setWheelCallBack(FlightWheelCallBack wheelCallBack) {
        this.wheelCallBack = wheelCallBack;
    }

    public void setTimeRangeModel(TimeRangeModel timeRangeModel) {
        this.timeRangeModel = timeRangeModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Without a range the model is left unfilled, and the time wheel later gets a null list,
        // which TextAdapter counts as zero items.
        if (timeRangeModel != null) {
            Calendar[] range = timeRangeModel.getTimeRange();
            // range[0] is passed as the start and range[1] as the end of the span the model turns
            // into dates and times.
            dateTimeModel.initData(range[0], range[1]);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        // 0x80000000 is black at half alpha, dimming the screen behind the sheet; the root is
        // clickable so a tap on it lands in onClick as a cancel.
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(this);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setBackgroundColor(Color.WHITE);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(30, 24, 30, 24);
        cancelView.setOnClickListener(this);
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setGravity(Gravity.RIGHT);
        confirmView.setPadding(30, 24, 30, 24);
        confirmView.setOnClickListener(this);
        // Weight 1 on each button splits the bar in half, with Cancel on the left and Confirm
        // right-aligned in the right half.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setBackgroundColor(Color.WHITE);
        dateWheel = new WheelView(context);
        timeWheel = new WheelView(context);
        wheels.addView(dateWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Weights 1 and 2 give the time wheel two thirds of the row's width.
        wheels.addView(timeWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dateWheel.setVisibleItems(5);
        timeWheel.setVisibleItems(5);
        // The date wheel starts at index 0, so the time wheel is first filled with the times
        // mapped to date 0.
        dateWheel.setViewAdapter(new TextAdapter(context, dateTimeModel.getDateList()));
        dateWheel.setCurrentItem(0);
        // The null check avoids asking for times when the model holds no dates; a null list gives
        // an empty wheel.
        timeWheel.setViewAdapter(new TextAdapter(context, dateTimeModel.getDateList() == null ? null : dateTimeModel.getMappingTime(0)));
        timeWheel.setCurrentItem(0);
        // 换日期时右轮换成该日的时段
        dateWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A new adapter plus a reset to slot 0 means an index left from the previous date
                // can never point past the new date's shorter list.
                timeWheel.setViewAdapter(new TextAdapter(getContext(), dateTimeModel.getMappingTime(newValue)));
                timeWheel.setCurrentItem(0);
            }
        });
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v == confirmView) {
            // Wheel positions are read only on confirm; the model maps them to the selected start
            // and end Calendars, returned as times[0] and times[1].
            dateTimeModel.setSeletedDate(dateWheel.getCurrentItem());
            dateTimeModel.setSelectedTime(timeWheel.getCurrentItem());
            Calendar[] times = dateTimeModel.getSelectTimes();
            // The fragment is removed before the callback runs, so the callback is called while
            // the picker is already closing.
            closeWheel();
            if (wheelCallBack != null) {
                wheelCallBack.callbackOnSelected(times[0], times[1], this);
            }
        } else if (v == cancelView || v == getView()) {
            closeWheel();
            if (wheelCallBack != null) {
                wheelCallBack.callBackOnCancelled(this);
            }
        }
    }

    /**
     * 关闭滚轮
     */
    public void closeWheel() {
        // Skipped when this fragment has no fragment manager, so nothing is removed then.
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after the base pause and fires on every pause, not only when the picker closes.
        if (wheelCallBack != null) {
            wheelCallBack.callBackOnPaused(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wheelCallBack != null) {
            wheelCallBack.callBackOnDestroyed(this);
        }
    }

    /**
     * currentIndex is passed as 0 and never changed here, so item 0 is drawn at 18 sp and every
     * other item at 14 sp.
     */
    private static class TextAdapter extends AbstractWheelTextAdapter2 {
        private final String[] items;

        TextAdapter(Context context, String[] items) {
            super(context, R.layout.flight_passenger_select_wheel_item, R.id.flight_wheelchange_textview, 0, 18, 14);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, so the wheel shows no items instead of failing.
            return items == null ? 0 : items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Only reached for indices inside getItemsCount, because the base getItem checks the
            // range first.
            return items[index];
        }
    }
}
