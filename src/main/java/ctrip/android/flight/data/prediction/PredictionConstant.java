package ctrip.android.flight.data.prediction;

/**
 * Holds string keys that name user actions and page elements for the prediction code. They cover
 * filtering, price and time sorting, the direct-only switch, the calendar and adjacent-day
 * selection, the low-price reminder button, the header image, price detail, the comfort and refund
 * layers, and flight detail. Each key's text matches its constant name.
 */
public class PredictionConstant {
    /**
     * 过滤条件
     */
    public static final String filter = "filter";

    /**
     * 排序条件（价格）
     */
    public static final String priceSort = "priceSort";

    /**
     * 排序条件（时间）
     */
    public static final String timeSort = "timeSort";

    /**
     * 仅看直飞
     */
    public static final String directFlight = "directFlight";

    /**
     * 查询日历
     */
    public static final String showCalendar = "showCalendar";

    /**
     * 日历选择（前后日）
     */
    public static final String dateSelected = "dateSelected";

    /**
     * 超低提醒按钮
     */
    public static final String lowpriceRemind = "lowpriceRemind";

    /**
     * 头图
     */
    public static final String upperBar = "upperBar";

    /**
     * 价格详情
     */
    public static final String priceDetail = "priceDetail";

    /**
     * 舒适层
     */
    public static final String comfortLayer = "comfortLayer";

    /**
     * 退改签层
     */
    public static final String refundLayer = "refundLayer";

    /**
     * 航班详情
     */
    public static final String flightDetail = "flightDetail";
}
