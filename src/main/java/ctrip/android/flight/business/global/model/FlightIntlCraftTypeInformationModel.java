/*
 * Describes an aircraft type: its code and name, its body width and size class as enums, and a
 * seat range. Every field is optional. Indexes 0 to 5 match protobuf tags 1 to 6, so reordering or
 * adding a field needs both numbers changed together. Like the cartridge model, it sets a
 * different service code from the rest.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCraftTypeInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlCraftTypeInformationModel() {
		super.realServiceCode = "11000102";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String craftType = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String craftName = "";

	/**
	 * Per format, 0 is unknown, 1 narrow body and 2 wide body. The default is the enum's NULL
	 * entry, not the unknown value listed as 0.
	 */
	@SerializeField(format = "0=Unknow=未知 1=N=窄 2=W=宽", index = 2, length = 0, require = false, serverType = "FlightCraftWidthLevelType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;

	/**
	 * Size class: 0 unknown, 1 large, 2 medium, 3 small. It is set apart from widthLevel, so one
	 * craft carries both values.
	 */
	@SerializeField(format = "0=Unknow=未知 1=L=大型机 2=M=中型机 3=S=小型机", index = 3, length = 0, require = false, serverType = "FlightCraftKindType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

	/**
	 * Lower end of the seat range whose upper end is maxSeat. For example, 150 and 180 describe a
	 * 150 to 180 seat aircraft. The default 0 means no value was sent.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int minSeat = 0;

	/**
	 * Upper end paired with minSeat. This class does not compare the two values.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int maxSeat = 0;

	@Override
	public FlightIntlCraftTypeInformationModel clone() {
		// Returns the result of super.clone(). If it throws, the trace is printed and the method
		// returns null.
		FlightIntlCraftTypeInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlCraftTypeInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
