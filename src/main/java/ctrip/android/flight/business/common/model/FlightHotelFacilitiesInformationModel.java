/*
 * Hotel facility entry pairing a category name with its content text. Both are optional strings
 * defaulting to empty, and clone copies them field for field.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelFacilitiesInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String categoryName = "";

    @SerializeField(index = 1 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    /**
     * Shares its realServiceCode with the other hotel and passenger models in this package.
     */
    public FlightHotelFacilitiesInformationModel() {
        super();
        this.realServiceCode = "13011301";
    }

    /**
     * Two immutable Strings need only super.clone. Failure prints the trace and returns null.
     */
    @Override
    public FlightHotelFacilitiesInformationModel clone() {
        FlightHotelFacilitiesInformationModel copy = null;
        try {
            copy = (FlightHotelFacilitiesInformationModel) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
