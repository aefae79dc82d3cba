/*
 * Response bean for the similar or nearby airport search, holding result (0 for success, 1 for
 * failure), recordCount and cityInfoList, whose items are FlightPublicAirportInformationModel
 * entries. The constructor sets service code 13002501, matching the request bean. clone takes the
 * superclass copy and reassigns cityInfoList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.model.FlightPublicAirportInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 查询机票的相似/临近机场
 *
 */
public class FlightSimilarNearAirportSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0=成功;1=失败
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * 返回结果数
     */
    @SerializeField(format = "返回结果数", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int recordCount = 0;

    /**
     * 机场信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightPublicAirportInformation", type = SerializeType.List)
    public ArrayList<FlightPublicAirportInformationModel> cityInfoList = new ArrayList<FlightPublicAirportInformationModel>();

    public FlightSimilarNearAirportSearchResponse() {
        super.realServiceCode = "13002501";
    }

    public FlightSimilarNearAirportSearchResponse clone() {
        // Stays null if super.clone throws; callers then get null after the exception is logged.
        FlightSimilarNearAirportSearchResponse bean = null;
        try {
            bean = (FlightSimilarNearAirportSearchResponse) super.clone();
            // recordCount is a separate field and is not recomputed from the list, so the copy
            // keeps whatever count the original held.
            bean.cityInfoList = BusinessListUtil.cloneList(this.cityInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
