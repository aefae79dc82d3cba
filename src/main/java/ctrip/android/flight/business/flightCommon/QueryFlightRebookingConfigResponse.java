/*
 * Holds the rebooking-config reply: a result code and message, a numeric config ID, a string
 * config ID to validate, a reimbursement type and a rebooking mode, at serialized indexes 0 to 5.
 * rebookMode tells the caller whether to go through payment (1) or submit directly (2). clone only
 * calls super.clone() because every field is a primitive or string.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 查询改签配置
**/
public class QueryFlightRebookingConfigResponse extends CtripBusinessBean implements Cloneable{
	/**
	* 0：成功;1：失败
	**/
	@SerializeField(format = "0：成功;1：失败",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int result = 0;
	/**
	 * Marked require = false, while the other five fields are required, so an empty message is
	 * valid.
	 */
	@SerializeField(format = "",index = 1,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String resultMessage = "";
	/**
	* 改签费配置ID
	**/
	@SerializeField(format = "",index = 2,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int configID = 0;
	/**
	* 校验配置id
	**/
	@SerializeField(format = "",index = 3,length =  0 ,require = true,serverType = "",type = SerializeType.Dynamic)
	public String validConfigId = "";
	/**
	* 1=行程单;2=发票;3=无需凭证
	**/
	@SerializeField(format = "1=行程单;2=发票;3=无需凭证",index = 4,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int reimbursementType = 0;
	/**
	* 1=改签支付;2=直接提交改签（不走支付）
	**/
	@SerializeField(format = "1=改签支付;2=直接提交改签（不走支付）",index = 5,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int rebookMode = 0;
	
	public QueryFlightRebookingConfigResponse () {
		super.realServiceCode = "13005901";
	}
	
	@Override
	public QueryFlightRebookingConfigResponse clone() {
		QueryFlightRebookingConfigResponse model = null;
		try {
			// If super.clone() throws, the exception is logged and null is returned.
			model = (QueryFlightRebookingConfigResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
