/*
 * Wraps a single keyword string for a city lookup, encoded as Dynamic with server type String and
 * as protobuf tag 1. The constructor sets realServiceCode to the same value as
 * FlightCityBasicResultInformationModel, and clone returns a plain copy or null on failure.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCityBasicInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Optional and empty by default, so a new instance sends an empty keyword unless one is set.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keyWord = "";

    public FlightCityBasicInformationModel() {
        super.realServiceCode = "13020001";
    }

    @Override
    public FlightCityBasicInformationModel clone() {
        FlightCityBasicInformationModel cloneBase = null;
        try {
            // A single String field needs no further copying after the inherited clone.
            cloneBase = (FlightCityBasicInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneBase;
    }
}
