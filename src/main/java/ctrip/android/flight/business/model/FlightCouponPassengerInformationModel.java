/*
 * Data bean identifying a passenger for coupon use: name, card type held both as an enum and as an
 * int, card number and passenger type. Fields are mapped by protobuf tag, the shared coupon
 * service code is set at construction, and clone() is plain.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Card type is stored twice, as cardEType (enum, default BasicCardTypeEnum.NULL) and cardNewType
 * (int, default 0), and this class sets each independently. passengerEType is a plain int here,
 * while FlightConfirmPagePassengerInformationModel stores it as an enum.
 */
public class FlightCouponPassengerInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 *	乘机人姓名
	 */
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.STRING)
    public String passengerName = "";
    
    /**
     *	证件类型
     */
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.ENUM)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
    
    /**
     *	证件号码
     */
    @ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.STRING)
    public String cardNumber = "";
    
    /**
     * 乘机人证件新类型ID
     */
    @ProtoBufferField(tag = 4,label = Label.OPTIONAL,type = Datatype.INT32)
    public int cardNewType = 0;
    
    /**
     * 乘机人类型
     */
    @ProtoBufferField(tag = 5,label = Label.OPTIONAL,type = Datatype.INT32)
    public int passengerEType = 0;
	
	
	public FlightCouponPassengerInformationModel(){
		// Same code string as the other coupon beans in this package.
		super.realServiceCode = "13002301";
	}
	
	@Override
	public FlightCouponPassengerInformationModel clone(){
		// Returns null after printing the trace if super.clone() throws. The enum, String and int
		// fields need no rebuilding after the copy.
		FlightCouponPassengerInformationModel clone = null;
		try {
			clone = (FlightCouponPassengerInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return clone;
	}
}
