/*
 * Lists every trip segment of the change order, read live from the fragment's
 * cacheBean.operaInfoList. Each row shows its trip number, cities, optional time and, for a locked
 * segment, the reason. Tapping a row that can be rebooked records its index in
 * cacheBean.currIndex, then moves on to the passenger page with that bean.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.view.inland.FlightChangePassengerActivity;
import ctrip.base.logical.util.ShareUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 改签页的行程列表：每段一行，可改签的行程点选后进入该段的乘客选择
 */
class ChangeInfoAdapter extends BaseAdapter {
    final FlightChangeFragment fragment;

    ChangeInfoAdapter(FlightChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A missing cacheBean or list gives zero rows, so getItem and getView are never reached
        // with nulls.
        return fragment.cacheBean == null || fragment.cacheBean.operaInfoList == null ? 0 : fragment.cacheBean.operaInfoList.size();
    }

    @Override
    public FlightSegmentViewModel getItem(int position) {
        return fragment.cacheBean.operaInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, so every property that varies per row is reset below.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        FlightSegmentViewModel segment = getItem(position);
        // The trip number is 1-based (position + 1) and written in Chinese numerals by ShareUtil.
        String text = "第" + ShareUtil.formatSingleNumberInChinese(position + 1) + "程  " + segment.departCityName + "-" + segment.arriveCityName;
        if (!StringUtil.emptyOrNull(segment.departTime)) {
            text = text + "  " + DateUtil.CalendarStrBySimpleDateFormat(segment.departTime, 12);
        }
        // The remark is appended only for segments that cannot be rebooked, as the reason on the
        // disabled row.
        if (!segment.rebookAble && !StringUtil.emptyOrNull(segment.remark)) {
            text = text + "\n" + segment.remark;
        }
        row.setText(text);
        row.setPadding(24, 24, 24, 24);
        // Disabled rows get a null click listener below, so a recycled view cannot keep a listener
        // from an earlier rebookable row.
        row.setEnabled(segment.rebookAble);
        row.setOnClickListener(segment.rebookAble ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index must be stored before goNext passes cacheBean on, so the next page
                // works on the tapped segment.
                fragment.cacheBean.currIndex = position;
                CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightChangePassengerActivity.class),
                        fragment.cacheBean, null, fragment, (CtripBaseActivityV2) fragment.getActivity());
            }
        } : null);
        return row;
    }
}
