/*
 * Turns flight-search UI state into the short codes used in JSON logging: a domestic/international
 * flag, a trip-type letter, a cabin code by list position, and a page description object holding
 * the trip type.
 */
package ctrip.android.flight.view.common.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;

public class FlightJsonLogUtil {
    public static String getFlightClass(boolean buttonChecked) {
        // A checked button gives "N", unchecked gives "I".
        return buttonChecked ? "N" : "I";
    }

    /**
     * OW, RT and MT map to S, D and M; null or any other type gives "".
     */
    public static String getFlightWay(TripTypeEnum searchTripType) {
        if (searchTripType == null) {
            return "";
        } else if (searchTripType == TripTypeEnum.OW) {
            return "S";
        } else if (searchTripType == TripTypeEnum.RT) {
            return "D";
        } else if (searchTripType == TripTypeEnum.MT) {
            return "M";
        }
        return "";
    }

    public static String getClass(int position) {
        // Only positions 0 to 4 and 9 have codes; 5 to 8 and any other value fall through to "N".
        switch (position) {
            case 0:
                return "Y";
            case 1:
                return "S";
            case 2:
                return "C";
            case 3:
                return "F";
            case 4:
                return "YS";
            case 9:
                return "CF";
        }
        return "N";
    }

    public static String getPageDescription(TripTypeEnum searchTripType) {
        String descriptionStr = "";
        // Produces {"FlightWay":"S"} for OW, for example; any exception leaves the empty string.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FlightWay", getFlightWay(searchTripType));
            descriptionStr = jsonObject.toString();
        } catch (Exception e) {

        }
        return descriptionStr;
    }
}
