/*
 * Holds a pass card lookup result: whether the user has a card, its name and its number. The
 * number is kept as a String of length 20 although its serverType is Int64; the 20 characters fit
 * the longest signed 64-bit value, "-" plus 19 digits.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 查询获取一卡通信息
 */
public class PassBookInfoModel extends CtripBusinessBean implements Cloneable {

	// 是否有一卡通
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasPass = false;
	// 卡名称
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String passType = "";
	// 卡编号
	@SerializeField(format = "", index = 2, length = 20, require = false, serverType = "Int64", type = SerializeType.Default)
	public String serialNumber = "";

	public PassBookInfoModel() {
		// Every new instance gets this service code.
		this.realServiceCode = "10200301";
	}

	@Override  
	 public PassBookInfoModel clone() {  
		// Null is returned if super.clone throws, after the trace is printed.
		PassBookInfoModel object = null;  
		try {  
			object = (PassBookInfoModel) super.clone();  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	    return object;
	 }
}
