/*
 * Holds one promotion note for a flight package. Its type code picks a campaign label, a campaign
 * description, or age-range and label data for FlagMap 8, and the title and content strings change
 * meaning with that code. The fields carry paired custom-serializer and protocol buffer
 * annotations. The constructor sets the shared fixed service code, and clone returns a copy made
 * by the superclass, or null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 产品提示信息模型 
 *
 */
public class FlightPackagePromotionNoteInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "1=活动标签 "
			+ "2=活动描述 "
			+ "3=动态年龄范围下发（对应FlagMap==8的）（7.05） "
			+ "4=活动标签内容（对应FlagMap==8的）（例如：免费）（7.05） "
			+ "5=活动标签后面的描述（对应FlagMap==8的）（例如：休息室儿童免费）（7.05）"
, serverType = "Int32", require =
			false, index = 0, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;// 提示语类型

	/**
	 * For code 1 the title is a short tag such as free, fixed price or reduced price; for code 2
	 * it is a lounge-related benefit line.
	 */
	@SerializeField(format = "当1时：免费/定额/立减 当2时：预订休息室可免费享受快速安检通道", serverType = "String", require = false, index = 1,
			type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteTitle = "";

	/**
	 * For code 1 the content is empty, and for code 2 it may contain newlines. For code 3 each age
	 * range is written with a vertical bar between its bounds, so 2|25 gives a lower bound of 2
	 * and an upper bound of 25.
	 */
	@SerializeField(format = "当1时：空 当2时：详细的活动说明，支持\n换行。 "
			+ "当3时：下发2|25;35|60(多组年龄段用英文逗号分隔，每组年龄范围用竖线分隔)（7.05）", serverType = "String", require = false, index = 2,
			type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";
	
    public FlightPackagePromotionNoteInformationModel() {
		super();
		realServiceCode = "11001701";
	}

    @Override
    public FlightPackagePromotionNoteInformationModel clone() {
        FlightPackagePromotionNoteInformationModel o = null;
        try {
            o = (FlightPackagePromotionNoteInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is printed and swallowed, so a null return is the only sign of
            // failure.
            e.printStackTrace();
        }
        return o;
    }
}
