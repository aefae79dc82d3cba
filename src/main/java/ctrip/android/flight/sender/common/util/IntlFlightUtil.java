/*
 * Helpers for the international flight screens. One turns an airline list into filter options that
 * start with a catch-all "不限" entry. One reads the switch that chooses between the service setting
 * and the H5 setting. The last reopens the outbound list activity with the adult count, a tips
 * flag and a sold-out marker.
 */
package ctrip.android.flight.sender.common.util;

import android.content.Context;
import android.content.Intent;

import ctrip.android.flight.business.intFlight.model.IntlAirlineModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.business.controller.CtripConfig;

import java.util.ArrayList;
import java.util.Iterator;

public class IntlFlightUtil {

    public static final String ADULT_COUNT = "ADULT_COUNT";
    public static final String NEED_TIPS = "NEED_TIPS";
    public static final String SEAT_SOLD_OUT = "SEAT_SOLD_OUT";

    public static ArrayList<FlightFilterSimpleDataModel> transAirlineModelToSimpleModel(ArrayList<IntlAirlineModel> airlineList) {
        // The catch-all entry, with id "-1" and an empty value, is added first, so a null or empty
        // airline list still returns a one-element list.
        ArrayList<FlightFilterSimpleDataModel> filterList = new ArrayList<>();
        FlightFilterSimpleDataModel flightFilterSimpleDataModel = new FlightFilterSimpleDataModel();
        flightFilterSimpleDataModel.dataID = "-1";
        flightFilterSimpleDataModel.dataName = "不限";
        flightFilterSimpleDataModel.dataValue = "";
        filterList.add(flightFilterSimpleDataModel);
        if (airlineList == null || airlineList.size() <= 0) {
            return filterList;
        }
        Iterator<IntlAirlineModel> it = airlineList.iterator();
        while (it.hasNext()) {
            IntlAirlineModel next = it.next();
            // Each airline gets its code as both id and value, so two airlines give three entries
            // in all.
            FlightFilterSimpleDataModel airlineFilterModel = new FlightFilterSimpleDataModel();
            airlineFilterModel.dataID = next.airlineCode;
            airlineFilterModel.dataName = next.airLineName;
            airlineFilterModel.dataValue = next.airlineCode;
            filterList.add(airlineFilterModel);
        }
        return filterList;
    }

    public static boolean getOrderIntlFlightSwitch() {
        // If IS_FLIGHT_USE_SERVICE is set, the value comes from the "OrderIntlFlightSwitch" hybrid
        // switch; otherwise it falls back to IS_FLIGHT_USE_H5.
        return CtripConfig.IS_FLIGHT_USE_SERVICE ? FlightMobileConfigManager.getInstance().getHybirdSwitch("OrderIntlFlightSwitch") : CtripConfig.IS_FLIGHT_USE_H5;
    }

    public static void goListAndRefresh(Context context, int adultCount) {
        // Calling with no tips flag is the same as passing needTips false.
        goListAndRefresh(context, adultCount, false);
    }

    public static void goListAndRefresh(Context context, int adultCount, boolean needTips) {
        // A null context makes the call do nothing, with no error.
        if (context != null) {
            Intent intent = new Intent(context, GlobalListActivityForGo.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing list activity in the task is brought
            // forward: the screens above it close and it receives this intent instead of a new
            // copy starting.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The key is the literal text of SEAT_SOLD_OUT, and it is always true on this path.
            intent.putExtra("SEAT_SOLD_OUT", true);
            intent.putExtra(ADULT_COUNT, adultCount);
            intent.putExtra(NEED_TIPS, needTips);
            context.startActivity(intent);
        }
    }
}
