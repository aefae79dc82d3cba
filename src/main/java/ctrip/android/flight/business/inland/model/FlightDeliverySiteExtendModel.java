/*
 * Holds one delivery site's sale site ID and send fee, each with a SerializeField index and a
 * ProtoBufferField tag one higher than that index. sendFee starts as a new PriceType rather than
 * null. The constructor sets realServiceCode. clone copies the bean through super.clone without
 * reassigning sendFee afterwards, and returns null if super.clone throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 快递配送站点信息
 */
public class FlightDeliverySiteExtendModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Typed Int10 for SerializeField and INT32 for protobuf, with a default of 0.
	 */
	@SerializeField(format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int saleSiteID = 0;
	
	@SerializeField(format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Price)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType sendFee = new PriceType();

    public FlightDeliverySiteExtendModel() {
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliverySiteExtendModel clone() {
        FlightDeliverySiteExtendModel model = null;
        try {
            model = (FlightDeliverySiteExtendModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}
