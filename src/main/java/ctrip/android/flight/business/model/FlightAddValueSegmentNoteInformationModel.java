/*
 * Holds one note for a flight segment: a numeric noteType that selects the kind of note, plus its
 * text. Both fields are bound to protobuf tags 1 and 2, so the tag numbers, not the field names,
 * must stay stable.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

@SuppressWarnings("serial")
public class FlightAddValueSegmentNoteInformationModel extends CtripBusinessBean implements Cloneable {
	//注意信息类型:1=航线温馨提醒(航线的特殊说明,可以与前台常驻信息重复)2=特殊说明(可以与前台常驻信息重复)3=温馨提醒(可以与前台常驻信息重复)4=安全提示(前台常驻显示,可以与前台常驻重复)5=附加产品说明（前台常驻信息重复）6=退改签提示（前台常驻信息中的退改签范本补充说明）7=特殊退改签（显示在退改签tip上面）101-150=前端自定义，后端不用，前端常驻信息类型，取值范围101-150，预留前端和配置中心使用
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int noteType = 0;
	//注意信息内容
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String content = "";

	public FlightAddValueSegmentNoteInformationModel() {
		// Sets the inherited realServiceCode to a fixed string. Fields keep their declared
		// defaults: noteType 0, which is outside the listed type codes, and an empty content.
		super.realServiceCode = "13011301";

	}

	/**
	 * 克隆
	 */
	public FlightAddValueSegmentNoteInformationModel clone() {
		FlightAddValueSegmentNoteInformationModel model = null;
		// Returns the copy from super.clone(). If anything throws, the trace is printed and null
		// is returned, so callers must check the result.
		try {
			model = (FlightAddValueSegmentNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
