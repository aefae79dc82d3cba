/*
 * Counts the passengers of one type. passengerType is serialized as an enum whose format lists
 * codes 0 to 4, and passengerCount is the number of those passengers. passengerType starts as
 * BasicPassengerTypeEnum.NULL rather than Java null, so reads before any value is set see that
 * constant. Only passengerCount is marked required.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlPassengerInformationModel extends CtripBusinessBean implements Cloneable{
	/**乘客类型*/
	@SerializeField(type = SerializeType.Enum, length = 0, index = 0, require = false,format="0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",serverType="BasicPassengerType")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerType=BasicPassengerTypeEnum.NULL;
	/**乘客数*/
	@SerializeField(format="",require=true,type=SerializeType.Int4,length=0,index=1,serverType="Int32")
	@ProtoBufferField(tag=2,type= ProtoBufferField.Datatype.INT32,label= ProtoBufferField.Label.OPTIONAL)
	public int passengerCount=0;
	
	
	public FlightIntlPassengerInformationModel(){
		super.realServiceCode = "11000102";
	}	
	
	public FlightIntlPassengerInformationModel clone()
    {
		FlightIntlPassengerInformationModel result = null;
        try
        {
           // The copy shares the same enum constant, which needs no separate copy. A failure is
           // printed and gives null.
           result = (FlightIntlPassengerInformationModel)super.clone();
        }
        catch(Exception ex)
        {
           ex.printStackTrace();

        }
        return result;
    }
}
