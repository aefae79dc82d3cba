/*
 * Pairs a numeric remark type with its text content. The constructor sets the same realServiceCode
 * as FlightRefundBankOptionInformationModel. clone returns the super.clone() copy, or null after
 * logging.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightReviseRemarkInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * No format text lists the remarkType values, and 0 is the default before data is set.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = false,  format = "", length = 0 ,serverType = "")
    public int remarkType = 0;
	
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false,  format = "", length = 0 ,serverType = "")
    public String remarkContent = "";

    public FlightReviseRemarkInformationModel(){
    	realServiceCode = "10400902";
    }
    
    public FlightReviseRemarkInformationModel clone()
	{
    	FlightReviseRemarkInformationModel model = null;
		try
		{
			model = (FlightReviseRemarkInformationModel)super.clone();

		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}

}
