/*
 * Holds one package type ID that the order cannot carry, with the usual clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

/**
 * 该交易不支持下单携带的PackageList项
 */
public class FlightIntlOrderUnsupportPackageInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Required on the wire; the format lists 5 for wifi rental and 12 for lounge, and the default
	 * 0 matches neither.
	 */
	@SerializeField(format = "5=wifi租用  12=休息室", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int packageTypeId = 0;  //不支持的PackageTypeID
	
	public FlightIntlOrderUnsupportPackageInfoModel() {
	   super.realServiceCode = "11000502";
	}

	/**
	 * The only field is a primitive, so super.clone suffices; a failure prints the trace and
	 * returns null.
	 */
	@Override
	public FlightIntlOrderUnsupportPackageInfoModel clone() {
		FlightIntlOrderUnsupportPackageInfoModel model = null;
		try {
			model = (FlightIntlOrderUnsupportPackageInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
