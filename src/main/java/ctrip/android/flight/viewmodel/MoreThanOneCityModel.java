/*
 * Carries one departure city code for multi-trip requests, and toString returns that code itself.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

/** 
 * 多程数据接口参数模型。
 * 
 * 包含多程的出发城市。
 */
public class MoreThanOneCityModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 三字码
	 */
	private String cityCode = "";

	@Override
	public String toString() {
		return cityCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * Returns null instead of throwing when the superclass clone fails, so callers must check for
	 * null.
	 */
	@Override
	public MoreThanOneCityModel clone(){
		MoreThanOneCityModel cityModel = null;
		try{
			cityModel = (MoreThanOneCityModel)super.clone();
		}catch(Exception e){
			LogUtil.d("Exception", e);
		}
		return cityModel;
	}
}
