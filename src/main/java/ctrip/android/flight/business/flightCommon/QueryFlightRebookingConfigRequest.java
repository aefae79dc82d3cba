/*
 * Carries the rebooking-config query: a service version, order ID, sequence, cabin subclass and a
 * query fee as a PriceType. All five are required and are serialized at indexes 0 to 4. clone only
 * calls super.clone(); no nested copy is made of rebookingQueryfee, unlike the nested models other
 * beans clone explicitly.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 查询改签配置
**/
public class QueryFlightRebookingConfigRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	* 订单ID
	**/
	@SerializeField(format = "",index = 1,length =  0 ,require = true,serverType = "",type = SerializeType.Int20)
	public long orderId = 0;
	/**
	 * A required int at index 2, sent together with orderId; its meaning is not stated here.
	 */
	@SerializeField(format = "",index = 2,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int sequence = 0;
	/**
	* 舱位
	**/
	@SerializeField(format = "",index = 3,length =  0 ,require = true,serverType = "",type = SerializeType.Dynamic)
	public String subClass = "";
	/**
	* 改签查询费用
	**/
	@SerializeField(format = "",index = 4,length =  0 ,require = true,serverType = "",type = SerializeType.Price)
	public PriceType rebookingQueryfee = new PriceType();
	
	public QueryFlightRebookingConfigRequest () {
		super.realServiceCode = "13005901";
	}
	
	@Override
	public QueryFlightRebookingConfigRequest clone() {
		QueryFlightRebookingConfigRequest model = null;
		try {
			// Returns null after logging if super.clone() throws.
			model = (QueryFlightRebookingConfigRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
