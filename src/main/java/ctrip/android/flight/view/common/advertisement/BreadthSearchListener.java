package ctrip.android.flight.view.common.advertisement;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.flight.sender.global.bean.IntFlightOrderResultCacheBean;

/**
 * The visit info the result page's ads and H5 cross-sell pages are asked with: the trip just
 * booked (order, trip type, cities, dates) as a JSON string.
 */
public class BreadthSearchListener {

    private static BreadthSearchListener instance;

    public static synchronized BreadthSearchListener getInstance() {
        if (instance == null) {
            instance = new BreadthSearchListener();
        }
        return instance;
    }

    public String getVisitInfo(IntFlightOrderResultCacheBean cacheBean) throws JSONException {
        JSONObject visitInfo = new JSONObject();
        visitInfo.put("OrderID", cacheBean.flightOrderResultInfoModel.mainOrderID);
        visitInfo.put("TripType", cacheBean.tripType.getValue());
        visitInfo.put("IsIntl", true);
        visitInfo.put("DCity", cacheBean.departCity.cityCode);
        visitInfo.put("DCityName", cacheBean.departCity.cityName);
        visitInfo.put("ACity", cacheBean.arriveCity.cityCode);
        visitInfo.put("ACityName", cacheBean.arriveCity.cityName);
        visitInfo.put("DDate", cacheBean.departDate);
        visitInfo.put("RDate", cacheBean.returnDate);
        return visitInfo.toString();
    }
}
