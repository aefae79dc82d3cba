/*
 * Carries one promotion note as a type code, a title and a content string, each annotated for both
 * the index-based and the protobuf serializers. clone is a plain field copy, which is complete
 * because every field is a primitive or a String.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPackagePromotionNoteInformationModel extends CtripBusinessBean implements Cloneable {
	{
		super.realServiceCode = "11001701";
	}
	/**
	 * Per the format text, 1 is an activity label, 2 a description, 3 an age-range list, 4 the
	 * label text and 5 the text after the label. Types 3 to 5 apply where FlagMap equals 8.
	 */
	@SerializeField(index = 0, require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "1=活动标签 2=活动描述 3=动态年龄范围下发（对应FlagMap==8的）（7.05） 4=活动标签内容（对应FlagMap==8的）（例如：免费）（7.05） 5=活动标签后面的描述（对应FlagMap==8的）（例如：休息室儿童免费）（7.05）")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;
	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "当1时：免费/定额/立减 当2时：预订休息室可免费享受快速安检通道")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteTitle = "";
	/**
	 * For noteType 3 the text holds age ranges with a bar between the bounds. For example,
	 * 2|25;35|60 gives the ranges 2 to 25 and 35 to 60.
	 */
	@SerializeField(index = 2, require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "当1时：空 当2时：详细的活动说明，支持\n换行。 当3时：下发2|25;35|60(多组年龄段用英文逗号分隔，每组年龄范围用竖线分隔)（7.05）")
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";



	public FlightPackagePromotionNoteInformationModel(){
 		super();
	}

	
	/**
	 * Returns null after printing the stack trace if super.clone throws.
	 */
	@Override
	public FlightPackagePromotionNoteInformationModel clone(){
		FlightPackagePromotionNoteInformationModel newClass = null;
		try{
			newClass = (FlightPackagePromotionNoteInformationModel)super.clone();
		}catch(Exception exp){
			exp.printStackTrace();
		}

		return newClass;
	}
}
