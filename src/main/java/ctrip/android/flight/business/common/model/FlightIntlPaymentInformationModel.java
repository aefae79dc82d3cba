/*
 * Holds the code of the payment method chosen for an international booking in one String, the only
 * field, marked required for the serializer and declared as protobuf tag 1. clone is a plain
 * super.clone() copy, which suffices because Strings are immutable.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlPaymentInformationModel extends CtripBusinessBean implements Cloneable{
	/*** 支付方式编号*/
	@ProtoBufferField(tag = 1,type = Datatype.STRING,label= Label.OPTIONAL)
	@SerializeField(type = SerializeType.Dynamic, require = true, length = 0, format = "", serverType = "", index = 0)
	public String  paytTypeCode = "";
	
    public FlightIntlPaymentInformationModel()
	{
		// Stamps this bean's own realServiceCode on each instance.
		super.realServiceCode = "13015001";
	}
	@Override
	public FlightIntlPaymentInformationModel clone(){
		FlightIntlPaymentInformationModel result = null;
		try {
			result = (FlightIntlPaymentInformationModel) super.clone();
		} catch (Exception e) {
			// A failed clone is printed, and null is returned.
			e.printStackTrace();
		}
		return result;
	}

}
