/*
 * Data bean for one passenger on a confirmation page: name, passenger type, birthday, card type
 * and number, card expiry, gender, nationality and ticket type. All fields are mapped by protobuf
 * tag only, a fixed service code is set at construction, and clone() is plain.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Birthday and card expiry are kept as strings. The passenger type defaults to the
 * BasicPassengerTypeEnum.NULL constant rather than null, so no field of a new instance is null.
 */
public class FlightConfirmPagePassengerInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 乘机人姓名
	 */
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.STRING)
    public String passengerName = "";
    
    /**
     * 乘机人类型
     */
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.ENUM)
    public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;
    
    /**
     * 乘机人生日
     */
    @ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.STRING)
    public String birthday = "";
    
    /**
     * 证件类型
     */
    @ProtoBufferField(tag = 4,label = Label.OPTIONAL,type = Datatype.INT32)
    public int cardNewType = 0;
    
    /**
     * 证件号码
     */
    @ProtoBufferField(tag = 5,label = Label.OPTIONAL,type = Datatype.STRING)
    public String cardNumber = "";
    
    /**
     * 证件失效时间
     */
    @ProtoBufferField(tag = 6,label = Label.OPTIONAL,type = Datatype.STRING)
    public String iDCardTimelimit = "";
    
    /**
     * 性别
     */
    @ProtoBufferField(tag = 7,label = Label.OPTIONAL,type = Datatype.INT32)
    public int genderEType = 0;
    
    /**
     * 国籍信息
     */
    @ProtoBufferField(tag = 8,label = Label.OPTIONAL,type = Datatype.STRING)
    public String nationality = "";
    
    /**
     * 票类型
     */
    @ProtoBufferField(tag = 9,label = Label.OPTIONAL,type = Datatype.INT32)
    public int ticketType = 0;
    
	public FlightConfirmPagePassengerInformationModel(){
		// Stores this class's fixed code string in the inherited realServiceCode field on every
		// construction.
		super.realServiceCode = "13011301";
	}
	
	@Override
	public FlightConfirmPagePassengerInformationModel clone(){
		// Nothing is rebuilt after super.clone(), since each field holds a String, an int or an
		// enum constant, none of which can be changed through a shared reference.
		FlightConfirmPagePassengerInformationModel clone = null;
		try {
			clone = (FlightConfirmPagePassengerInformationModel) super.clone();
		} catch (Exception e) {
			// The failure is only printed, and the method then returns null.
			e.printStackTrace();
		}
		
		return clone;
	}
}
