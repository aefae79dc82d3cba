/*
 * Holds a push message's price, discount rate and departure date as Strings, mapped only to the
 * SerializeField format. The date uses the yyyyMMdd pattern: 4 year digits, 2 month digits and 2
 * day digits, which matches its length of 8.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Push消息
 */
public class PushMessageModel extends CtripBusinessBean implements Cloneable {

	// 价格
	@SerializeField(format = "", index = 0, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String price = "";

	// 折扣率
	@SerializeField(format = "0.#", index = 1, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String discoundRate = "";

	// 出发日期
	@SerializeField(format = "yyyyMMdd", index = 2, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String departDate = "";

	public PushMessageModel() {
		// Every instance gets this service code at construction.
		this.realServiceCode = "10399801";
	}

	@Override  
	 public PushMessageModel clone() {  
		// If super.clone throws, the trace is printed and null is returned.
		PushMessageModel object = null;  
		try {  
			object = (PushMessageModel) super.clone();  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	    return object;
	 }
}
