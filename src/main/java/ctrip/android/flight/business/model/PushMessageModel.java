/*
 * Holds a price, a discount rate and a departure date, all kept as Strings. They are bound only
 * through SerializeField indexes 0 to 2, with fixed lengths 16, 8 and 8, and have no protobuf
 * annotation. The discount uses format "0.#" and the date "yyyyMMdd", eight digits with the year
 * first. clone returns a copy, or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 信息标签
 */
public class PushMessageModel extends CtripBusinessBean implements Cloneable {

    /**
    *价格
    *format: ""
     */

    @SerializeField(serverType = "Decimal", type = SerializeType.Default, index = 0, require = false, format = "", length = 16)
    public String price = "";

    /**
    *折扣
    *format: "0.#"
     */

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, index = 1, require = false, format = "0.#", length = 8)
    public String discoundRate = "";

    /**
    *日期
    *format: "yyyyMMdd"
     */

    @SerializeField(serverType = "DateTime", type = SerializeType.Default, index = 2, require = false, format = "yyyyMMdd", length = 8)
    public String departDate = "";



    public PushMessageModel()
    {
    	super.realServiceCode ="10399801";
    }

	@Override
	public PushMessageModel clone()
	{
		PushMessageModel newObj = null;
		try
		{
			newObj = (PushMessageModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
