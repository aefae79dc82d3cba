/*
 * Model holding a typed note: an int type and a content string. The field's format text marks
 * styled parts of the content by enclosing them in square brackets.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCreateMemberNoteInformationModel extends CtripBusinessBean implements Cloneable{
	/**1=会员权益取消挽留提示文案下发，带有特殊样式的文案用[]扩起来（7.06）*/
	@SerializeField(type=SerializeType.Int4, index=0, length=0, require=false, format="1=会员权益取消挽留提示文案下发，带有特殊样式的文案用[]扩起来（7.06）", serverType="")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int type = 0;
	/**1=例如：您要取消可享[￥1000]优惠的飞行家计划么？*/
	@SerializeField(type=SerializeType.Dynamic, index=1, length=0, require=false, format="1=例如：您要取消可享[￥1000]优惠的飞行家计划么？", serverType="")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String content = "";
	public FlightCreateMemberNoteInformationModel() {
		super();
		// This service code differs from the one the comment save classes set.
		this.realServiceCode = "13016901";
	}
	@Override
	public FlightCreateMemberNoteInformationModel clone(){
		FlightCreateMemberNoteInformationModel cloneobj = null;
		try {
			// A shallow copy suffices for an int and an immutable string. On failure the trace is
			// printed and null is returned.
			cloneobj = (FlightCreateMemberNoteInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneobj;
	}
}
