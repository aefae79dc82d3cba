/*
 * Holds the award query reply: a result code, a message, an award status and a remaining-award
 * count at serialized indexes 0 to 3. It has no nested objects or lists, so clone only calls
 * super.clone() and returns null after logging if that fails.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 领取分享拼中的礼品
**/
public class QueryAwardInfoResponse extends CtripBusinessBean implements Cloneable{
	/**
	* 0：成功;1：失败
	**/
	@SerializeField(format = "0：成功;1：失败",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int result = 0;
	/**
	* 错误信息
	**/
	@SerializeField(format = "",index = 1,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String resultMessage = "";
	/**
	* 0=未登录;1=已绑定;3=已领完;4=重复领取
	**/
	@SerializeField(format = "0=未登录;1=已绑定;3=已领完;4=重复领取",index = 2,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int awardStatus = 0;
	/**
	 * A required int. Its meaning is not stated beyond its name, and nothing in this class limits
	 * its range.
	 */
	@SerializeField(format = "",index = 3,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int awardLeft = 0;
	
	public QueryAwardInfoResponse () {
		super.realServiceCode = "13004701";
	}
	
	@Override
	public QueryAwardInfoResponse clone() {
		QueryAwardInfoResponse model = null;
		try {
			model = (QueryAwardInfoResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
