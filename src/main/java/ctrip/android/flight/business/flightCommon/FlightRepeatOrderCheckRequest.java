/*
 * Request bean for the repeat-order check, carrying the interface version, optional existing order
 * IDs, and the required itinerary and passenger lists. Each field's SerializeField annotation
 * gives its index, wire type and require flag. The constructor sets service code 13001201, the
 * same code the response bean in this package sets. clone takes the superclass copy and then
 * reassigns each of the three list fields from BusinessListUtil.cloneList of this object's list.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;

import ctrip.android.flight.business.common.model.FlightPublicExistOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicRepeatCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票重复订单验证
 *
 */
public class FlightRepeatOrderCheckRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 接口版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 已存在的订单ID列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPublicExistOrderIdInfo", type = SerializeType.List)
    public ArrayList<FlightPublicExistOrderIdInfoModel> existOrderIDList = new ArrayList<FlightPublicExistOrderIdInfoModel>();

    /**
     * 行程信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightPublicRepeatCheckInformation", type = SerializeType.List)
    public ArrayList<FlightPublicRepeatCheckInformationModel> flightInfoList = new ArrayList<FlightPublicRepeatCheckInformationModel>();

    /**
     * 乘机人信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightRepeatCheckPassengerInformation", type = SerializeType.List)
    public ArrayList<FlightRepeatCheckPassengerInformationModel> passengerInfoList = new ArrayList<FlightRepeatCheckPassengerInformationModel>();

    public FlightRepeatOrderCheckRequest() {
        // realServiceCode is inherited from CtripBusinessBean; changing it here alone would leave
        // this request and its response on different codes.
        super.realServiceCode = "13001201";
    }

    public FlightRepeatOrderCheckRequest clone() {
        // Stays null when super.clone throws, and the method then returns null, so callers must
        // check the result.
        FlightRepeatOrderCheckRequest bean = null;
        try {
            bean = (FlightRepeatOrderCheckRequest) super.clone();
            // If a cloneList call throws, the catch only logs it and the half-built copy is still
            // returned, with its remaining lists as the superclass copy set them.
            bean.existOrderIDList = BusinessListUtil.cloneList(this.existOrderIDList);
            bean.flightInfoList = BusinessListUtil.cloneList(this.flightInfoList);
            bean.passengerInfoList = BusinessListUtil.cloneList(this.passengerInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
