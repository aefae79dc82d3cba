/*
 * Describes an aircraft type for an international flight: type code and name, width and size
 * enums, a seat range, craft images, a display name and an average delay text. Fields map to
 * SerializeField indexes 0 to 8 and protobuf tags 1 to 9. clone replaces only craftImageList on
 * the copy. The enums need no copy because enum constants are singletons, and the other fields are
 * Strings and ints.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightBasicImageModel;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票机型大小形象信息
 */
public class FlightIntlMidCraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 0, length = 0, require = false)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String craftType = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 1, length = 0, require = false)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String craftName = "";
	/**
	 * Wire values per the format string are 0 unknown, 1 narrow and 2 wide; the field starts at
	 * the enum's NULL constant rather than at any of these.
	 */
	@SerializeField(format = "0=Unknow=未知 1=N=窄 2=W=宽", type = SerializeType.Enum, serverType = "FlightCraftWidthLevelType", index = 2, length = 0, require = false)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.ENUM)
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
	/**
	 * Wire values per the format string are 0 unknown, 1 large, 2 medium and 3 small; this field
	 * also starts at NULL.
	 */
	@SerializeField(format = "0=Unknow=未知 1=L=大型机 2=M=中型机 3=S=小型机", type = SerializeType.Enum, serverType = "FlightCraftKindType", index = 3, length = 0, require = false)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.ENUM)
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;
	/**
	 * minSeat and maxSeat bound the seat count of this craft type, and both stay 0 when unset.
	 */
	@SerializeField(format = "", type = SerializeType.Int4, serverType = "Int32", index = 4, length = 0, require = false)
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32)
	public int minSeat = 0;
	@SerializeField(format = "", type = SerializeType.Int4, serverType = "Int32", index = 5, length = 0, require = false)
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.INT32)
	public int maxSeat = 0;
	@SerializeField(format = "", serverType = "FlightBasicImage", type = SerializeType.List, index = 6, length = 0, require = false)
	@ProtoBufferField(tag = 7, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<FlightBasicImageModel>();
	/**
	 * Its format string gives a sample value, the large-craft label followed by 330, taken from a
	 * server field.
	 */
	@SerializeField(format = "例如：大型机330（取NewCrafttypename字段的值）", type = SerializeType.Dynamic, serverType = "String", index = 7, length = 0, require = false)
	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING)
	public String craftDisplayName = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 8, length = 0, require = false)
	@ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.STRING)
	public String avgDelayTime = "";
	
	public FlightIntlMidCraftTypeInformationModel() {
		super.realServiceCode = "11000802";
	}
	
	/**
	 * 实现深拷贝
	 */
	@Override
	public FlightIntlMidCraftTypeInformationModel clone() {
		FlightIntlMidCraftTypeInformationModel clone = null;
		try {
			clone = (FlightIntlMidCraftTypeInformationModel)super.clone();
			// Only the image list is replaced; the enums and Strings are immutable and the ints
			// are copied by value, so they can be shared.
			clone.craftImageList = BusinessListUtil.cloneList(craftImageList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
