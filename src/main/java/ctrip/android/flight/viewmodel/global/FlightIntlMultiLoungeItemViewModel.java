package ctrip.android.flight.viewmodel.global;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

/**
 * 多贵宾厅中的一个贵宾厅：所在航程（segmentNo）与机场（airportCode）、价格、副标题与是否选购。
 * 行程类型与各中转机场的停留时间由 parseStandTimeInfo 从当前行程的航段记下，供各条目显示。
 */
public class FlightIntlMultiLoungeItemViewModel extends ViewModel {

    private static TripTypeEnum tripType = TripTypeEnum.OW;
    /** "航程号|机场三字码" -> 停留文案，如 "停留2小时10分" */
    private static HashMap<String, String> standTimeMap = new HashMap<>();

    public boolean isSelectBuy = false;
    public PriceType price = new PriceType();
    public String subTitle = "";
    /** 贵宾厅所在航程，从 1 起 */
    public int segmentNo = 0;
    /** 贵宾厅所在机场 */
    public String airportCode = "";

    /**
     * 记下行程类型和每个中转机场（前一航班的到达机场）的停留时间；须在航段列表建好后调用。
     */
    public static void parseStandTimeInfo(TripTypeEnum type, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentList) {
        tripType = type;
        standTimeMap.clear();
        if (segmentList == null) {
            return;
        }
        for (ArrayList<IntlFlightSegmentDetailViewModel> segment : segmentList) {
            if (segment == null) {
                continue;
            }
            for (IntlFlightSegmentDetailViewModel flight : segment) {
                if (flight != null && !StringUtil.emptyOrNull(flight.standingTime4Display)) {
                    standTimeMap.put(flight.segmentNo + "|" + flight.arrivalAirportCode, flight.standingTime4Display);
                }
            }
        }
    }

    /**
     * 往返为"去程"/"返程"，多程为"第N程"，单程为空。
     */
    public String getTripTypeDesc() {
        if (tripType == TripTypeEnum.RT) {
            return segmentNo == 1 ? "去程" : segmentNo == 2 ? "返程" : "";
        } else if (tripType == TripTypeEnum.MT && segmentNo > 0) {
            return "第" + segmentNo + "程";
        }
        return "";
    }

    /**
     * 在该机场中转时的停留文案，不是中转机场时为空。
     */
    public String getStandTimeDesc() {
        String desc = standTimeMap.get(segmentNo + "|" + airportCode);
        return desc == null ? "" : desc;
    }
}
