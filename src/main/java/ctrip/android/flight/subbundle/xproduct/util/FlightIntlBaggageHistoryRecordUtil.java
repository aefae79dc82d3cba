/*
 * Keeps one process-wide map of baggage product lists keyed by an int, plus a flag for whether
 * baggage was changed. Callers get the stored map through loadIntlBaggageHistory and edit it
 * directly. clear empties the map but leaves the flag unchanged.
 */
package ctrip.android.flight.subbundle.xproduct.util;

import ctrip.android.flight.business.model.FlightAddValueProductInformationModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightIntlBaggageHistoryRecordUtil {
    private static FlightIntlBaggageHistoryRecordUtil sInstance;

    private FlightIntlBaggageHistoryRecordUtil() {
    }

    public static FlightIntlBaggageHistoryRecordUtil getInstance() {
        if (sInstance == null) {
            sInstance = new FlightIntlBaggageHistoryRecordUtil();
        }
        return sInstance;
    }

    private HashMap<Integer, ArrayList<FlightAddValueProductInformationModel>> mBaggageHistory = new HashMap<>();

    // 是否修改过行李
    private boolean mBaggageChecked = false;

    public boolean isBaggageChecked() {
        return mBaggageChecked;
    }

    public void setBaggageChecked(boolean baggageChecked) {
        this.mBaggageChecked = baggageChecked;
    }

    public void clear() {
        mBaggageHistory.clear();
    }

    public HashMap<Integer, ArrayList<FlightAddValueProductInformationModel>> loadIntlBaggageHistory() {
        // make sure that not null data will be return
        if (mBaggageHistory == null) {
            mBaggageHistory = new HashMap<>();
        }
        return mBaggageHistory;
    }
}
