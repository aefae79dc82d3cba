/*
 * Carries search details for one flight leg: a segment number, the departure and arrival city
 * codes, and the departure and arrival times. Each field has both a SerializeField and a
 * ProtoBufferField, and every index i pairs with tag i + 1, so index 0 goes with tag 1 and index 4
 * with tag 5. clone returns a shallow copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FLightADSearchExtensionModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Its format text says 0 means the trip is not split by leg, 1 the first (outbound) leg and 2
	 * the second (return) leg. It is the only field marked require = true.
	 */
	@SerializeField(format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag=1, type=Datatype.INT32, label=Label.OPTIONAL)
	public int segmentID = 0;

	/**
	 * Both city codes use the Code3 serialize type, while both times use DateTime.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
	@ProtoBufferField(tag=2, type=Datatype.STRING, label=Label.OPTIONAL)
	public String dCityCode = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
	@ProtoBufferField(tag=3, type=Datatype.STRING, label=Label.OPTIONAL)
	public String aCityCode = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag=4, type=Datatype.STRING, label=Label.OPTIONAL)
	public String departTime = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag=5, type=Datatype.STRING, label=Label.OPTIONAL)
	public String arriveTime = "";

	public FLightADSearchExtensionModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * If super.clone throws, it prints the stack trace and returns null.
	 */
	public FLightADSearchExtensionModel clone() {
		FLightADSearchExtensionModel cloneModel = null;
		try {
			cloneModel = (FLightADSearchExtensionModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
