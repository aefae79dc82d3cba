/*
 * Describes one aircraft type for an international flight: a code and names, width and size
 * categories as enums, a seat range, an image list and a delay text. The annotations map each
 * field to a protobuf tag and a serializer index one lower, so the two numberings must move
 * together when fields are added. The two enum fields default to their NULL constants rather than
 * Java null, so readers can compare them without a null check. Seat counts default to 0, which
 * leaves a missing range indistinguishable from a real zero. Construction stamps a service code,
 * and clone detaches the image list from the source object.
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
 * @UmlActivityDiagramModel  FlightIntlMidCraftTypeInformation
 */
public class FlightIntlMidCraftTypeInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * @UmlActivityDiagramModel  新机机型CODE，机型CODE
	 */
	@ProtoBufferField( tag = 1, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 0, format = "", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String craftType = "";
	/**
	 * @UmlActivityDiagramModel  新机机型名称，机型中文名称
	 */
	@ProtoBufferField( tag = 2, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 1, format = "", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String craftName = "";
	/**
	 * @UmlActivityDiagramModel  FlightCraftWidthLevelType
	 */
	@ProtoBufferField( tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL/**@declared ENUM */)
	@SerializeField(index = 2, format = "0=Unknow=未知;1=N=窄;2=W=宽", 
		type = SerializeType.Enum, require = false, serverType = "FlightCraftWidthLevelType")
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
	/**
	 * @UmlActivityDiagramModel  FlightCraftKindType
	 */
	@ProtoBufferField( tag = 4, type = Datatype.ENUM, label = Label.OPTIONAL/**@declared ENUM */)
	@SerializeField(index = 3, format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", 
		type = SerializeType.Enum, require = false, serverType = "FlightCraftKindType")
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;
	/**
	 * @UmlActivityDiagramModel  最小座位数
	 */
	@ProtoBufferField( tag = 5, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 4, format = "", 
		type = SerializeType.Int4, require = false, serverType = "")
	public int minSeat = 0;
	/**
	 * @UmlActivityDiagramModel  最大座位数
	 */
	@ProtoBufferField( tag = 6, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 5, format = "", 
		type = SerializeType.Int4, require = false, serverType = "")
	public int maxSeat = 0;
	/**
	 * @UmlActivityDiagramModel  FlightBasicImage
	 */
	@ProtoBufferField( tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED/**@declared REPEATED */)
	@SerializeField(index = 6, format = "", 
		type = SerializeType.List, require = false, serverType = "FlightBasicImage")
	public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<FlightBasicImageModel>();
	/**
	 * @UmlActivityDiagramModel  例如：大型机330（取NewCrafttypename字段的值）
	 */
	@ProtoBufferField( tag = 8, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 7, format = "例如：大型机330（取NewCrafttypename字段的值）", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String craftDisplayName = "";
	/**
	 * @UmlActivityDiagramModel  平均延误时间
	 */
	@ProtoBufferField( tag = 9, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 8, format = "", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String avgDelayTime = "";

	public FlightIntlMidCraftTypeInformationModel() {
		super();
		// Assigned after super() returns, so it overrides any code the base class set; each new
		// instance carries this same string.
		super.realServiceCode = "11000802";
	}
	
	/**
	 * Copies the bean and then gives the copy its own image list; strings and enum constants stay
	 * shared, which is harmless because neither can be changed in place.
	 */
	@Override
	public FlightIntlMidCraftTypeInformationModel clone()  {
		FlightIntlMidCraftTypeInformationModel cloneModel = null;
		try {
			cloneModel = (FlightIntlMidCraftTypeInformationModel)super.clone();
			// Without this reassignment a field-by-field clone keeps one ArrayList behind both
			// objects, and adding or removing an image in the copy would alter the original.
			cloneModel.craftImageList =
				BusinessListUtil.cloneList(
					this.craftImageList
				);	
		} catch (Exception e) {
			// The exception is printed and swallowed, so callers must accept a null result when
			// super.clone fails, or a copy still sharing craftImageList when only cloneList fails.
			e.printStackTrace();
		}
		return cloneModel;
	}	
}
