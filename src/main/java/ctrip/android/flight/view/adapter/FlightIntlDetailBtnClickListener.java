/*
 * Listener through which a segment's detail button passes the clicked view and the segment model.
 */
package ctrip.android.flight.view.adapter;

import android.view.View;

import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;

/**
 * 航段“详情”按钮被点
 */
public interface FlightIntlDetailBtnClickListener {
    void onDetailOnClick(View view, IntlFlightSegmentDetailViewModel segmentBean);
}
