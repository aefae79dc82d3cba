/*
 * Response bean for the 13001301 frequent-traveler query, whose single field is the required list
 * of passenger records. The list starts empty rather than null. clone replaces the reference
 * copied by super.clone with the list BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightPassengerSearchInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 返回参数：机票-查询常旅客信息
 *
 * 业务方法码 ： 13001301
 */
public class FlightPassengerSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(serverType = "FlightPassengerSearchInformation", type = SerializeType.List, require = true, index = 0)
    public ArrayList<FlightPassengerSearchInformationModel> passengerInfoList = new ArrayList<FlightPassengerSearchInformationModel>();

    public FlightPassengerSearchResponse () {
        super.realServiceCode = "13001301";
    }

    @Override
    public FlightPassengerSearchResponse clone() {
        FlightPassengerSearchResponse done = null;

        try {
            done = (FlightPassengerSearchResponse) super.clone();
            // Without this step the copy and this response would share one list object.
            done.passengerInfoList = BusinessListUtil.cloneList(passengerInfoList);
        }
        catch (Exception e) {
            // Logs and continues, so null comes back when super.clone itself failed.
            BusinessLogUtil.d("Exception", e);
        }

        return done;
    }
}
