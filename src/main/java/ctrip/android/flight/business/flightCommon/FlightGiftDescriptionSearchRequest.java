/*
 * Builds a gift description request from three required fields: a service version, a source type
 * (1 domestic, 2 international) and a gift ID string. Its service code matches
 * FlightGiftDescriptionSearchResponse's. clone returns a plain field copy, or null after a logged
 * failure.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 礼品说明接口
 * 
 */
public class FlightGiftDescriptionSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务端版本签名
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int serviceVersion = 0;

	/**
	 * 1=国内;2=国际
	 */
	@SerializeField(format = "1=国内;2=国际", index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int sourceType = 0;

	/**
	 * 激活重要通知ID|使用流程图ID|选座套餐ID
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	public String giftID = "";

	public FlightGiftDescriptionSearchRequest() {
		super.realServiceCode = "13003901";
	}

	@Override
	public FlightGiftDescriptionSearchRequest clone() {
		try {
			// A shallow copy is enough here because the fields are two ints and an immutable
			// String.
			return (FlightGiftDescriptionSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return null;
	}
}
