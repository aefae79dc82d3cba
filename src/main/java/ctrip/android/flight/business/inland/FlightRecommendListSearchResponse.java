/*
 * Holds the recommendation results for service code 10002401, the same code its request uses. flag
 * tells which kinds of data came back, using the distinct bits 1, 2, 4, 8 and 16. The three
 * recommendation lists plus cartridgeList carry the data itself. Fields map to SerializeField
 * indexes 0 to 6, in an order that differs from their declaration order. clone copies the bean and
 * reassigns all four lists.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightRecommendLowPriceInformationModel;
import ctrip.android.flight.business.flight.model.FlightRecommendNearAirportInformationModel;
import ctrip.android.flight.business.flight.model.FlightTransferInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/*
 * 查询推荐数据
 */
public class FlightRecommendListSearchResponse extends CtripBusinessBean implements Cloneable {
    public FlightRecommendListSearchResponse() {
        super();
        // Overrides the base class's service code after super() runs.
        super.realServiceCode = "10002401";
    }

    /**
     * 查询结果标识
     */
    @SerializeField(format = "1=临近日期数据;2=临近机场数据;4=中转数据;8=候补数据;16=推荐火车入口", index = 0, length = 0, type = SerializeType.Int20, serverType = "", require = true)
    public long flag = 0;

    /**
     * 临近日期、增减航班、候补单程及往返列表
     */
    @SerializeField(format = "", index = 2, length = 0, type = SerializeType.List, serverType = "FlightRecommendLowPriceInformation", require = false)
    public ArrayList<FlightRecommendLowPriceInformationModel> flightLowPriceList = new ArrayList<>();

    /**
     * 临近机场
     */
    @SerializeField(format = "", index = 3, length = 0, type = SerializeType.List, serverType = "FlightRecommendNearAirportInformation", require = false)
    public ArrayList<FlightRecommendNearAirportInformationModel> flightNearAirportList = new ArrayList<>();

    /**
     * 中转
     */
    @SerializeField(format = "", index = 4, length = 0, type = SerializeType.List, serverType = "FlightTransferInformation", require = false)
    public ArrayList<FlightTransferInformationModel> flightTransferList = new ArrayList<>();

    /**
     * Index 5 follows the three recommendation lists. transactionNo, declared just below, takes
     * index 1, so declaration order is not the annotated order.
     */
    @SerializeField(format = "", index = 5, length = 0, type = SerializeType.List, serverType = "CartridgeInformation", require = false)
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<>();
    /**
     * 交易ID
     */
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    public String transactionNo = "";



    /**
     * 搜索结果的描述
     */
    @SerializeField(format = "", index = 6, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    public String searchRemark = "";


    /**
     * flag, transactionNo and searchRemark come over through Object.clone. Each of the four lists
     * is reassigned from BusinessListUtil.cloneList, so the copy does not keep the list references
     * that super.clone shared.
     */
    @Override
    public FlightRecommendListSearchResponse clone() {
        FlightRecommendListSearchResponse clone = null;
        try {
            clone = (FlightRecommendListSearchResponse) super.clone();

            clone.flightLowPriceList = BusinessListUtil.cloneList(flightLowPriceList);
            clone.flightNearAirportList = BusinessListUtil.cloneList(flightNearAirportList);
            clone.flightTransferList = BusinessListUtil.cloneList(flightTransferList);
            clone.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
        } catch (Exception e) {
            // Exceptions are printed and swallowed. A null result means super.clone failed, while
            // a throw during a list copy returns the partly copied response.
            e.printStackTrace();
        }
        return clone;
    }
}
