/*
 * Describes one booked seat: the passenger's name, a seat number, where the booking came from and
 * when it was made. These records fill seatBookedInfoList in FlightSeatBookInformationModel, and
 * both classes set the same realServiceCode. clone returns the super.clone() copy, or null after
 * logging.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 打票信息-预订后获取座位图
 * 座位预选-预选座位接口
 * 定座-订座接口
 *
 */
public class FlightSeatBookedInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = false, format = "", length = 0 ,serverType = "")
    public String passengerName = "";
	
	@SerializeField(index = 1, type = SerializeType.Code8, require = false, format = "", length = 0 ,serverType = "")
    public String seatNumber = "";
	
	/**
	 * Per the format text, 1 is mobile and 2 is other; 0 is only the default before a value is
	 * set.
	 */
	@SerializeField(index = 2, type = SerializeType.Int4, require = false, format = "1:Mobile;2:Other", length = 0 ,serverType = "")
    public int bookSeatSource = 0;
	
	@SerializeField(index = 3, type = SerializeType.DateTime, require = false, format = "", length = 0 ,serverType = "")
    public String bookSeatTime = "";


    public FlightSeatBookedInformationModel(){
		realServiceCode = "10001002";

    }
    public FlightSeatBookedInformationModel clone()
	{
    	FlightSeatBookedInformationModel model = null;
		try
		{
			model = (FlightSeatBookedInformationModel)super.clone();
		
		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}

}
