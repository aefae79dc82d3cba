/*
 * Wraps a single 64-bit order ID under protobuf tag 1 with a fixed service code; clone copies it
 * and returns null only when super.clone throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandCreateDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * INT64 maps to long, and 0 is the value held until one is assigned.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long orderID = 0; // // 重复订单
    
    public FlightInlandCreateDuplicateOrderIdInfoModel() {
        super.realServiceCode = "10401002";
    }
    
    @Override
    public FlightInlandCreateDuplicateOrderIdInfoModel clone() {
        FlightInlandCreateDuplicateOrderIdInfoModel cloneObject = null;
        try {
            cloneObject = (FlightInlandCreateDuplicateOrderIdInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
