/*
 * Carries the award query for a share: a service version, an activity type and a share ID. All
 * three are required and are serialized at indexes 0 to 2. clone returns a super.clone() copy, or
 * null after logging if that throws.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 领取分享拼中的礼品
**/
public class QueryAwardInfoRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	* 1=2015春运红包
	**/
	@SerializeField(format = "1=2015春运红包",index = 1,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int activityType = 0;
	/**
	 * Serialized as Int20 into a long, unlike the Int4 int fields before it.
	 */
	@SerializeField(format = "",index = 2,length =  0 ,require = true,serverType = "",type = SerializeType.Int20)
	public long shareId = 0;
	
	public QueryAwardInfoRequest () {
		super.realServiceCode = "13004701";
	}
	
	@Override
	public QueryAwardInfoRequest clone() {
		QueryAwardInfoRequest model = null;
		try {
			model = (QueryAwardInfoRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
