/*
 * Response body for the ad-information search, holding an int updateTime and a list of ad entries,
 * under the same service code as FlightADInfoSearchRequest. clone() makes a base copy and then
 * swaps in a list produced by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightADInformationsModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightADInfoSearchResponse extends CtripBusinessBean implements Cloneable {

    public FlightADInfoSearchResponse() {
        super();
        this.realServiceCode = "13003001";
    }

    @SerializeField(index = 0, require = false, type = SerializeType.Int4, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int updateTime = 0;
    @SerializeField(index = 1, require = false, type = SerializeType.List, serverType = "FlightADInformations", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightADInformationsModel> aDInformationList = new ArrayList();


    @Override
    public FlightADInfoSearchResponse clone() {

        // Stays null if super.clone() throws, so callers of clone() must handle a null result.
        FlightADInfoSearchResponse response = null;
        try {
            response = (FlightADInfoSearchResponse) super.clone();
            // Replaces the list reference held after super.clone() with the result of cloneList.
            response.aDInformationList = BusinessListUtil.cloneList(this.aDInformationList);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return response;
    }
}
