/*
 * Carries a price-check result for one flight segment: the segment number, the changed price as a
 * PriceType and a flag telling which kind of price changed. Each field is mapped in both the
 * SerializeField and ProtoBufferField formats. segmentNo and changedPrice are marked required in
 * the first but optional in the second.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * PATA验价数据
 */
public class PATAPriceCheckInformationModel extends CtripBusinessBean implements Cloneable {

	// 航程段
	@SerializeField(format = "1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label=Label.OPTIONAL)
    public int segmentNo = 0;

	// 变价金额
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 2, type = Datatype.Price,label=Label.OPTIONAL)
    public PriceType changedPrice = new PriceType();

	// 变价标识
	@SerializeField(format = "0=默认机票变价 1=酒店变价", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32,label=Label.OPTIONAL)
    public int flagType = 0;

    public PATAPriceCheckInformationModel() {
        // Same service code as the insurance provider model, set on every new instance.
        this.realServiceCode = "10401002";
    }

    @Override
    public PATAPriceCheckInformationModel clone() {
        // Stays null when super.clone throws, so a failed clone prints the trace and returns null.
        PATAPriceCheckInformationModel object = null;
        try {
        	object=(PATAPriceCheckInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
   
}
