/*
 * Identifies one passenger on one segment of a refund request, using a segment number, a sequence
 * value and the passenger's name. The constructor sets the same realServiceCode as
 * FlightRefundInformationListModel, which holds a list of these. clone returns the super.clone()
 * copy, or null after logging.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 退票申请查询 ，退票航段信息
 * 退改签-退票申请查询接口
 *
 */
public class FlightRefundSegmentInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Per the format text, 1 is the first (outbound) leg and 2 is the second (return) leg.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = false,  format = "1=第一程（去程）;2=第二程（返程）", length = 0 ,serverType = "")
    public int segmentNo = 0;
	
	@SerializeField(index = 1, type = SerializeType.Int4, require = false,  format = "", length = 0 ,serverType = "")
    public int sequence = 0;
	
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false,  format = "", length = 0 ,serverType = "")
    public String passengerName = "";

    public FlightRefundSegmentInformationModel(){
    	realServiceCode = "10200301";
    }
    
    public FlightRefundSegmentInformationModel clone()
	{
    	FlightRefundSegmentInformationModel model = null;
		try
		{
			model = (FlightRefundSegmentInformationModel)super.clone();

		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}

}
