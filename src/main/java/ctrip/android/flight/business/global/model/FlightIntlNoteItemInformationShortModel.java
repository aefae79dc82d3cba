/*
 * Carries one hint text for an international list page: a numeric note type and the text to show
 * for it. The notetype format lists consecutive codes 1 to 9, not bit values. clone relies on
 * super.clone() alone, which is enough because the fields are an int and an immutable String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际特殊页面提示 BbzFlightIntl.FlightIntlNoteItemInformationShort
 */
public class FlightIntlNoteItemInformationShortModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Several codes are marked in the format as no longer sent, so the client should not depend on
	 * receiving them.
	 */
	@ProtoBufferField(type = Datatype.INT32 ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "1=临近航线名称文案 2=临近航线距离描述文案 3=经港飞临近提示的图标或者文案（6.21） 4=经港飞深圳到香港的交通图标，例如船或者车的图标等（6.21） 5=当前日期无直飞推荐临近日期的直飞的文案（例如：直飞推荐）（7.01）（7.05之后不下发了） 6=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.01）（7.05之后不下发了） 7=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.01）（7.05之后不下发了） 8=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.01）（7.05之后不下发了） 9=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.01）（7.05之后不下发了）" ,serverType = "Int32" ,type = SerializeType.Int4 ,length = 0)
	public int notetype = 0 ; //提示文案的类型

	@ProtoBufferField(type = Datatype.STRING ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "" ,serverType = "String" ,type = SerializeType.Dynamic ,length = 0)
	public String notecnt = "" ; //文案内容
 	
    public FlightIntlNoteItemInformationShortModel(){
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlNoteItemInformationShortModel clone() {
		FlightIntlNoteItemInformationShortModel object = null;
		try
		{
			// A failure here is only printed, so callers receive null and must check for it.
			object = (FlightIntlNoteItemInformationShortModel) super.clone();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return object;
	}
}
