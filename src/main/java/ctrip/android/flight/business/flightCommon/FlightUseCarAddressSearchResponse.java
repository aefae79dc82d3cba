/*
 * Holds the address search reply for service code 13006701. It carries a result code where 0 means
 * success and 1 failure, an optional message and a list of address entries. clone() copies the
 * bean through super.clone() and then reassigns the list, so that the copy does not just keep the
 * list field as super.clone() left it.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightUseCarAddressInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 接送机地址搜索返回（服务编码13006701）
 */
public class FlightUseCarAddressSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 提示内容
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMsg = "";

	/**
	 * 地址信息列表
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightUseCarAddressInformation", type = SerializeType.List)
	public ArrayList<FlightUseCarAddressInformationModel> addressList = new ArrayList<FlightUseCarAddressInformationModel>();

	public FlightUseCarAddressSearchResponse() {
		super.realServiceCode = "13006701";
	}

	@Override
	public FlightUseCarAddressSearchResponse clone() {
		FlightUseCarAddressSearchResponse cloneResponse = null;
		try {
			cloneResponse = (FlightUseCarAddressSearchResponse) super.clone();
			// The list is the only field that is not an int or a String, so it is the only one
			// reassigned here, from BusinessListUtil.cloneList applied to this.addressList.
			cloneResponse.addressList = BusinessListUtil.cloneList(this.addressList);
		} catch (Exception ex) {
			// If cloneList throws, the object from super.clone() is still returned, but it keeps
			// the list reference it got there.
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneResponse;
	}
}
