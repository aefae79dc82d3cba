/*
 * Wraps a single 64-bit order ID under optional protobuf tag 1, used when a duplicate order is
 * reported for an international flight. An instance nobody filled reads 0.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCreateDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 订单id
     */
    @ProtoBufferField(tag = 1 , type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderID = 0;



    /**
     * 构造函数
     */
    public FlightIntlCreateDuplicateOrderIdInfoModel() {
        // Sets the shared fixed service code.
        super.realServiceCode = "11000502";

    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightIntlCreateDuplicateOrderIdInfoModel clone() {
        FlightIntlCreateDuplicateOrderIdInfoModel objectClone = null;
        try {
            objectClone = (FlightIntlCreateDuplicateOrderIdInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here means super.clone threw and only a stack trace was printed.
        return objectClone;
    }
}
