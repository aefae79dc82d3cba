/*
 * Carries one latitude and longitude pair, both kept as strings under tags 1 and 2, and copies
 * itself with a single super.clone() call.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * location
 */
public class FlightInlandPositionInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightInlandPositionInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }

    /**
     * Latitude
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=1) public String latitude = "";

    /**
     * Longitude
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=2) public String longitude = "";

    /***
     * clone
     */
    public FlightInlandPositionInformationModel clone() {
        FlightInlandPositionInformationModel item = null;
        try {
            // Both fields are immutable strings, so nothing needs reassigning after super.clone().
            // If it throws, the trace is printed and null is returned.
            item = (FlightInlandPositionInformationModel)super.clone();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return item;
    }
}
