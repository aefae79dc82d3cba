/*
 * Wraps the list of flights returned for a domestic change search, one detail model per flight, in
 * its single serialized slot. clone makes the superclass copy and then swaps in a copied list, so
 * the copy and the original do not share the same ArrayList instance unless cloneList fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

//国内机票 更改改签拉取的更改改签航班信息
public class FlightInlandChangeGroupInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightInlandChangeDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandChangeDetailInformationModel> flightList = new ArrayList<>();
    public FlightInlandChangeGroupInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangeGroupInformationModel clone() {
        FlightInlandChangeGroupInformationModel cloneBase = null;
        try{
            cloneBase = (FlightInlandChangeGroupInformationModel)super.clone();
            // If cloneList throws here, the catch returns the already made copy with flightList
            // left as super.clone set it, not null.
            cloneBase.flightList = BusinessListUtil.cloneList(flightList);
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
