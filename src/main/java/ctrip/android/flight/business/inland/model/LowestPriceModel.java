/*
 * Holds one lowest-price entry: flight number, airline, departure date, price, rate and a flag for
 * the lowest in the month. Every field has a fixed length, is optional, and uses only the indexed
 * format. Its clone is a shallow copy that returns null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class LowestPriceModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(length = 8 
					, index = 0
					, require = false
					, serverType = "String"
					, type = SerializeType.Default)
	public  String   flightNo = "";
				
	@SerializeField(length = 2 
					, index = 1
					, require = false
					, serverType = "String"
					, type = SerializeType.Default)
	public  String   airLine = "";
				
	/**
	 * The value has a DateTime server type but is kept as an 8-character String.
	 */
	@SerializeField(length = 8 
					, index = 2
					, require = false
					, serverType = "DateTime"
					, type = SerializeType.Default)
	public  String   departDate = "";
				
	@SerializeField(length = 8 
					, index = 3
					, require = false
					, serverType = "Int32"
					, type = SerializeType.Default)
	public  int   price = 0;
				
	/**
	 * The Decimal value is kept as a String of up to 5 characters, so arithmetic on it needs
	 * parsing first.
	 */
	@SerializeField(length = 5 
					, index = 4
					, require = false
					, serverType = "Decimal"
					, type = SerializeType.Default)
	public  String   rate = "";
				
	/**
	 * The Boolean is sent in a length of 1 and defaults to false.
	 */
	@SerializeField(length = 1 
					, index = 5
					, require = false
					, serverType = "Boolean"
					, type = SerializeType.Default)
	public  boolean   isLowestInMonth = false;
				
	@Override
	public LowestPriceModel clone() {
		LowestPriceModel cloneValue = null;
		try {
			cloneValue = (LowestPriceModel)super.clone();
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public LowestPriceModel() {
		 super.realServiceCode = "10200101";

	} 
}
