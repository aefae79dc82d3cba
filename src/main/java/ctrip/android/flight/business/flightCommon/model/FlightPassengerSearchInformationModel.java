/*
 * Carries a saved passenger's required ID and a list of frequent-flyer card entries. clone() takes
 * the super.clone() copy and reassigns the list from BusinessListUtil.cloneList. If super.clone()
 * throws, the exception is logged and null is returned.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightFFPSearchInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPassengerSearchInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPassengerSearchInformationModel() {
        super.realServiceCode = "13001301";
    }

    @SerializeField( type = SerializeType.Int10, index = 0, require = true)
    public int inforID = 0;    //	常用乘机人编号

    @SerializeField(serverType = "FlightFFPSearchInformation", type = SerializeType.List, index = 1)
    public ArrayList<FlightFFPSearchInformationModel> fFPInfoList = new ArrayList<>();	//常旅客信息

    @Override
    public FlightPassengerSearchInformationModel clone() {
        FlightPassengerSearchInformationModel _tmp = null;
        try {
            _tmp = (FlightPassengerSearchInformationModel) super.clone();

            // inforID is a primitive int already copied by super.clone(), so only the list is
            // reassigned here.
            _tmp.fFPInfoList = BusinessListUtil.cloneList(fFPInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return _tmp;
    }
}
