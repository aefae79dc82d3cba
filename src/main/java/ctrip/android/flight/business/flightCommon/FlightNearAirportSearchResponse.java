/*
 * Holds the near airport reply: a result code, the city code and name, a record count, a long
 * flag, and the list of nearby airports. The serializer fills the fields in SerializeField index
 * order, 0 to 5, and none of them is required. The constructor sets the same service code as
 * FlightNearAirportSearchRequest. clone copies the scalar fields directly and reassigns
 * airportInfoList, because only that field holds a mutable object that the plain copy would share.
 * On failure, clone logs the exception.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightNearAirportSearchRequest;

import ctrip.android.flight.business.model.FlightCloseAirportInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * [附近机场响应] <br/>
 */
public class FlightNearAirportSearchResponse extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 0=成功;1=失败
    @SerializeField(index = 0, length = 0, format = "0=成功;1=失败", serverType = "", type = SerializeType.Int4, require = false)
    public int result = 0;

    // 城市三字码
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Code3, require = false)
    public String cityCode = "";

    // 城市名
    @SerializeField(index = 2, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = false)
    public String cityName = "";

    // 返回结果数
    @SerializeField(index = 3, length = 0, format = "返回结果数", serverType = "", type = SerializeType.Int4, require = false)
    public int recordCount = 0;

    // 1=支持查询（航司空铁特惠）
    @SerializeField(index = 4, length = 0, format = "1=支持查询（航司空铁特惠）", serverType = "", type = SerializeType.Int20, require = false)
    public long flag = 0L;

    // 附近机场信息
    @SerializeField(index = 5, length = 0, format = "", serverType = "FlightCloseAirportInformation", type = SerializeType.List, require = false)
    public ArrayList<FlightCloseAirportInformationModel> airportInfoList = new ArrayList<>();

    public FlightNearAirportSearchResponse() {
        // Uses the same realServiceCode as the near airport request, which ties the reply to it.
        super.realServiceCode = "13002601";
    }

    @Override
    public FlightNearAirportSearchResponse clone() {
        FlightNearAirportSearchResponse cloneObj = null;
        try {

            // After this line the copy holds the same airportInfoList object as the original; the
            // scalar fields are already independent.
            cloneObj = (FlightNearAirportSearchResponse) super.clone();

            // Reassigns airportInfoList so the copy no longer points at the original list object
            // taken over by super.clone.
            cloneObj.airportInfoList = BusinessListUtil.cloneList(airportInfoList);

        } catch (Exception e) {
            // If super.clone throws, null is returned; if only cloneList throws, the shallow copy
            // is returned with the shared list.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
