/*
 * Holds payment limits under ProtoBufferField tags 1 to 6: two supported pay-type integers, three
 * string lists kept as single strings and a maximum use count. maxUseCount defaults to 0, not to
 * the -1 that its comment gives for no limit. clone() copies the record with super.clone() and
 * returns null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPaymentLimitInformationModel extends
	CtripBusinessBean implements Cloneable {

    public FlightInlandPaymentLimitInformationModel() {
        super.realServiceCode = "10401002";
    }

    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int supportPayType = 0;
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
    public int subSupportPayType = 0;
    /**
     * blackCardTypes, payWayWhiteList and cardNumSegmentList are each a single STRING field rather
     * than a repeated one, and this class does no splitting of them.
     */
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    public String blackCardTypes = "";
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    public String payWayWhiteList = "";
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
    public String cardNumSegmentList = "";
    /**
     * 最大允许储蓄卡使用次数，-1表示不限制
     */
    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.INT32)
    public int maxUseCount = 0;

    /**
     * No field is re-copied after super.clone(), since every field is a primitive or a String.
     */
    @Override
    public FlightInlandPaymentLimitInformationModel clone() {
        FlightInlandPaymentLimitInformationModel mClone = null;
        try {
            mClone = (FlightInlandPaymentLimitInformationModel) super
                    .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}
