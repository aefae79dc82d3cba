/*
 * Maps flight search attributes to the short codes used in JSON log payloads: domestic or
 * international, trip type and cabin type. getPageDescription wraps the trip-type code in a small
 * JSON object.
 */
package ctrip.android.flight.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;

public class FlightJsonLogUtil {

    public static String getFlightClass(boolean isDomestic) {

        String jsonFlightClass = "I";

        if (isDomestic) {
            jsonFlightClass = "N";
        }

        return jsonFlightClass;
    }

    public static String getFlightWay(TripTypeEnum way) {

        // A null trip type, like any type other than OW, RT or MT, maps to an empty string.
        if (way == null) {
            return "";
        }

        String flightWay;
        if (way == TripTypeEnum.OW) {
            flightWay = "S";
        } else if (way == TripTypeEnum.RT) {
            flightWay = "D";
        } else if (way == TripTypeEnum.MT) {
            flightWay = "M";
        } else {
            flightWay = "";
        }

        return flightWay;
    }

    public static String getClass(int cabinType) {

        String className;
        // Cases are matched by value, so their order does not matter: 9 gives "CF", 4 gives "YS",
        // and any unlisted value such as 5 gives "N".
        switch (cabinType) {
            case 0:
                className = "Y";
                break;
            case 1:
                className = "S";
                break;
            case 2:
                className = "C";
                break;
            case 9:
                className = "CF";
                break;
            case 3:
                className = "F";
                break;
            case 4:
                className = "YS";
                break;
            default:
                className = "N";
        }
        return className;
    }

    public static String getPageDescription(TripTypeEnum tripType) {

        String description = "";
        // Any exception is swallowed and an empty string is returned. A null trip type still
        // yields {"FlightWay":""}.
        try {
            JSONObject json = new JSONObject();
            json.put("FlightWay", getFlightWay(tripType));
            description = json.toString();
        } catch (Exception e) {
        }

        return description;
    }

}
