/*
 * Holds the date window of a promotion: the trip start and end, the booking start and end, two
 * counts and a remark. It uses only the indexed format, with no protobuf tags. The fields are only
 * ints and Strings, so the shallow clone is a full copy; its service code 10400202 differs from
 * the other inland beans.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPromotionDateInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The four DateTime fields are kept as String, so any parsing or comparison of these dates is
	 * done by the code that reads them.
	 */
	@SerializeField(index = 0,  
					type = SerializeType.DateTime)
	public  String   startDate = "";
				
	@SerializeField(index = 1,  
					type = SerializeType.DateTime)
	public  String   endDate = "";
				
	@SerializeField(index = 2,  
					type = SerializeType.DateTime)
	public  String   bookStartDate = "";
				
	@SerializeField(index = 3,  
					type = SerializeType.DateTime)
	public  String   bookEndDate = "";
				
	@SerializeField(index = 4,  
					type = SerializeType.Int4)
	public  int   applyDayCount = 0;
				
	/**
	 * The unit of this count is not given by the code; it is serialized as a 4-byte int.
	 */
	@SerializeField(index = 5,  
					type = SerializeType.Int4)
	public  int   remainingTime = 0;
				
	@SerializeField(index = 6,  
					type = SerializeType.Dynamic)
	public  String   remark = "";
				
	/**
	 * If copying fails, the error is printed and null is returned.
	 */
	@Override
	public FlightPromotionDateInformationModel clone() {
		FlightPromotionDateInformationModel cloneValue = null;
		try {
			cloneValue = (FlightPromotionDateInformationModel)super.clone();
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public FlightPromotionDateInformationModel() {
		 super.realServiceCode = "10400202";

	} 
}
