/*
 * Records the cabin class of one flight segment: a segment number and a class grade. Each has a
 * protobuf tag one above its serializer index. An instance initializer sets the service code, and
 * clone copies both ints shallowly.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandListClassV3InformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL,tag = 1,type = Datatype.INT32)
    @SerializeField(format = "1=第一段 2=第二段",type=SerializeType.Int4,index=0,length=0,require=false,serverType="Int32")
    public int segmentNo=0;

    /**
     * The format text lists grades 0, 2 and 3, with no 1. Since 0 is also the default, a missing
     * field reads as the first listed grade.
     */
    @ProtoBufferField(label = Label.OPTIONAL,tag = 2,type = Datatype.INT32)
    @SerializeField(format = "0=Y(经济舱) 2=C(公务舱) 3=F(头等舱)",type=SerializeType.Int4,index=1,length=0,require=false,serverType="Int32")
    public int classGrade=0;

    {
        super.realServiceCode = "10400103";
    }

    @Override
    public FlightInlandListClassV3InformationModel clone() {
        FlightInlandListClassV3InformationModel o = null;
        try {
            // A failed clone prints the trace and yields null.
            o = (FlightInlandListClassV3InformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
