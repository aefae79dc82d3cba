/*
 * Pairs a flight segment number with a cabin class grade, both as int fields with an empty
 * serverType. The constructor sets realServiceCode, and clone returns a super.clone copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandListClassV3InformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * The format lists 1 for the first segment and 2 for the second. The initial 0 is neither.
     */
    @SerializeField(
            format = "1=第一段;2=第二段",
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * The format lists 0 economy (Y), 2 business (C) and 3 first (F), and leaves 1 unlisted.
     * Because the initial value is 0, an unset grade reads as economy.
     */
    @SerializeField(
            format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 2,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int classGrade = 0;

    public FlightInlandListClassV3InformationModel(){
        super.realServiceCode = "10400103";
    }
    /**
     * Prints any exception and returns null when super.clone fails.
     */
    public FlightInlandListClassV3InformationModel clone(){
        FlightInlandListClassV3InformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandListClassV3InformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
