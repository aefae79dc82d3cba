/*
 * Holds one search condition for a grouped flight query: departure and arrival city codes, a date
 * and a time window, and all five fields are marked required. The constructor sets
 * realServiceCode. clone returns the super.clone() copy, or null after logging if cloning throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  
 * 查询条件附属信息(该部分不用修改)
 */
public class FlightSearchGroupItemModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0,require = true,type= SerializeType.Code3, format = "", length = 0 ,serverType = "")
    public String departCityCode = "";			//出发地    

    @SerializeField(index = 1,require = true,type= SerializeType.Code3, format = "", length = 0 ,serverType = "")
    public String arriveCityCode = "";			//目的地    

    /**
     * departDate uses yyyyMMddHHmmss while startTime and endTime use HHmm. For example, a window
     * from 08:00 to 12:30 is held as startTime "0800" and endTime "1230".
     */
    @SerializeField(index = 2,require = true,type= SerializeType.DateTime, format = "yyyyMMddHHmmss", length = 0 ,serverType = "")
    public String departDate = "";			//日期  					
    
    @SerializeField(index = 3,require = true,type= SerializeType.Dynamic, format = "HHmm", length = 0 ,serverType = "")
    public String startTime = "";			//起始时间        

    @SerializeField(index = 4,require = true,type= SerializeType.Dynamic, format = "HHmm", length = 0 ,serverType = "")
    public String endTime = "";			//截止时间          

    
    public FlightSearchGroupItemModel(){
		realServiceCode = "10002301";

    }
    public FlightSearchGroupItemModel clone()
	{
    	FlightSearchGroupItemModel model = null;
		try
		{
			model = (FlightSearchGroupItemModel)super.clone();

		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}
}
