/*
 * Orders change options by comparing departure time strings; a null time counts as empty and so
 * sorts before any time that is set.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;

import java.util.Comparator;

/**
 * 改签列表按起飞时间从早到晚（departTime 为 yyyyMMddHHmmss，按字符串比较即按时间先后）
 */
class TimeComparator implements Comparator<FlightChangeViewModel> {
    final FlightChangeListFragment fragment;

    TimeComparator(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(FlightChangeViewModel lhs, FlightChangeViewModel rhs) {
        String left = lhs.departTime == null ? "" : lhs.departTime;
        String right = rhs.departTime == null ? "" : rhs.departTime;
        // Plain string order, so it matches time order only while every value has the same
        // fixed-width format.
        return left.compareTo(right);
    }
}
