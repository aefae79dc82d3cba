/*
 * Carries the extra information for a recommended policy: a discount rate and a total price. The
 * constructor sets realServiceCode. clone returns the super.clone() copy, or null after logging.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  
 * 推荐政策附属信息(该部分不用修改)
 */
public class FlightRecommendPolicyInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The rate is held as a String under the Decimal1 type and defaults to empty, so any
	 * arithmetic on it needs parsing first.
	 */
	@SerializeField(index = 0,require = false,type= SerializeType.Decimal1, format = "", length = 0 ,serverType = "")
    public String discoundRate = "";			//折扣率    

    @SerializeField(index = 1,require = false,type= SerializeType.Price, format = "", length = 0 ,serverType = "")
    public PriceType totalPrice = new PriceType();			//总价格  					
    
    public FlightRecommendPolicyInformationModel(){
		realServiceCode = "10002601";

    }
    
    public FlightRecommendPolicyInformationModel clone()
	{
		FlightRecommendPolicyInformationModel model = null;
		try
		{
			model = (FlightRecommendPolicyInformationModel)super.clone();

		}
		catch (Exception e)
		{
			 BusinessLogUtil.d("Exception", e); 
		}
		
		return model;
		
	}
}
