/*
 * Holds one trip attribute of an international product, an attribute code and a text mark for it,
 * serialized through the field annotations. The attmap format lists 0 for no attribute and 1 for
 * an abandoned leg.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 行程属性信息 BbzFlightIntl.FlightIntlProductAttributeInformationShort
 */
public class FlightIntlProductAttributeInformationShortModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Unlike the Int32 fields in the other models, attmap is written with SerializeType.Int10
	 * instead of Int4, so its positional encoding differs; keep that if the field changes.
	 */
	@ProtoBufferField(type = Datatype.INT32 ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "0=无属性（无需定义行程属性） 1=弃程" ,serverType = "Int32" ,type = SerializeType.Int10 ,length = 0)
	public int attmap = 0 ; //属性类型

	@ProtoBufferField(type = Datatype.STRING ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "" ,serverType = "String" ,type = SerializeType.Dynamic ,length = 0)
	public String spermk = "" ; //行程属性标记内容
 	
    public FlightIntlProductAttributeInformationShortModel(){
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlProductAttributeInformationShortModel clone() {
		FlightIntlProductAttributeInformationShortModel object = null;
		try
		{
			object = (FlightIntlProductAttributeInformationShortModel) super.clone();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return object;
	}
}
