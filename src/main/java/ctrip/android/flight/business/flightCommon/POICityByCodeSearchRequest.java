/*
 * Carries a city-lookup request made of a service version and a city code. Both are required and
 * are serialized at indexes 0 and 1. The city code is tagged SerializeType.Code3 rather than
 * Dynamic. clone makes a super.clone() copy, or returns null after logging any exception.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.POICityByCodeSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 根据城市代码查询城市信息
**/
public class POICityByCodeSearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	* 城市代码
	**/
	@SerializeField(format = "",index = 1,length =  0 ,require = true,serverType = "",type = SerializeType.Code3)
	public String cityCode = "";
	
	public POICityByCodeSearchRequest () {
		// The paired response class sets this same code.
		super.realServiceCode = "13005501";
	}
	
	@Override
	public POICityByCodeSearchRequest clone() {
		POICityByCodeSearchRequest model = null;
		try {
			model = (POICityByCodeSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
