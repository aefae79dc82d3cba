/*
 * Carries the seat number from a check-in result as one optional Code8 field at SerializeField
 * index 0. The constructor sets the inherited service code and clone copies the object through the
 * superclass.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 航班值机结果信息(航班)
 *
 */
public class FlightCheckInResultInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public String seatNumber
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					服务下发，存在已选座返回座位号，存在未选座返回自动分座的座位号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String seatNumber = "";
	
	public FlightCheckInResultInformationModel() {
		super();
		// Runs after super(), so this value replaces anything the superclass constructor put in
		// realServiceCode.
		this.realServiceCode = "10001401";
	}
	
	@Override
	public FlightCheckInResultInformationModel clone(){
		FlightCheckInResultInformationModel bookingFlightCheckInResultInformationModel = null;
        try {
            bookingFlightCheckInResultInformationModel = (FlightCheckInResultInformationModel) super.clone();
        } catch (Exception e) {
            // On any exception the error is only logged and the method returns null, so callers of
            // clone must check for null.
            BusinessLogUtil.d("Exception", e);
        }
        return bookingFlightCheckInResultInformationModel;
	}
}
