/*
 * Links an order by its type text and numeric ID, and both fields are marked required for
 * serialization. The constructor sets realServiceCode. clone returns the super.clone() copy, or
 * null after logging if cloning throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightRelatedOrderInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0,require = true,type= SerializeType.Dynamic, format = "", length = 0 ,serverType = "")
    public String orderType = "";
	
	/**
	 * The Int20 field is held as a long, so IDs beyond the int range still fit.
	 */
	@SerializeField(index = 1,require = true,type= SerializeType.Int20, format = "", length = 0 ,serverType = "")
    public long orderID = 0;
	
	public FlightRelatedOrderInformationModel(){
		realServiceCode = "10200301";
	}
	
	public FlightRelatedOrderInformationModel clone()
	{
		FlightRelatedOrderInformationModel model = null;
		try
		{
			model = (FlightRelatedOrderInformationModel)super.clone();

		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}

}
