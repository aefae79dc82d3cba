/*
 * Serializable bean for one piece of extended note text, selected by an integer type. The
 * constructor sets the inherited realServiceCode, and clone copies both fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTravelNoteExtendInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Kind of text held in content. 1 is the disclaimer that transit and entry rules differ by
	 * country or region and should be checked before ticketing, 2 is the transit or entry reminder
	 * title, and 3 is extra text such as a "more" label. 0 is the unset default.
	 */
	@SerializeField(format="1=提示相关内容的免责文案（由于各个国家和地区过境/入境政策有所不同，应事先咨询相关部门，确认后出票）（服务端配置） 2=过境/入境提醒标题文案（过境/入境提醒）（样式颜色服务端不做控制）（服务端配置） 3=更多文案下发（例如：更多）",index=0,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=1, type=Datatype.INT32)
	public int type = 0;
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=2, type=Datatype.STRING)
	public String content = "";
	
	public FlightTravelNoteExtendInformationModel() {
		super();
		super.realServiceCode = "13023401";
	}
	
	@Override
	public FlightTravelNoteExtendInformationModel clone() {
		FlightTravelNoteExtendInformationModel t = null;
		// If super.clone throws, the exception is only printed and null is returned.
		try {
			t = (FlightTravelNoteExtendInformationModel) super.clone();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
