/*
 * Names one stop city of a flight with its arrival and departure times, as a serializable bean.
 * arrtime and deptime are plain Strings in Java but are typed DateTime for positional
 * serialization, so their text format is set by that serializer and not by this class.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票经停城市信息 BbzFlightIntl.FlightIntlStopCityItemShort
 */
public class FlightIntlStopCityItemShortModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(type = Datatype.STRING ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "" ,serverType = "String" ,type = SerializeType.Dynamic ,length = 0)
	public String city = "" ; //经停城市

	@ProtoBufferField(type = Datatype.STRING ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "" ,serverType = "DateTime" ,type = SerializeType.DateTime ,length = 0)
	public String arrtime = "" ; //入境时间

	@ProtoBufferField(type = Datatype.STRING ,tag = 3 ,label = Label.OPTIONAL)
	@SerializeField(index = 2 ,require = false ,format = "" ,serverType = "DateTime" ,type = SerializeType.DateTime ,length = 0)
	public String deptime = "" ; //出境时间
 	
    public FlightIntlStopCityItemShortModel(){
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlStopCityItemShortModel clone() {
		FlightIntlStopCityItemShortModel object = null;
		try
		{
			// All three fields are immutable Strings, so the shallow copy from super.clone() is a
			// complete copy; if cloning fails, null is returned.
			object = (FlightIntlStopCityItemShortModel) super.clone();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return object;
	}
}
