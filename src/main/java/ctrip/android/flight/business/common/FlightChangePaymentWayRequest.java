/*
 * Request for the payment-way change call. operateOption chooses between fetching a new external
 * number (1) and submitting the change (2). The order is identified by orderID, and sourceType
 * separates domestic (1) from international (2) tickets. serviceVersion, operateOption, orderID
 * and sourceType are marked required, while externalNo is optional, and each field's tag is its
 * index plus one. clone() makes only a base copy, because every field is a primitive or a String.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightChangePaymentWayRequest extends CtripBusinessBean implements Cloneable {

    public FlightChangePaymentWayRequest() {
        super();
        // The same code is set in FlightChangePaymentWayResponse's constructor.
        this.realServiceCode = "13001701";
    }

    /**
     * 服务版本
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Int4, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * 操作选项
     */
    @SerializeField(index = 1, require = true, type = SerializeType.Int4, serverType = "", format = "1:获得新的ExternalNo;2:提交修改支付方式", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int operateOption = 0;
    /**
     * 订单流水号
     */
    @SerializeField(index = 2, require = true, type = SerializeType.Int20, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
    public long orderID = 0L;
    /**
     * 外部流水号
     */
    @SerializeField(index = 3, require = false, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String externalNo = "";
    /**
     * 订单类别
     */
    @SerializeField(index = 4, require = true, type = SerializeType.Int4, serverType = "", format = "1:国内机票;2：国际机票", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int sourceType = 0;


    @Override
    public FlightChangePaymentWayRequest clone() {

        // Remains null if super.clone() fails, and that null is what the caller then receives.
        FlightChangePaymentWayRequest request = null;
        try {
            // No further copying is needed: the int and long fields are values, and String is
            // immutable, so the copy shares no state that can be changed.
            request = (FlightChangePaymentWayRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return request;
    }
}
