/*
 * Pairs a passenger type with a passenger count for an international booking, serialized through
 * the field annotations. psgtype is an enum that defaults to the NULL constant rather than a Java
 * null, and its format maps wire values 0 to 4 to unknown, adult, child, baby and old.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicPassengerTypeShortEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际乘客信息 BbzFlightIntl.FlightIntlPassengerInformationShort
 */
public class FlightIntlPassengerInformationShortModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(type = Datatype.ENUM ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人" ,serverType = "BasicPassengerTypeShort" ,type = SerializeType.Enum ,length = 0)
	public BasicPassengerTypeShortEnum psgtype = BasicPassengerTypeShortEnum.NULL ; //乘客类型： 成人，儿童，婴儿，老人

	@ProtoBufferField(type = Datatype.INT32 ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "" ,serverType = "Int32" ,type = SerializeType.Int4 ,length = 0)
	public int psgcnt = 0 ; //乘客数量
 	
    public FlightIntlPassengerInformationShortModel(){
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlPassengerInformationShortModel clone() {
		FlightIntlPassengerInformationShortModel object = null;
		try
		{
			// The copy shares the same enum constant, which is fine because enum constants are
			// singletons; if cloning fails, null is returned.
			object = (FlightIntlPassengerInformationShortModel) super.clone();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return object;
	}
}
