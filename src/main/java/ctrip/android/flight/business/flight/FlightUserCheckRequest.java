/*
 * Describes a passenger identity check request as a bean whose fields carry @SerializeField
 * metadata: a required operation type, a required passenger list and an optional user id. The
 * format string lists types 1 and 2. The constructor sets the service code shared with
 * FlightUserCheckResponse, and clone reassigns the passenger list through BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.FlightUserCheckResponse;

import ctrip.android.flight.business.inland.model.FlightPassengerGovernmentCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightUserCheckRequest extends CtripBusinessBean implements Cloneable {
    ////////////////////////////////////////////Public Field////////////////////////////////////////////
    /**
     * 操作类型
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Int20, format = "1=高频用户验证;2=公务员用户验证")
    public long operateType = 0;

    /**
     * 乘机人列表
     */
    @SerializeField(index = 1, length = 0, serverType = "FlightPassengerGovernmentCheckInformation", require = true, type = SerializeType.List, format = "")
    public ArrayList<FlightPassengerGovernmentCheckInformationModel> passengerList = new ArrayList<FlightPassengerGovernmentCheckInformationModel>();

    /**
     * 用户唯一标识
     */
    @SerializeField(index = 2, length = 0, serverType = "", require = false, type = SerializeType.Dynamic, format = "")
    public String gUID = "";

    /**
     * Stores the fixed service code in the inherited realServiceCode field, the same value
     * FlightUserCheckResponse uses.
     */
    public FlightUserCheckRequest() {
        super();
        super.realServiceCode = "10002901";
    }

    /**
     * super.clone copies operateType and gUID. passengerList, the only list field, is then
     * replaced with BusinessListUtil.cloneList of this object's list.
     */
    public FlightUserCheckRequest clone() {
        FlightUserCheckRequest cloneObj = null;
        try {
            cloneObj = (FlightUserCheckRequest) super.clone();
            cloneObj.passengerList = BusinessListUtil.<FlightPassengerGovernmentCheckInformationModel>cloneList(this.passengerList);
        } catch (Exception e) {
            // Any exception is logged and swallowed. Callers get null when super.clone failed, or
            // the copy without a reassigned list when cloneList failed.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }
}
