/*
 * Describes one traveler eligibility rule for international flights: a code, an English name and a
 * feature bitmask, serialized through the field annotations. clone is a plain shallow copy, which
 * is enough for two Strings and a long.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 乘机人规则信息 BbzFlightIntl.FlightIntlTravelerEligibilityInformationShort
 */
public class FlightIntlTravelerEligibilityInformationShortModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(type = Datatype.STRING ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "" ,serverType = "String" ,type = SerializeType.Dynamic ,length = 0)
	public String tcode = "" ; //代码

	@ProtoBufferField(type = Datatype.STRING ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "" ,serverType = "String" ,type = SerializeType.Dynamic ,length = 0)
	public String ename = "" ; //英文名称

	/**
	 * Bit 1 marks the rule as sold out, so test it with (flag & 1) != 0; a flag of 3 counts as
	 * sold out, while 2 does not.
	 */
	@ProtoBufferField(type = Datatype.INT64 ,tag = 3 ,label = Label.OPTIONAL)
	@SerializeField(index = 2 ,require = false ,format = "1=售完" ,serverType = "Int64" ,type = SerializeType.Int20 ,length = 0)
	public long flag = 0 ; //乘机人规则特征标记
 	
    public FlightIntlTravelerEligibilityInformationShortModel(){
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlTravelerEligibilityInformationShortModel clone() {
		FlightIntlTravelerEligibilityInformationShortModel object = null;
		try
		{
			// On failure the stack trace is printed and null is returned.
			object = (FlightIntlTravelerEligibilityInformationShortModel) super.clone();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return object;
	}
}
