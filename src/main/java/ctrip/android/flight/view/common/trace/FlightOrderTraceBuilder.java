/*
 * Builds the order-page trace record. toJson copies the cache bean's action trace, not the legacy
 * one, and adds the message token. It then writes passenger counts by type, sets the airport codes
 * on the first one or two Sequence entries from the order's segments, and empties Producttag. The
 * passenger and airport steps each sit in their own try block, so a failure in one is printed and
 * the later steps still run.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;

public class FlightOrderTraceBuilder implements JsonProvider {
    protected FlightDetailBaseCacheBean cacheBean;
    protected FlightOrderViewModel orderViewModel;

    public FlightOrderTraceBuilder(FlightDetailBaseCacheBean cacheBean, final FlightOrderViewModel orderViewModel) {
        this.cacheBean = cacheBean;
        this.orderViewModel = orderViewModel;
    }

    public void reset(FlightDetailBaseCacheBean cacheBean, final FlightOrderViewModel orderViewModel) {
        this.cacheBean = cacheBean;
        this.orderViewModel = orderViewModel;
    }

    @Override
    public JSONObject toJson() {
        JSONObject orderTraceLegacy = new JSONObject();
        if (cacheBean != null) {
            try {
                FlightCommonUtil.jsonCopy(cacheBean.actionTraceModel.actionTrace,orderTraceLegacy);
                orderTraceLegacy.put("Msgtoken", cacheBean.actionTraceModel.messageToken);
                try {
                    JSONObject dicPssType = orderTraceLegacy.getJSONObject("PassengerType");
                    // Counts for types 0, 1 and 2 are computed against the departure date and
                    // written as strings under Adult, Children and Infant. This needs the copied
                    // trace to already contain a PassengerType object.
                    dicPssType.put("Adult", FlightPersonUtil.getPassengerTypeNum(0,orderViewModel.passengerListV2, cacheBean.departDate) + "");
                    dicPssType.put("Children", FlightPersonUtil.getPassengerTypeNum(1,orderViewModel.passengerListV2, cacheBean.departDate) + "");
                    dicPssType.put("Infant", FlightPersonUtil.getPassengerTypeNum(2,orderViewModel.passengerListV2, cacheBean.departDate) + "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    JSONArray arraySeq = orderTraceLegacy.getJSONArray("Sequence");
                    // Entry 0 gets the outbound leg's first departure and last arrival airports,
                    // and entry 1, when present, gets the return leg's. The existing From and To
                    // objects are updated in place.
                    if (arraySeq.size() > 0) {
                        JSONObject itemDic = (JSONObject) arraySeq.get(0);
                        JSONObject fromDic = (JSONObject) itemDic.get("From");
                        JSONObject toDic = (JSONObject) itemDic.get("To");
                        fromDic.put("AirPortCode", this.cacheBean.flightDetailViewModel4Order.getGoFirstSegment().departureAirportCode);
                        toDic.put("AirPortCode", this.cacheBean.flightDetailViewModel4Order.getGoLastSegment().arrivalAirportCode);
                    }
                    if (arraySeq.size() > 1) {
                        JSONObject itemDic = (JSONObject) arraySeq.get(1);
                        JSONObject fromDic = (JSONObject) itemDic.get("From");
                        JSONObject toDic = (JSONObject) itemDic.get("To");
                        fromDic.put("AirPortCode", this.cacheBean.flightDetailViewModel4Order.getReturnFirstSegment().departureAirportCode);
                        toDic.put("AirPortCode", this.cacheBean.flightDetailViewModel4Order.getReturnLastSegment().arrivalAirportCode);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A copied tag array is cleared but kept under its key, and no tags are added
                // here.
                JSONArray arry = orderTraceLegacy.getJSONArray("Producttag");
                if(arry!=null){
                    arry.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return orderTraceLegacy;
    }
}
