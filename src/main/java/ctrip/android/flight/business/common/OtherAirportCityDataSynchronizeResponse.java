/*
 * Response bean for the airport and city data sync, carrying one list of
 * OtherAirportCityDataSynchronizeModel records from the inland model package. It shares its
 * service code with OtherAirportCityDataSynchronizeRequest.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OtherAirportCityDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Unlike the sibling response classes, this annotation leaves format at the annotation's
     * default.
     */
    @SerializeField(index = 0, length = 0, serverType = "OtherAirportCityDataSynchronize", require = false, type = SerializeType.List)
    public ArrayList<OtherAirportCityDataSynchronizeModel> airportCityDataSyncList;

    public OtherAirportCityDataSynchronizeResponse() {
        super();
        // Fresh instances hold an empty list rather than null.
        airportCityDataSyncList = new ArrayList<OtherAirportCityDataSynchronizeModel>();

        super.realServiceCode = "95001401";
    }

    @Override
    public OtherAirportCityDataSynchronizeResponse clone() {
        OtherAirportCityDataSynchronizeResponse cloneResult = null;
        try {
            cloneResult = (OtherAirportCityDataSynchronizeResponse) super.clone();
            // Without this reassignment, the clone would keep the very list reference the original
            // holds. Null is returned if super.clone() throws.
            cloneResult.airportCityDataSyncList = BusinessListUtil.cloneList(airportCityDataSyncList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
