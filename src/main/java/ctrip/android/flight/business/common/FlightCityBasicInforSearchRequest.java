/*
 * Request for a city basic-information lookup. It carries only a list of city models to look up,
 * under the service code shared with FlightCityBasicInforSearchResponse. clone() makes a base copy
 * and then rebuilds the list with BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCityBasicInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCityBasicInforSearchRequest extends CtripBusinessBean implements Cloneable {

    public FlightCityBasicInforSearchRequest() {
        super();
        this.realServiceCode = "13020001";
    }

    /**
     * Optional and REPEATED; the default is an empty list rather than null.
     */
    @SerializeField(index = 0, require = false, type = SerializeType.List, serverType = "FlightCityBasicInformation", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCityBasicInformationModel> searchList = new ArrayList();


    @Override
    public FlightCityBasicInforSearchRequest clone() {

        // Left null when super.clone() throws, so clone() then returns null.
        FlightCityBasicInforSearchRequest request = null;
        try {
            request = (FlightCityBasicInforSearchRequest) super.clone();
            request.searchList = BusinessListUtil.cloneList(this.searchList);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return request;
    }
}
