/*
 * Describes a group of passengers: a passenger type, how many passengers have that type, and a
 * birthday string. clone() returns a copy or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandUseCarPassengerInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInlandUseCarPassengerInformationModel()
	{
		super.realServiceCode = "13006501";
		
	}
	
   /**
    * The default is the enum constant BasicPassengerTypeEnum.NULL, not a null reference, so
    * callers compare against that constant instead of checking for null. It is serialized as Enum
    * positionally and as a protobuf ENUM.
    */
   @SerializeField(format="0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",index=0,length=0,require=false,serverType="BasicPassengerType",type=SerializeType.Enum)
   @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	  public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
   /**
    * An int count that starts at 0. Nothing in this class checks that it is positive.
    */
   @SerializeField(format="",index=1,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int passengerCount = 0;
   /**
    * The field is typed DateTime for the positional serializer but held as a String and sent as a
    * protobuf STRING. This class does no date parsing or checking and keeps whatever text is
    * assigned.
    */
   @SerializeField(format="",index=2,length=0,require=false,serverType="DateTime",type=SerializeType.DateTime)
   @ProtoBufferField(tag=3, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String birthday = "";
     
     
	@Override
	public FlightInlandUseCarPassengerInformationModel clone()
	{
		// Stays null if super.clone() throws.
		FlightInlandUseCarPassengerInformationModel retModel = null;
		try {
			retModel = (FlightInlandUseCarPassengerInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
