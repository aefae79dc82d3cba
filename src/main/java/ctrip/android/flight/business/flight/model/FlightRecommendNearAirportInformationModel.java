/*
 * Describes a nearby-airport recommendation: departure and arrival three-letter codes, a distance,
 * a ticket price and a flag. Each field is annotated for serialization with indexes running from 0
 * to 4 without gaps. The constructor sets realServiceCode. clone returns the super.clone() copy,
 * or null after logging if cloning throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  
 * 临近机场附属信息(该部分不用修改)
 */
public class FlightRecommendNearAirportInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(index = 0,require = false,type= SerializeType.Code3, format = "", length = 0 ,serverType = "")
    public String departCityCode = "";			//出发地三字码    

    @SerializeField(index = 1,require = false,type= SerializeType.Code3, format = "", length = 0 ,serverType = "")
    public String arriveCityCode = "";			//目的地三字码  					
    
    @SerializeField(index = 2,require = false,type= SerializeType.Int10, format = "", length = 0 ,serverType = "")
    public int distance = 0;			//距离
    
    @SerializeField(index = 3,require = false,type= SerializeType.Price, format = "", length = 0 ,serverType = "")
    public PriceType price = new PriceType();			//机票价格  
    
    /**
     * Per the format text, flag 1 means the arrival side is the nearby one and 2 means the
     * departure side; 0 is only the default before a value is set, and it matches neither meaning.
     */
    @SerializeField(index = 4,require = false,type= SerializeType.Int4, format = "1=到达地临近;2=出发地临近", length = 0 ,serverType = "")
    public int flag = 0;			//标识   

    
    public FlightRecommendNearAirportInformationModel(){
		realServiceCode = "10002401";

    }
    
    public FlightRecommendNearAirportInformationModel clone()
	{
		FlightRecommendNearAirportInformationModel model = null;
		try
		{
			model = (FlightRecommendNearAirportInformationModel)super.clone();

		}
		catch (Exception e)
		{
			 BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}
}
