/*
 * Holds the result of the ad search: an update time value and a list of ad information models. It
 * is tagged with the same service code as FlightADInfoSearchRequest in this package. The list
 * starts empty rather than null. clone replaces it with a BusinessListUtil.cloneList result
 * instead of keeping the reference super.clone copied.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightADInfoSearchRequest;

import ctrip.android.flight.business.common.model.FlightADInformationsModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightADInfoSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int updateTime = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightADInformations", type = SerializeType.List)
    public ArrayList<FlightADInformationsModel> aDInformationList = new ArrayList<>();

    public FlightADInfoSearchResponse() {
        super.realServiceCode = "13003001";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightADInfoSearchResponse clone() {
        FlightADInfoSearchResponse clone = null;
        try {
            clone = (FlightADInfoSearchResponse) super.clone();
            // Without this step, both objects would hold the same ArrayList, and adding or
            // removing entries through one would show in the other.
            clone.aDInformationList = BusinessListUtil.cloneList(aDInformationList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
