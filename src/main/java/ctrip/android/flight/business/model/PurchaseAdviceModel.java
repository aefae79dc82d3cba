/*
 * Holds one purchase advice record, three strings and an int duration, for protobuf transfer under
 * tags 1 to 4. It uses a different service code from the V3 package models in this package, and
 * clone is a plain Object.clone copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PurchaseAdviceModel extends CtripBusinessBean implements Cloneable {
    /**
     * Sets the inherited realServiceCode to this class's own code, distinct from the code the V3
     * models set.
     */
    public PurchaseAdviceModel() {
        super.realServiceCode = "13205991";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String adviceType = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String advice = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String trendType = "";
    /**
     * Defaults to 0; the unit of the value is not fixed by this class.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int duration = 0;

    /**
     * All fields are Strings or an int, so super.clone yields a full copy. If it throws, the trace
     * is printed and null is returned.
     */
    @Override
    public PurchaseAdviceModel clone() {
        PurchaseAdviceModel newOne = null;
        try {
            newOne = (PurchaseAdviceModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
