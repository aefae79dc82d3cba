/*
 * Holds one search condition for a domestic flight query, with the same five fields as
 * FlightSearchGroupItemModel but annotated differently. Every field here uses
 * SerializeType.Default with a fixed length and a serverType name, instead of a typed code. The
 * constructor sets its own realServiceCode. clone returns the super.clone() copy, or null after
 * logging.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  查询条件附属信息(该部分不用修改)
 * 国内机票查询
 */
public class FlightSearchItemModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0,length = 3, type= SerializeType.Default, format = "", require = true,serverType = "String")
    public String departCityCode = "";			//出发地     

    @SerializeField(index = 1,length = 3, type= SerializeType.Default, format = "", require = true,serverType = "String")
    public String arriveCityCode = "";			//目的地     

    /**
     * The length 14 is the character count of yyyyMMddHHmmss. In the same way, the 4 on the time
     * fields matches HHmm and the 3 on the city fields matches a three-letter code.
     */
    @SerializeField(index = 2, length = 14,type= SerializeType.Default, format = "yyyyMMddHHmmss", require = true,serverType = "DateTime")
    public String departDate = "";			//出发时间  					
    
    @SerializeField(index = 3, length = 4,type= SerializeType.Default, format = "HHmm", require = true,serverType = "String")
    public String startTime = "";			//起始时间        

    @SerializeField(index = 4, length = 4,type= SerializeType.Default, format = "HHmm", require = true,serverType = "String")
    public String endTime = "";			//截止时间              

    
    public FlightSearchItemModel(){
		realServiceCode = "10400101";

    }
    
    public FlightSearchItemModel clone()
	{
    	FlightSearchItemModel model = null;
		try
		{
			model = (FlightSearchItemModel)super.clone();

		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}


}
