/*
 * Describes an aircraft type: code, name, width and size class, seat range and images. The
 * serializer and protobuf layers fill the fields through their annotations, with SerializeField
 * index n matching protobuf tag n+1 (0→1 … 6→7). The constructor sets the inherited
 * realServiceCode. clone gives a copy whose image list is replaced so it is not shared with the
 * original.
 */
package ctrip.android.flight.business.common.model;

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

public class FlightCraftTypeInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1,type = Datatype.STRING,label = Label.OPTIONAL)
	public String craftType = "";
	
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
	public String craftName = "";
	
	/**
	 * Defaults to the enum's NULL constant, not Java null. The format also defines 0 as unknown,
	 * so code reading this must handle both.
	 */
	@SerializeField(format = "0=Unknow=未知;1=N=窄;2=W=宽",index = 2,length = 0,require = false,type = SerializeType.Enum,serverType = "FlightCraftWidthLevelType")
	@ProtoBufferField(tag = 3,type = Datatype.ENUM,label = Label.OPTIONAL)
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
	
	@SerializeField(format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机",index = 3,length = 0,require = false,type = SerializeType.Enum,serverType = "FlightCraftKindType")
	@ProtoBufferField(tag = 4,type = Datatype.ENUM,label = Label.OPTIONAL)
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;
	
	/**
	 * minSeat and maxSeat are plain ints defaulting to 0. Nothing here checks that minSeat is at
	 * most maxSeat, so 0/0 can mean "not sent".
	 */
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 5,type = Datatype.INT32,label = Label.OPTIONAL)
	public int minSeat = 0;
	
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 6,type = Datatype.INT32,label = Label.OPTIONAL)
	public int maxSeat = 0;
	
	/**
	 * Begins empty rather than null, so it can be iterated without a check.
	 */
	@SerializeField(format = "",index = 6,length = 0,require = false,type = SerializeType.List,serverType = "FlightBasicImage")
	@ProtoBufferField(tag = 7,type = Datatype.MESSAGE,label = Label.REPEATED)
	public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<FlightBasicImageModel>();
	
	public FlightCraftTypeInformationModel() {
		super();
		realServiceCode = "11000802";
	}

	@Override
	public FlightCraftTypeInformationModel clone() {
		FlightCraftTypeInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCraftTypeInformationModel) super.clone();
			// super.clone() left this field pointing at the original's list, so it is swapped for
			// the result of cloneList to keep the two objects from sharing it.
			cloneModel.craftImageList = BusinessListUtil.cloneList(craftImageList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when cloning threw, since the catch only prints the stack trace.
		return cloneModel;
	}

}
