/*
 * Holds the low-price extra information for a flight recommendation: a departure date string, a
 * lowest price, and a flag for whether the price also applies to nearby dates, each tagged with
 * SerializeField metadata. The constructor sets realServiceCode. clone returns the super.clone()
 * copy, or null after logging if that call throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  
 * 后期底价附属信息(该部分不用修改)
 */
public class FlightRecommendLowPriceInformationModel extends CtripBusinessBean implements Cloneable{;
    /**
     * departDate is typed DateTime with an empty format, unlike the search models in this package,
     * which give yyyyMMddHHmmss.
     */
    @SerializeField(index = 0,require = false,type= SerializeType.DateTime, format = "", length = 0 ,serverType = "")
    public String departDate = "";			//预计出票时间    

    @SerializeField(index = 1,require = false,type= SerializeType.Price, format = "", length = 0 ,serverType = "")
    public PriceType lowPrice = new PriceType();			//最低价格   

    @SerializeField(index = 2,require = false,type= SerializeType.Boolean, format = "", length = 0 ,serverType = "")
    public boolean isApply = false;			//是否适用于临近日期  

    
    public FlightRecommendLowPriceInformationModel(){
		// The same service code is set by FlightRecommendNearAirportInformationModel.
		realServiceCode = "10002401";

    }
    
    public FlightRecommendLowPriceInformationModel clone()
	{
		FlightRecommendLowPriceInformationModel model = null;
		try
		{
			model = (FlightRecommendLowPriceInformationModel)super.clone();

		}
		catch (Exception e)
		{
			 BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}
}
