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

    /**
     * The result always starts with a "不限" entry (id "-1", empty value), so the list is never
     * empty. Null or empty input returns only that entry. Airlines are copied in order, duplicates
     * included, with airlineCode as both id and value.
     */
    public static ArrayList<FlightFilterSimpleDataModel> transAirlineModelToSimpleModel(ArrayList<IntlAirlineModel> arrayList) {
        ArrayList<FlightFilterSimpleDataModel> arrayList2 = new ArrayList<>();
        FlightFilterSimpleDataModel flightFilterSimpleDataModel = new FlightFilterSimpleDataModel();
        flightFilterSimpleDataModel.dataID = "-1";
        flightFilterSimpleDataModel.dataName = "不限";
        flightFilterSimpleDataModel.dataValue = "";
        arrayList2.add(flightFilterSimpleDataModel);
        if (arrayList == null || arrayList.size() <= 0) {
            return arrayList2;
        }
        Iterator<IntlAirlineModel> it = arrayList.iterator();
        while (it.hasNext()) {
            IntlAirlineModel next = it.next();
            FlightFilterSimpleDataModel flightFilterSimpleDataModel2 = new FlightFilterSimpleDataModel();
            flightFilterSimpleDataModel2.dataID = next.airlineCode;
            flightFilterSimpleDataModel2.dataName = next.airLineName;
            flightFilterSimpleDataModel2.dataValue = next.airlineCode;
            arrayList2.add(flightFilterSimpleDataModel2);
        }
        return arrayList2;
    }

    /**
     * When the service flag is on, the remote hybrid switch decides; otherwise the static H5
     * config flag is returned.
     */
    public static boolean getOrderIntlFlightSwitch() {
        return CtripConfig.IS_FLIGHT_USE_SERVICE ? FlightMobileConfigManager.getInstance().getHybirdSwitch("OrderIntlFlightSwitch") : CtripConfig.IS_FLIGHT_USE_H5;
    }

    public static void goListAndRefresh(Context context, int i) {
        goListAndRefresh(context, i, false);
    }

    public static void goListAndRefresh(Context context, int i, boolean z) {
        if (context != null) {
            Intent intent = new Intent(context, GlobalListActivityForGo.class);
            // This is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP. An existing list
            // activity is brought forward, and the activities above it are cleared instead of
            // stacking a new copy.
            intent.setFlags(603979776);
            // The literal equals SEAT_SOLD_OUT and is always true here; callers cannot turn it
            // off.
            intent.putExtra("SEAT_SOLD_OUT", true);
            intent.putExtra(ADULT_COUNT, i);
            intent.putExtra(NEED_TIPS, z);
            context.startActivity(intent);
        }
    }
}
