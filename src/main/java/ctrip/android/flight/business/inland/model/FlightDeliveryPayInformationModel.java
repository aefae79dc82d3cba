/*
 * Holds one supported payment option for delivery: a type code, an amount and a remark. It serves
 * as the element type of payList in FlightDeliveryInformationExtendModel. The constructor sets
 * realServiceCode, and clone copies the bean through super.clone and returns null if that throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 支持的支付列表信息
 */
public class FlightDeliveryPayInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Defaults to 0 like the other numeric fields, so an unset value and code 0 read the same.
	 */
	@SerializeField(format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int payType = 0;
	
	/**
	 * serverType is Int32 but the SerializeField type is Int10, while payType uses Int4. The
	 * protobuf side is INT32 for both fields.
	 */
	@SerializeField(format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int payAmount = 0;

    /**
     * Free text describing the option, empty until set.
     */
    @SerializeField(format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String payRemark = "";

    public FlightDeliveryPayInformationModel() {
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryPayInformationModel clone() {
        FlightDeliveryPayInformationModel model = null;
        try {
            model = (FlightDeliveryPayInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}
