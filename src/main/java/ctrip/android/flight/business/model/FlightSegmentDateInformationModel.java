/*
 * Holds a segment's duration and day count as two protobuf int fields, with no index-serializer
 * annotations. The constructor stamps the same service code as the sale-policy info and setting
 * models, and clone returns a shallow copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * SegmentDateInformation 实体类
 *
 */

public class FlightSegmentDateInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type=Datatype.INT32, label = Label.OPTIONAL)
    public int duration = 0;
    @ProtoBufferField(tag = 2, type=Datatype.INT32, label = Label.OPTIONAL)
    public int dayCount = 0;

    /**
     * 构造函数-初始化
     */
    public FlightSegmentDateInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Both fields are ints, so the shallow copy is complete. A failed super.clone() prints the
     * trace and returns null.
     */
    @Override
    public FlightSegmentDateInformationModel clone() {
        FlightSegmentDateInformationModel mFlightSegmentDateInformationModel = null;
        try {
            mFlightSegmentDateInformationModel = (FlightSegmentDateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFlightSegmentDateInformationModel;
    }
}
