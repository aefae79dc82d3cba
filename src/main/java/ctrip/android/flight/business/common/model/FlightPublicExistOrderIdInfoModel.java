/*
 * Wraps a single order id under the service code shared with the duplicate-order models; clone
 * makes a field-by-field copy, and if that copy fails it returns null after printing the stack
 * trace.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPublicExistOrderIdInfoModel extends CtripBusinessBean implements Cloneable{
    public FlightPublicExistOrderIdInfoModel() {
        super.realServiceCode = "13001201";
    }

    @Override
    public FlightPublicExistOrderIdInfoModel clone() {
        FlightPublicExistOrderIdInfoModel o = null;
        try {
            o = (FlightPublicExistOrderIdInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }
        return o;
    }

    /**
     * The id is a long serialized as Int20 and tagged as a protobuf INT64, and it stays 0 until
     * something assigns it.
     */
    @SerializeField(index = 0, type = SerializeType.Int20, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderID = 0;
}
