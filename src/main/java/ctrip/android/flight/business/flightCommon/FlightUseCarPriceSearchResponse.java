/*
 * Holds the price search reply for service code 13006601. It carries a result code (0 success, 1
 * failure), an optional error message and a nullable query-result model. clone() copies the bean
 * and gives the copy its own clone of the nested model when one is present.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightCarQueryResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 接送机价格接口搜索返回（服务编码13006601）
 */
public class FlightUseCarPriceSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 错误信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMsg = "";

	/**
	 * 查询结果信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightCarQueryResultInformation", type = SerializeType.NullableClass)
	public FlightCarQueryResultInformationModel queryResultModel = new FlightCarQueryResultInformationModel();

	public FlightUseCarPriceSearchResponse() {
		super.realServiceCode = "13006601";
	}

	@Override
	public FlightUseCarPriceSearchResponse clone() {
		FlightUseCarPriceSearchResponse cloneResponse = null;
		try {
			cloneResponse = (FlightUseCarPriceSearchResponse) super.clone();
			// The model is typed NullableClass and may be null. The check skips cloning in that
			// case and leaves the copy with whatever super.clone() set for this field.
			if (this.queryResultModel != null) {
				cloneResponse.queryResultModel = this.queryResultModel.clone();
			}
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneResponse;
	}
}
