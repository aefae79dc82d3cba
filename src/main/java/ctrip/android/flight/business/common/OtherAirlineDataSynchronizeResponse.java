/*
 * Response bean for the airline data sync, holding a single list of
 * OtherAirlineDataSynchronizeModel records under the same service code as
 * OtherAirlineDataSynchronizeRequest. The list is mapped with SerializeField only and has no
 * protobuf annotation.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.OtherAirlineDataSynchronizeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OtherAirlineDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, serverType = "OtherAirlineDataSynchronize", require = false, type = SerializeType.List, format = "")
    public ArrayList<OtherAirlineDataSynchronizeModel> airlineDataSyncList;

    public OtherAirlineDataSynchronizeResponse() {
        super();
        // A fresh instance has an empty list, not null, so readers can loop over it directly.
        airlineDataSyncList = new ArrayList<OtherAirlineDataSynchronizeModel>();

        super.realServiceCode = "95001201";
    }

    @Override
    public OtherAirlineDataSynchronizeResponse clone() {
        OtherAirlineDataSynchronizeResponse cloneResult = null;
        try {
            cloneResult = (OtherAirlineDataSynchronizeResponse) super.clone();
            // After the shallow copy, the list is reassigned from BusinessListUtil.cloneList so
            // the copy does not keep the reference super.clone() copied. If super.clone() throws,
            // the trace is printed and null is returned.
            cloneResult.airlineDataSyncList = BusinessListUtil.cloneList(airlineDataSyncList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
