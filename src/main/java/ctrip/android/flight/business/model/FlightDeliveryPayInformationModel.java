/*
 * Describes one payment option for delivery: an integer pay type, an integer amount and a remark
 * text, on protobuf tags 1 to 3. payAmount is a plain int, unlike the PriceType used for the
 * delivery fee. clone returns the super.clone() copy, or null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票配送支付方式信息
 */
public class FlightDeliveryPayInformationModel extends CtripBusinessBean  implements Cloneable {

    public FlightDeliveryPayInformationModel(){
        super();
        // Uses the same inherited service code as FlightDeliveryInformationExtendModel.
        super.realServiceCode = "10400202";
    }
    //支付方式
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payType = 0;
    //支付金额
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payAmount = 0;
    //文字说明
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payRemark = "";

    @Override
    public FlightDeliveryPayInformationModel clone() {
        FlightDeliveryPayInformationModel model = null;
        try {
            // The three fields are an int, an int and a String, so the copy needs no further work
            // after super.clone().
            model = (FlightDeliveryPayInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
