/*
 * Carries the identity of a flight or train in a list entry: number, carrier code, short name and
 * logo URL as strings, plus a shared flag. Every field is optional in both mappings, the
 * SerializeField index order and the protobuf tags. Each tag is one above its index. The boolean
 * uses the Boolean and BOOL types and starts as false, while the strings start empty.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * FlightTrainListMainInformationModel holds this type as its basicInfoModel, one per list entry.
 */
public class FlightTrainListBasicListInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:航班/车次号 */
	@SerializeField(require = false, index = 0,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 1, label = Label.OPTIONAL)
	public String flightNo = "";

	/** 说明:航空公司代码 */
	@SerializeField(require = false, index = 1,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 2, label = Label.OPTIONAL)
	public String airlineCode = "";

	/** 说明:航空公司简称 */
	@SerializeField(require = false, index = 2,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 3, label = Label.OPTIONAL)
	public String airlineShortName = "";

	/** 说明:航空公司LOGO */
	@SerializeField(require = false, index = 3,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 4, label = Label.OPTIONAL)
	public String airlineLogoUrl = "";

	/** 说明:是否共享 */
	@SerializeField(require = false, index = 4,  type = SerializeType.Boolean,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.BOOL, tag = 5, label = Label.OPTIONAL)
	public boolean isShared = false;

	/**
	 *  构造函数
	 */
	public FlightTrainListBasicListInformationModel(){
		// Same realServiceCode value as every other FlightTrainList model.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListBasicListInformationModel clone() {
		FlightTrainListBasicListInformationModel o = null;
		try {
			// All fields are Strings or a primitive boolean, so the copy from super.clone() needs
			// no follow-up; a change to either object's fields does not reach the other.
			o = (FlightTrainListBasicListInformationModel)super.clone();

		} catch (Exception e) {
			// If cloning fails, the trace is printed and null is returned, so a caller that
			// dereferences the result must check for null.
			e.printStackTrace();
		}
		return o;
	}
	
}
