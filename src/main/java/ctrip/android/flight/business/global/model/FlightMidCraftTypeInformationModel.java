/*
 * Holds the aircraft-type details for a flight as a bean for the serializer: each public field has
 * a @SerializeField index and a @ProtoBufferField tag exactly one higher, and starts as an empty
 * string, zero, the enum's NULL constant or an empty list until deserialization fills it. clone()
 * first gets a field copy from super.clone() and then reassigns the image list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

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
 * 机型信息数据模型
 */
public class FlightMidCraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightMidCraftTypeInformationModel() {
		// The constructor only sets the inherited realServiceCode, to the same value that every
		// other model in this package sets.
		super.realServiceCode = "11001701";
	}

	/**
	 * Index counts from 0 and tag from 1, so every field here has tag = index + 1, and both must
	 * match the server schema; a new field would take index 9 and tag 10.
	 */
	@SerializeField(serverType = "String", index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String craftType = "";

	@SerializeField(serverType = "String", index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String craftName = "";

	/**
	 * Per the format text, 0 means unknown, 1 narrow and 2 wide; until deserialization sets a
	 * value, the field holds the enum's NULL constant.
	 */
	@SerializeField(serverType = "FlightCraftWidthLevelType", index = 2, type = SerializeType.Enum, format = "0=Unknow=未知 1=N=窄 2=W=宽", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.ENUM)
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;

	/**
	 * Per the format text, 0 means unknown, 1 large, 2 medium and 3 small aircraft.
	 */
	@SerializeField(serverType = "FlightCraftKindType", index = 3, type = SerializeType.Enum, format = "0=Unknow=未知 1=L=大型机 2=M=中型机 3=S=小型机", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.ENUM)
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

	/**
	 * Seat bounds default to 0, which is also what an omitted optional value leaves, so 0 cannot
	 * be told apart from a missing value.
	 */
	@SerializeField(serverType = "Int32", index = 4, type = SerializeType.Int4, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int minSeat = 0;

	@SerializeField(serverType = "Int32", index = 5, type = SerializeType.Int4, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int maxSeat = 0;

	/**
	 * A REPEATED protobuf label pairs with SerializeType.List here, and the list starts empty, not
	 * null.
	 */
	@SerializeField(serverType = "FlightBasicImage", index = 6, type = SerializeType.List, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
	public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<FlightBasicImageModel>();

	/**
	 * The format text says this comes from the server's NewCrafttypename value: a kind prefix
	 * followed by the model number.
	 */
	@SerializeField(serverType = "String", index = 7, type = SerializeType.Dynamic, format = "例如：大型机330（取NewCrafttypename字段的值）", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String craftDisplayName = "";

	/**
	 * Kept as a string, so any caller needing a duration must parse it.
	 */
	@SerializeField(serverType = "String", index = 8, type = SerializeType.Dynamic, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String avgDelayTime = "";

	@Override
	public FlightMidCraftTypeInformationModel clone() {
		// Stays null if super.clone() throws, and null is then what the method returns.
		FlightMidCraftTypeInformationModel clone = null;
		try {
			clone = (FlightMidCraftTypeInformationModel) super.clone();
			// Replaces the list reference that super.clone() carried over with the list from
			// BusinessListUtil.cloneList, so the copy does not hold the original's list object.
			clone.craftImageList = BusinessListUtil.cloneList(craftImageList);
		} catch (Exception e) {
			// The exception is only printed. If cloneList fails after super.clone() has succeeded,
			// the partly built copy is returned.
			e.printStackTrace();
		}
		return clone;
	}
}
