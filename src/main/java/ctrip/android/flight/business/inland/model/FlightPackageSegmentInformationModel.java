/*
 * Price for one leg of a packaged product. segmentNo picks the trip (outbound or return),
 * squenceNO picks the leg within that trip, and count and price go with that leg. The constructor
 * sets a different service code from the other package beans. clone is a plain super.clone with no
 * fields reassigned.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 盒子产品航段信息
 */
public class FlightPackageSegmentInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * No field is reassigned, so price keeps the reference that super.clone gives it. A failure
     * prints the trace and returns null.
     */
    @Override
    public FlightPackageSegmentInformationModel clone() {
        FlightPackageSegmentInformationModel newObj = null;
        try {
            newObj = (FlightPackageSegmentInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }
    public FlightPackageSegmentInformationModel(){
        super.realServiceCode="10003201";
    }

    /**
     * segmentNo and squenceNO together locate a leg. For example, segmentNo 2 with squenceNO 1 is
     * the first leg of the return trip under the listed codes. The default 0 matches none of them.
     */
    @SerializeField(format = "1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 1)
    public int segmentNo = 0;

    @SerializeField(format = "1=第一段 2=第二段", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 2)
    public int squenceNO = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 3)
    public int count = 0;

    /**
     * Uses the Price serialize type and protobuf datatype, tag 4, the highest in this bean.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.Price,tag = 4)
    public PriceType price = new PriceType();
}
