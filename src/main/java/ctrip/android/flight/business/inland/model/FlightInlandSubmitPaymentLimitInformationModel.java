/*
 * Carries one payment-limit entry for submitting a flight order: an integer option code and a
 * free-text limit string, each bound to a serialized index and a protobuf tag one higher.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandSubmitPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Only code 1 is listed: a coupon limits the payment methods, uploaded by the client when it
     * detects that scenario.
     */
    @SerializeField(format = "1=优惠券限制支付方式（客户端判断场景上传）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int optionType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String paymentLimitInfo = "";

    @Override
    public FlightInlandSubmitPaymentLimitInformationModel clone() {
        FlightInlandSubmitPaymentLimitInformationModel flightInlandSubmitPaymentLimitInformationModel = null;
        try {
            flightInlandSubmitPaymentLimitInformationModel = (FlightInlandSubmitPaymentLimitInformationModel) super.clone();
            return flightInlandSubmitPaymentLimitInformationModel;
        } catch (Exception e) {
            e.printStackTrace();
            return flightInlandSubmitPaymentLimitInformationModel;
        }
    }

    /**
     * Sets the inherited service code to a fixed value for this model.
     */
    public FlightInlandSubmitPaymentLimitInformationModel() {
        this.realServiceCode = "10401002";
    }
}
