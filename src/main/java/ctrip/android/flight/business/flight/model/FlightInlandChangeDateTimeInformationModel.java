/*
 * Holds the departure and arrival date-time strings of one flight offered for a change; the detail
 * model keeps one instance in dateInfoModel and copies it through clone here.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//国内机票 更改改签的时间日期信息信息
public class FlightInlandChangeDateTimeInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * Both values are typed DateTime for serialization yet kept as strings, and an empty string
     * means nothing was read.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String arriveDate = "";

    public FlightInlandChangeDateTimeInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangeDateTimeInformationModel clone() {
        // Remains null and is returned as null if the superclass clone throws, since the catch
        // only logs.
        FlightInlandChangeDateTimeInformationModel cloneBase = null;
        try{
            cloneBase = (FlightInlandChangeDateTimeInformationModel)super.clone();
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
