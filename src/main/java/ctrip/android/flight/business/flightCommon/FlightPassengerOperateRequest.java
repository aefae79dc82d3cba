/*
 * Request bean that adds or modifies frequent-traveler details, service code 13001401. It carries
 * a domestic or international flag, the operation type and the list of passenger records. clone
 * replaces the list reference copied by super.clone with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightPassengerOperateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 请求参数：常旅客附加信息添加_应用支持常旅客添加信息
 * <p>
 * 业务方法码 ： 13001401
 */
public class FlightPassengerOperateRequest extends CtripBusinessBean implements Cloneable {


    @SerializeField(type = SerializeType.Int4, require = true, index = 0)
    public int serviceVersion = 0;

    /**
     * Optional; 0 means domestic and 1 international per the format text, so the default reads as
     * domestic.
     */
    @SerializeField(type = SerializeType.Int10, require = false, index = 1, format = "0 =国内;1 =国际")
    public int flag = 0;

    /**
     * 1 adds and 2 modifies; the default 0 matches neither listed value.
     */
    @SerializeField(type = SerializeType.Int4, require = true, index = 2, format = "1 = Add(I);;2 = Modify(U)")
    public int operateType = 0;

    @SerializeField(serverType = "FlightPassengerOperateInformation", type = SerializeType.List, require = true, index = 3)
    public ArrayList<FlightPassengerOperateInformationModel> passengerInfoList = new ArrayList<FlightPassengerOperateInformationModel>();

    public FlightPassengerOperateRequest() {
        super.realServiceCode = "13001401";
    }

    @Override
    public FlightPassengerOperateRequest clone() {

        FlightPassengerOperateRequest done = null;

        try {
            done = (FlightPassengerOperateRequest) super.clone();
            // Without this step the copy would share one list object with this request.
            done.passengerInfoList = BusinessListUtil.cloneList(passengerInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return done;
    }
}
