/*
 * Holds the share-gift reply: a result code, an error message and the received gift as a nested
 * model. Fields map to serialized positions 0 to 2 by their SerializeField index. clone copies the
 * bean and then replaces the nested gift model with that model's own clone when it is present.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.GetShareGiftInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 获取拼运气分享礼品
**/
public class GetShareGiftResponse extends CtripBusinessBean implements Cloneable{
	/**
	* 0：成功;1：失败;2：礼品已领完
	**/
	@SerializeField(format = "0：成功;1：失败;2：礼品已领完",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int result = 0;
	/**
	* 错误信息
	**/
	@SerializeField(format = "",index = 1,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String resultMessage = "";
	/**
	* 领取的礼品
	**/
	@SerializeField(format = "",index = 2,length =  0 ,require = false,serverType = "GetShareGiftInformation",type = SerializeType.NullableClass)
	public GetShareGiftInformationModel giftInfoModel = new GetShareGiftInformationModel();
	
	public GetShareGiftResponse () {
		// The same code as the request class, so the two beans pair up by this value.
		super.realServiceCode = "13004601";
	}
	
	@Override
	public GetShareGiftResponse clone() {
		GetShareGiftResponse model = null;
		try {
			model = (GetShareGiftResponse) super.clone();
			// The gift field is tagged NullableClass and can be null. In that case no nested clone
			// is attempted, and the copy keeps whatever super.clone() produced for it.
			if(giftInfoModel != null){
				model.giftInfoModel = giftInfoModel.clone();
			}
		} catch (Exception e) {
			// Only logs; model stays null if super.clone() failed, so callers must handle a null
			// return.
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
