/*
 * Holds the start and end of the period in which a domestic ticket change may move the travel
 * date, both read as DateTime values but stored as strings that default to empty.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//国内机票 更改改签查询改期日期生效期间
public class FlightInlandChangeDateInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String startTime = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String endTime = "";

    public FlightInlandChangeDateInformationModel(){
        // Stamps a service code that differs from the 10002001 set by the other change models in
        // this package.
        super.realServiceCode = "10400802";
    }

    @Override
    public FlightInlandChangeDateInformationModel clone() {
        // Left null when the superclass clone fails; the failure is logged, not rethrown, so
        // callers must check for null.
        FlightInlandChangeDateInformationModel cloneBase = null;
        try{
            cloneBase = (FlightInlandChangeDateInformationModel)super.clone();
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
