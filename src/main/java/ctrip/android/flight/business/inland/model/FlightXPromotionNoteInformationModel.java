/*
 * Describes one note attached to a promotion. noteType decides how noteTitle and noteContent are
 * read; for example, type 1 leaves noteContent empty and type 3 puts age ranges into it. All three
 * fields default to 0 or an empty string, and they map to protobuf tags 1 to 3 and serialize
 * indexes 0 to 2.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Implements Cloneable so that the inherited clone call in clone() is allowed for this type.
 */
public class FlightXPromotionNoteInformationModel extends CtripBusinessBean implements Cloneable{
	
	public FlightXPromotionNoteInformationModel(){
		// Same fixed service code as FlightXPromotionContentInformationModel.
		super.realServiceCode = "10400202";
	}
	
	@Override
	public FlightXPromotionNoteInformationModel clone(){
		// Stays null if the inherited clone throws, so callers may get null. A primitive and two
		// strings need no further copying after a successful clone.
		FlightXPromotionNoteInformationModel cloneModel = null;
		try{
			cloneModel = (FlightXPromotionNoteInformationModel) super.clone();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}
	
	/**1=活动标签 2=活动描述 3=动态年龄范围下发（对应FlagMap==8的）（7.05） 4=活动标签内容（对应FlagMap==8的）（例如：免费）（7.05） 5=活动标签后面的描述（对应FlagMap==8的）（例如：休息室儿童免费）（7.05）*/
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	@SerializeField(type = SerializeType.Int4,  length = 0, index = 0, format = "1=活动标签 2=活动描述 3=动态年龄范围下发（对应FlagMap==8的）（7.05） 4=活动标签内容（对应FlagMap==8的）（例如：免费）（7.05） 5=活动标签后面的描述（对应FlagMap==8的）（例如：休息室儿童免费）（7.05）", require = false, serverType = "Int32")
	public int noteType = 0;
	
	/**当1时：免费/定额/立减 当2时：预订休息室可免费享受快速安检通道*/
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 1, format = "当1时：免费/定额/立减 当2时：预订休息室可免费享受快速安检通道", require = false, serverType = "String")
	public String noteTitle = "";
	
	/**当1时：空 当2时：详细的活动说明，支持\n换行。 当3时：下发2|25;35|60(多组年龄段用英文逗号分隔，每组年龄范围用竖线分隔)（7.05）*/
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 2, format = "当1时：空 当2时：详细的活动说明，支持\n换行。 当3时：下发2|25;35|60(多组年龄段用英文逗号分隔，每组年龄范围用竖线分隔)（7.05）", require = false, serverType = "String")
	public String noteContent = "";

}
