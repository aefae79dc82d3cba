/*
 * Response for the payment-way change call. result is 0 on success and 1 on failure (a timeout or
 * a failed service call), with resultMessage and resultValue carried as text. A flag of 1 means
 * risk control is required, and gUID is a business-unique id. Every field is marked required
 * except flag. clone() returns a base copy, because no field refers to a mutable object.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightChangePaymentWayResponse extends CtripBusinessBean implements Cloneable {

    public FlightChangePaymentWayResponse() {
        super();
        // Matches the code set in FlightChangePaymentWayRequest's constructor.
        this.realServiceCode = "13001701";
    }

    /**
     * 结果状态码
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Int4, serverType = "", format = "0：成功;1：失败（修改超时|调用服务失败）", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    /**
     * 结果消息
     */
    @SerializeField(index = 1, require = true, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    /**
     * 结果值
     */
    @SerializeField(index = 2, require = true, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String resultValue = "";
    /**
     * 风控标志位
     */
    @SerializeField(index = 3, require = false, type = SerializeType.Int20, serverType = "", format = "1=需要风控", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0L;
    /**
     * 业务唯一的标识ID
     */
    @SerializeField(index = 4, require = true, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String gUID = "";


    @Override
    public FlightChangePaymentWayResponse clone() {

        // Null is returned when super.clone() throws, since the catch only prints the stack trace.
        FlightChangePaymentWayResponse response = null;
        try {
            response = (FlightChangePaymentWayResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return response;
    }
}
