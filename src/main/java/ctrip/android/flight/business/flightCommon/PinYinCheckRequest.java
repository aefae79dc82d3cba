/*
 * Carries a batch of name entries for the pinyin check as one required list at serialized index 0.
 * The constructor stamps the service code, and clone copies the bean and gives the copy a list
 * built by BusinessListUtil.cloneList. An empty list is still a valid value here, because the
 * field starts as an empty ArrayList rather than null.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.PinYinCheckResponse;

import ctrip.android.flight.business.common.model.CheckPinYinInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
* 姓名拼音检测
**/
public class PinYinCheckRequest extends CtripBusinessBean implements Cloneable{
	/**
	* 拼音检测信息列表
	**/
	@SerializeField(format = "",index = 0,length =  0 ,require = true,serverType = "CheckPinYinInfo",type = SerializeType.List)
	public ArrayList<CheckPinYinInfoModel> checkPinYinList = new ArrayList<CheckPinYinInfoModel> ();
	
	public PinYinCheckRequest () {
		super.realServiceCode = "13007801";
	}
	
	@Override
	public PinYinCheckRequest clone() {
		PinYinCheckRequest model = null;
		try {
			model = (PinYinCheckRequest) super.clone();
			// The list is reassigned so the copy and this object do not share one list instance;
			// changing the copy's entries then leaves this request as it was.
			model.checkPinYinList = BusinessListUtil.cloneList(checkPinYinList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
