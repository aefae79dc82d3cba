/*
 * Holds shared string constants. The in-file comments mark the first group as scene ids, covering
 * date selection, sorting, filtering, flight items, details and the calendar. They mark "inland"
 * and "intl" as returned codes. The values are plain literals, so any match against them is an
 * exact, case-sensitive string comparison.
 */
package ctrip.android.flight.data.prediction.model;

public class PredictionConstant {
    // 磐石SSP场景id
    public static final String dateSelected = "dateSelected";

    public static final String lowpriceRemind = "lowpriceRemind";

    public static final String timeSort = "timeSort";

    public static final String priceSort = "priceSort";

    public static final String filter = "filter";

    public static final String comfortLayer = "comfortLayer";

    public static final String directFlight = "directFlight";

    public static final String refundLayer = "refundLayer";

    //磐石SSP场景id
    public static final String upperBar = "upperBar";

    public static final String flightItem = "flightItem";

    public static final String priceDetail = "priceDetail";

    public static final String flightDetail = "flightDetail";

    public static final String showCalendar = "showCalendar";


    // 磐石SSP返回code
    public static final String INLAND = "inland";

    public static final String INTL = "intl";
}
