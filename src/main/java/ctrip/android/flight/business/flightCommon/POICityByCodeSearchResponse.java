/*
 * Holds the city-lookup reply: a result code, a record count and one nested city model, at
 * serialized indexes 0 to 2. None of these fields is marked required. clone copies the bean and,
 * when the nested city model exists, swaps in a clone of it, so edits to the copy's city model
 * leave this object's untouched.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightPOICityByCityCodeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 根据城市代码查询城市信息
**/
public class POICityByCodeSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	* 0=成功;1=失败
	**/
	@SerializeField(format = "0=成功;1=失败",index = 0,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int result = 0;
	/**
	* 返回结果数
	**/
	@SerializeField(format = "返回结果数",index = 1,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int recordCount = 0;
	/**
	* 城市信息
	**/
	@SerializeField(format = "",index = 2,length =  0 ,require = false,serverType = "FlightPOICityByCityCodeInformation",type = SerializeType.NullableClass)
	public FlightPOICityByCityCodeInformationModel cityInfoModel = new FlightPOICityByCityCodeInformationModel();
	
	public POICityByCodeSearchResponse () {
		// This matches the code set by the request class.
		super.realServiceCode = "13005501";
	}
	
	@Override
	public POICityByCodeSearchResponse clone() {
		POICityByCodeSearchResponse model = null;
		try {
			model = (POICityByCodeSearchResponse) super.clone();
			// Guarded because the field is NullableClass. When it is null, the copy's field is
			// left as super.clone() set it, and cityInfoModel.clone() is not called on a null
			// reference.
			if(cityInfoModel != null){
				model.cityInfoModel = cityInfoModel.clone();
			}
		} catch (Exception e) {
			// On failure the exception is only logged, and null or a partly built copy is
			// returned.
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
