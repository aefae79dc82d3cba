/*
 * Describes one lounge sold at a connecting point, with its package IDs, price and selection
 * flags. A static map shared by every instance holds the connection stay text for the current
 * search. parseStandTimeInfo must run first, after the segments are built; until then
 * getTripTypeDesc treats the trip as one-way and getStandTimeDesc returns an empty string.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 中转点售卖的一个休息室（国际填写页贵宾厅多选中的一项）
 */
public class FlightIntlMultiLoungeItemViewModel extends ViewModel {

    // 当前查询的行程类型及各中转点的停留信息，key 为 "程序号_航班序号"
    private static TripTypeEnum sTripType = TripTypeEnum.OW;
    /**
     * Static, so every item reads the data from the most recent parseStandTimeInfo call, and each
     * call replaces it in full.
     */
    private static HashMap<String, String> sStandTimeMap = new HashMap<>();

    public int segmentNo = 0;// 1=第一程（去程） 2=第二程（返程）
    public int flightIndex = 0;// 休息室所在中转点之前的航班序号（从1开始）
    public String packageID = "";
    public String packageCode = "";
    public String packageRuleID = "";
    public String subTitle = "";
    public PriceType price = new PriceType();
    public boolean isDefaultSelected = false;
    public boolean isSelectBuy = false;

    /**
     * 记录各程中转点的停留时长，供休息室选项展示；航班详情每次组好航段后调用
     */
    public static void parseStandTimeInfo(TripTypeEnum tripType, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentList) {
        // A null trip type falls back to OW. The map is cleared before the null check, so a null
        // segment list leaves it empty.
        sTripType = tripType == null ? TripTypeEnum.OW : tripType;
        sStandTimeMap.clear();
        if (segmentList == null) {
            return;
        }
        for (int i = 0; i < segmentList.size(); i++) {
            ArrayList<IntlFlightSegmentDetailViewModel> flights = segmentList.get(i);
            if (flights == null) {
                continue;
            }
            for (int j = 0; j < flights.size(); j++) {
                IntlFlightSegmentDetailViewModel flight = flights.get(j);
                if (flight == null || StringUtil.emptyOrNull(flight.standingTime4Display)) {
                    continue;
                }
                String city = flight.connectingFlightCityName == null ? "" : flight.connectingFlightCityName;
                // The key uses 1-based positions. For example, the third flight of the second
                // segment list gives "2_3". The value is the city name directly followed by the
                // display stay text, with no separator, and the city becomes "" when it is null.
                sStandTimeMap.put((i + 1) + "_" + (j + 1), city + flight.standingTime4Display);
            }
        }
    }

    /**
     * 去程/返程（多程为第N程）；单程不区分
     */
    public String getTripTypeDesc() {
        // Round trips label only segmentNo 1 and 2; multi-city trips label any positive segment,
        // such as 3 giving "第3程". Everything else, including one-way, returns "".
        if (sTripType == TripTypeEnum.RT) {
            if (segmentNo == 1) {
                return "去程";
            } else if (segmentNo == 2) {
                return "返程";
            }
        } else if (sTripType == TripTypeEnum.MT && segmentNo > 0) {
            return "第" + segmentNo + "程";
        }
        return "";
    }

    /**
     * 该中转点的停留说明，如“首尔停留2h30m”；没有记录时为空
     */
    public String getStandTimeDesc() {
        // Looks up the same "segmentNo_flightIndex" key built in parseStandTimeInfo, so segmentNo
        // 2 with flightIndex 1 reads "2_1".
        String standTime = sStandTimeMap.get(segmentNo + "_" + flightIndex);
        return standTime == null ? "" : standTime;
    }
}
