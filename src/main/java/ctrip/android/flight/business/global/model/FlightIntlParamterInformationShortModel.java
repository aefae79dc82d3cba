/*
 * Describes one cabin parameter for international flights as a type code plus a string value,
 * serialized through the field annotations. By its format, parmtype 0 means no parameter is needed
 * and 1 marks an airport filter parameter, with parmvalue holding the value.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际舱位参数信息 BbzFlightIntl.FlightIntlParamterInformationShort
 */
public class FlightIntlParamterInformationShortModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(type = Datatype.INT32 ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "0=无需参数 1=机场筛选参数" ,serverType = "Int32" ,type = SerializeType.Int4 ,length = 0)
	public int parmtype = 0 ; //参数类型

	@ProtoBufferField(type = Datatype.STRING ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "" ,serverType = "String" ,type = SerializeType.Dynamic ,length = 0)
	public String parmvalue = "" ; //参数取值单位
 	
    public FlightIntlParamterInformationShortModel(){
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlParamterInformationShortModel clone() {
		FlightIntlParamterInformationShortModel object = null;
		try
		{
			// The shallow copy is enough because both fields are an int and an immutable String;
			// on failure null is returned after the trace is printed.
			object = (FlightIntlParamterInformationShortModel) super.clone();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return object;
	}
}
