/*
 * Queries international cabin classes using three int fields: service version, shopping result
 * index and policy index. All three are serialized with serverType Int32 and length 4 under
 * SerializeType.Default, rather than the Int4 type used elsewhere. It uses service code 11000401,
 * as IntlFlightClassCheckResponse does.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际舱位查询
 */


public class IntlFlightClassCheckRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 接口版本号
	 */
	@SerializeField(index = 0, require = true, serverType = "Int32", length = 4, type = SerializeType.Default)
	public int serviceVersion = 0;
	
	/**
	 * 查询结果序号
	 */
	@SerializeField(index = 1, serverType = "Int32", length = 4, type = SerializeType.Default)
	public int shoppingIndex = 0;
	
	/**
	 * 政策序号
	 */
	@SerializeField(index = 2, serverType = "Int32", length = 4, type = SerializeType.Default)
	public int policyIndex = 0;
	
	public IntlFlightClassCheckRequest() {
		realServiceCode = "11000401";
	}
	
	/**
	 * The three ints are copied by value, so super.clone alone yields a fully separate request.
	 */
	@Override
    public IntlFlightClassCheckRequest clone() {
        IntlFlightClassCheckRequest bean = null;
        try {
            bean = (IntlFlightClassCheckRequest) super.clone();
        } catch (Exception e) {
            // On an exception the log entry is the only trace, and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
