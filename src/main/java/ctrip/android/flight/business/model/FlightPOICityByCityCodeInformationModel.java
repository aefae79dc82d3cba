/*
 * Holds a city name and a time zone string. Each is mapped both to the field-ordered format by
 * index and to protobuf by tag, and clone() makes a shallow copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPOICityByCityCodeInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * serverType and format are empty, so the annotations give only position: index 0 here, and
     * tag 1 for protobuf.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";

    @SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String timeZone = "";

    public FlightPOICityByCityCodeInformationModel() {
        // Sets the inherited realServiceCode to a value no other model in this package uses.
        realServiceCode = "13005501";
    }

    @Override
    public FlightPOICityByCityCodeInformationModel clone() {
        FlightPOICityByCityCodeInformationModel cloneobj = null;
        try {
            // Both fields are immutable Strings, so sharing them with the copy is harmless; on
            // failure the exception is printed and null is returned.
            cloneobj = (FlightPOICityByCityCodeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneobj;

    }

}
