/*
 * Holds the pinyin-check reply: an overall result code, an error message and a required list of
 * per-entry results, at serialized indexes 0 to 2. The result code tells whether every entry, none
 * or only some passed, so callers read it together with checkResultList to find the failing names.
 * clone gives the copy its own result list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.PinYinCheckRequest;

import ctrip.android.flight.business.common.model.CheckResultInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
* 姓名拼音检测
**/
public class PinYinCheckResponse extends CtripBusinessBean implements Cloneable{
	/**
	* 0=服务成功，全是拼音;1=服务失败，出错;3=服务成功，全不是拼音;4=服务成功，部分不是拼音
	**/
	@SerializeField(format = "0=服务成功，全是拼音;1=服务失败，出错;3=服务成功，全不是拼音;4=服务成功，部分不是拼音",index = 0,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int result = 0;
	/**
	* 错误信息
	**/
	@SerializeField(format = "",index = 1,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String resultMessage = "";
	/**
	* 拼音信息结果列表
	**/
	@SerializeField(format = "",index = 2,length =  0 ,require = true,serverType = "CheckResultInfo",type = SerializeType.List)
	public ArrayList<CheckResultInfoModel> checkResultList = new ArrayList<CheckResultInfoModel> ();
	
	public PinYinCheckResponse () {
		// This is the same code the request class sets.
		super.realServiceCode = "13007801";
	}
	
	@Override
	public PinYinCheckResponse clone() {
		PinYinCheckResponse model = null;
		try {
			model = (PinYinCheckResponse) super.clone();
			// Replaced so that changes to the copy's result list do not reach the original
			// response.
			model.checkResultList = BusinessListUtil.cloneList(checkResultList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
