/*
 * Carries the share-gift request: a service version, an activity type and an order ID. They are
 * serialized in that order by SerializeField indexes 0 to 2, and each is marked require = true.
 * clone returns a copy made by super.clone(), or null after logging if that throws.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 获取拼运气分享礼品
**/
public class GetShareGiftRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	* 1=2015春运红包
	**/
	@SerializeField(format = "1=2015春运红包",index = 1,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int activityType = 0;
	/**
	 * The only long field here; it is tagged SerializeType.Int20, while the int fields use Int4.
	 */
	@SerializeField(format = "",index = 2,length =  0 ,require = true,serverType = "",type = SerializeType.Int20)
	public long orderID = 0;
	
	public GetShareGiftRequest () {
		// The matching response class sets the same code string.
		super.realServiceCode = "13004601";
	}
	
	@Override
	public GetShareGiftRequest clone() {
		GetShareGiftRequest model = null;
		try {
			model = (GetShareGiftRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
