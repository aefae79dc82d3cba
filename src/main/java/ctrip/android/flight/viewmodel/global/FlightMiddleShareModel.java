/*
 * A Serializable trip snapshot that a middle-page share link carries as JSON in its c4 parameter,
 * used to rebuild flights, passengers and price when the share is opened. The nested flight and
 * traveler types are Serializable too. Java serialization of the outer object needs that, because
 * it writes the elements of both lists.
 */
package ctrip.android.flight.viewmodel.global;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 国际中间页分享：分享链接 c4 参数里的行程（转成 JSON），打开分享页时据此还原航班、乘客与价格。
 */
public class FlightMiddleShareModel implements Serializable {
    /** 行程类型（TripTypeEnum 的值） */
    public int trip;
    public String channel = "";
    public boolean isContainTax;
    public ArrayList<FlightShareModelFlight> flights = new ArrayList<>();
    public ArrayList<FlightShareModelTraveler> traveler = new ArrayList<>();
    /** 展示用总价 */
    public String price = "";
    public String logString = "";

    /**
     * One flight of the shared trip. seg groups flights by leg, while seq numbers them across the
     * whole trip. For example, a two-leg trip with a connection on the first leg has seg 1, 1, 2
     * and seq 1, 2, 3.
     */
    public static class FlightShareModelFlight implements Serializable {
        /** 航段号（第几程） */
        public int seg;
        /** 全部航班中的序号，从 1 起 */
        public int seq;
        /** yyyy-MM-dd HH:mm:ss */
        public String departureDate = "";
        public String flightNO = "";
        public String fromCityCode = "";
        public String toCityCode = "";
        public String fromAirportCode = "";
        public String toAirportCode = "";
        public String operatingCarrierNo = "";
        public String seatgrade = "";
        public String subClass = "";
    }

    /**
     * One passenger type and how many passengers of it the trip has.
     */
    public static class FlightShareModelTraveler implements Serializable {
        /** Adult / Child / Baby */
        public String passengertype = "";
        public int passengercount;
    }
}
