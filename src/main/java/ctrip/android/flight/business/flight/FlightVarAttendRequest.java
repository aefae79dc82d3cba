/*
 * Describes a flight change follow request as a bean whose fields carry @SerializeField metadata:
 * a service version declared with a fixed length of 4 and server type Int32, a device token, and a
 * list of flight items, all required. The constructor sets the service code, and clone reassigns
 * the item list through BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightVarAttendItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightVarAttendRequest extends CtripBusinessBean implements Cloneable {
    ////////////////////////////////////////////Public Field////////////////////////////////////////////
    /**
     * 服务版本号
     */
    @SerializeField(index = 0, length = 4, serverType = "Int32", require = true, type = SerializeType.Default, format = "")
    public int serviceVersion = 0;

    /**
     * 设备标识
     */
    @SerializeField(index = 1, length = 0, require = true, type = SerializeType.Dynamic)
    public String deviceToken = "";

    /**
     * 航班变动信息列表
     */
    @SerializeField(index = 2, length = 0, serverType = "FlightVarAttendItem", require = true, type = SerializeType.List)
    public ArrayList<FlightVarAttendItemModel> flightVarAttendItemList = new ArrayList<FlightVarAttendItemModel>();

    /**
     * Stores the fixed service code in the inherited realServiceCode field. No other field is set
     * here.
     */
    public FlightVarAttendRequest() {
        super();
        super.realServiceCode = "10400001";
    }

    /**
     * super.clone copies serviceVersion and deviceToken. flightVarAttendItemList, the only list,
     * is then reassigned from BusinessListUtil.cloneList.
     */
    public FlightVarAttendRequest clone() {
        FlightVarAttendRequest cloneObj = null;
        try {
            cloneObj = (FlightVarAttendRequest) super.clone();
            cloneObj.flightVarAttendItemList = BusinessListUtil.<FlightVarAttendItemModel>cloneList(this.flightVarAttendItemList);
        } catch (Exception e) {
            // The exception is logged and swallowed. The result is null if super.clone failed, or
            // the copy with its original list field if cloneList failed.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }
}
