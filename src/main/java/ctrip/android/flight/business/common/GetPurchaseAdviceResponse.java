/*
 * Holds the protobuf-mapped reply for service code 13205991: one nested PurchaseAdviceModel
 * message and a flightKey string. clone() also clones the nested model, so the copy does not keep
 * the same model reference.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.PurchaseAdviceModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetPurchaseAdviceResponse extends CtripBusinessBean implements
		Cloneable {

	public GetPurchaseAdviceResponse() {
		super.realServiceCode = "13205991";
	}

	/**
	 * The model is created eagerly, so a new instance already has one. It can still be set to
	 * null, which clone() allows for.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public PurchaseAdviceModel purchaseAdviceModel = new PurchaseAdviceModel();

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String flightKey = "";

	@Override
	public GetPurchaseAdviceResponse clone() {
		GetPurchaseAdviceResponse other = null;
		try {
			other = (GetPurchaseAdviceResponse) super.clone();
			// When the model is null, the copy keeps null instead of calling clone() on it. An
			// exception here still returns the copy from super.clone().
			if (this.purchaseAdviceModel != null) {
				other.purchaseAdviceModel = this.purchaseAdviceModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return other;
	}

}
