/*
 * Represents one point of interest near a hotel, with a name and a distance. Both are Strings
 * defaulting to "", so a distance arrives as text and must be parsed before any numeric
 * comparison. It is the element type of the nearby list in FlightHotelDetailInformationModel.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * HotelNearInformation
 *
 */
public class FlightHotelNearInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Sets the inherited service code to the value every hotel model here uses.
     */
    public FlightHotelNearInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * Name
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic,
            format = "")

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /**
     * Distance
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic,
            format = "")

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String distance = "";

    /**
     * With only String fields, the inherited clone is the whole copy. On an exception the trace is
     * printed and null is returned.
     */
    @Override
    public FlightHotelNearInformationModel clone() {
        FlightHotelNearInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelNearInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
