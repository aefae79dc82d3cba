/*
 * A data holder for one order's related values: ID, title, segment number, passenger type,
 * currency, price, a master flag and departure date. It keeps these as public annotated fields and
 * can copy itself. Every field is marked required in its annotation. Each field starts with a
 * non-null default, so a fresh instance holds no null String, enum or PriceType.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlInvalidPassengerInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 创建订单相关信息
 */

public class FlightIntlCreateOrderRelatedInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightIntlCreateOrderRelatedInformationModel(){
		// Sets the inherited service code; the invalid-passenger model in this document sets the
		// same value.
		super.realServiceCode = "11000502";
	}
	@SerializeField(index = 0 , require = true , type = SerializeType.Int20 , length = 0 , format = "" , serverType = "" )
	public long orderID = 0;

	@SerializeField(index = 1 , require = true , type = SerializeType.Dynamic , length = 0 , format = "如：;第一程 第二程;儿童订单" , serverType = "" )
	public String title = "";

	/**
	 * Per the format text, 1 marks the first (outbound) segment and 2 the second (return); 0 is
	 * only the unset default.
	 */
	@SerializeField(index = 2 , require = true , type = SerializeType.Int4 , length = 0 , format = "1=第一程（去程）;2=第二程（返程）" , serverType = "" )
	public int segmentNo = 0;

	@SerializeField(index = 3 , require = true , type = SerializeType.Enum , length = 0 , format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人" , serverType = "BasicPassengerType" )
	public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;

	@SerializeField(index = 4 , require = true , type = SerializeType.Code4 , length = 0 , format = "" , serverType = "" )
	public String currency = "";

	@SerializeField(index = 5 , require = true , type = SerializeType.Price , length = 0 , format = "" , serverType = "" )
	public PriceType price = new PriceType();

	@SerializeField(index = 6 , require = true , type = SerializeType.Boolean , length = 0 , format = "" , serverType = "" )
	public boolean isMaster = false;

	@SerializeField(index = 7 , require = true , type = SerializeType.Date , length = 0 , format = "" , serverType = "" )
	public String departDate = "";

	/**
	 * Copies through the superclass clone and reassigns no field afterwards, so price holds
	 * whatever that copy gives it. If the call throws, the exception is logged and null is
	 * returned, so callers must check the result.
	 */
	public FlightIntlCreateOrderRelatedInformationModel clone(){
	FlightIntlCreateOrderRelatedInformationModel o= null;
	try{
	o=(FlightIntlCreateOrderRelatedInformationModel) super.clone();
	}catch(Exception ex){
		BusinessLogUtil.d("Exception", ex);
		}
	return o;

	}
}
