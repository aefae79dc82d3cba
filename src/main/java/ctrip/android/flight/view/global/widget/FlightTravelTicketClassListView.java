/*
 * Rebuilds its content in code on every setArguments call. All old children are removed, and then
 * a title row and one clickable text row per outbound class are added. Each row's listener
 * captures its class and the return list given to that call. At click time it pairs them through
 * findReturnClass. No state is kept between calls.
 */
package ctrip.android.flight.view.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.flight.viewmodel.global.FlightTravelTicketClassViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.DateUtil;

/**
 * 通港船票舱位选择浮层：去程班次的每个舱位一行（舱位名、余票），当前舱位标为已选；点一行把该舱位与
 * 返程的同名舱位（没有返程班次时为空）交给监听者，由监听者校验余票够不够乘机人。
 */
public class FlightTravelTicketClassListView extends LinearLayout {

    public interface OnClassSelectedListener {
        void onClassSelected(FlightTravelTicketClassViewModel goClass, FlightTravelTicketClassViewModel returnClass);
    }

    public FlightTravelTicketClassListView(Context context) {
        this(context, null);
    }

    public FlightTravelTicketClassListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setArguments(ArrayList<FlightTravelTicketClassViewModel> goClassList, final ArrayList<FlightTravelTicketClassViewModel> returnClassList,
                             ArrayList<CtripPassengerModel> passengerList, String goDepartDateTime, String selectedClassName,
                             final OnClassSelectedListener listener) {
        removeAllViews();
        TextView title = new TextView(getContext());
        // The title joins the formatted outbound departure time, two spaces and the passenger
        // count. For example, with 3 passengers it ends in 3人.
        title.setText(DateUtil.CalendarStrBySimpleDateFormat(goDepartDateTime, 7) + "  " + passengerList.size() + "人");
        addView(title);
        for (final FlightTravelTicketClassViewModel goClass : goClassList) {
            TextView row = new TextView(getContext());
            // A class named A with 5 tickets left reads A  余5张.
            row.setText(goClass.className + "  余" + goClass.ticketNum + "张");
            // A null selected name matches no row.
            row.setSelected(goClass.className.equals(selectedClassName));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the rows still show, but clicks do nothing.
                    if (listener != null) {
                        listener.onClassSelected(goClass, findReturnClass(returnClassList, goClass.className));
                    }
                }
            });
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static FlightTravelTicketClassViewModel findReturnClass(ArrayList<FlightTravelTicketClassViewModel> returnClassList, String className) {
        // A null or empty return list gives null for the return class.
        if (returnClassList == null || returnClassList.isEmpty()) {
            return null;
        }
        for (FlightTravelTicketClassViewModel returnClass : returnClassList) {
            if (returnClass.className.equals(className)) {
                return returnClass;
            }
        }
        // With no name match the first return class is used. For example, outbound B against
        // return classes A and C pairs with A.
        return returnClassList.get(0);
    }
}
