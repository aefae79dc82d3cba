/*
 * Holds one order ID in a bean for the SerializeField and protobuf encodings. The constructor sets
 * a service code, and clone returns a copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCreateDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Defaults to 0 and, as INT64, carries the full long range.
	 */
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "Int64",type = SerializeType.Int20)
	@ProtoBufferField(tag = 1,type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderID =0;

	public FlightIntlCreateDuplicateOrderIdInfoModel(){
		this.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlCreateDuplicateOrderIdInfoModel clone() {
		FlightIntlCreateDuplicateOrderIdInfoModel model = null;
		try{
			model = (FlightIntlCreateDuplicateOrderIdInfoModel) super.clone();
		}
		catch(Exception ex){
			// A failed clone is only logged, so callers get null back and must check for it.
			ex.printStackTrace();
		}
		return model;
	}
}
