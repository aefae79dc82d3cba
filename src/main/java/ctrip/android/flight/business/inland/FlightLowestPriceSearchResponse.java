/*
 * Response to the lowest-price search, holding a list of LowestPriceModel entries in the indexed
 * format only. The clone makes a shallow copy and then replaces the list via
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.LowestPriceModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightLowestPriceSearchResponse extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0,  
					serverType = "LowestPrice",type = SerializeType.List)
	public  ArrayList<LowestPriceModel>   priceList = new ArrayList<LowestPriceModel>();
				
	@Override
	public FlightLowestPriceSearchResponse clone() {
		FlightLowestPriceSearchResponse cloneValue = null;
		try {
			cloneValue = (FlightLowestPriceSearchResponse)super.clone();
			
			// Without this line the clone and the original would share one ArrayList, so a change
			// to one would show in the other.
			cloneValue.priceList = BusinessListUtil.cloneList(priceList);
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public FlightLowestPriceSearchResponse() {
		 super.realServiceCode = "10200101";

	} 
}
