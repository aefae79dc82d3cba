/*
 * Orders change options by per-person change fee from low to high, counting a missing fee as 0,
 * and breaks ties by departure time through TimeComparator.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;

import java.util.Comparator;

/**
 * 改签列表按每人改签费从低到高，同价按起飞时间
 */
class PriceComparator implements Comparator<FlightChangeViewModel> {
    final FlightChangeListFragment fragment;

    PriceComparator(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(FlightChangeViewModel lhs, FlightChangeViewModel rhs) {
        long left = lhs.perChangePrice == null ? 0 : lhs.perChangePrice.priceValue;
        long right = rhs.perChangePrice == null ? 0 : rhs.perChangePrice.priceValue;
        // Returns -1 or 1 instead of subtracting, which avoids long-to-int overflow; for example,
        // 300 against 200 gives 1.
        if (left != right) {
            return left < right ? -1 : 1;
        }
        return new TimeComparator(fragment).compare(lhs, rhs);
    }
}
