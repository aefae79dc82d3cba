/*
 * Response bean for service code 13015501, paired with FlightCarHistoryAddressSearchRequest.
 * result is 0 on success and 1 on failure, resultMsg holds the failure text, and addressList holds
 * the returned address entries. Each protobuf tag is its SerializeField index plus one. clone
 * copies the bean, then gives the copy the list returned by BusinessListUtil.cloneList in place of
 * the addressList reference that super.clone produced.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightUseCarHistoryAddressInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarHistoryAddressSearchResponse extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int result = 0;

	/**
	 * result为1时对应错误信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String resultMsg = "";

	/**
	 * 返回的历史地址相关信息获取
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightUseCarHistoryAddressInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightUseCarHistoryAddressInformationModel> addressList = new ArrayList<FlightUseCarHistoryAddressInformationModel>();

	public FlightCarHistoryAddressSearchResponse() {
		super.realServiceCode = "13015501";
	}

	/**
	 * The String and int need no extra step; only the mutable list is replaced after super.clone.
	 */
	@Override
	public FlightCarHistoryAddressSearchResponse clone() {
		FlightCarHistoryAddressSearchResponse o = null;
		try {
			o = (FlightCarHistoryAddressSearchResponse) super.clone();
			// If a list field is added to this class, it needs a matching line here, or the copy
			// keeps whatever reference super.clone gave it.
			o.addressList = BusinessListUtil.cloneList(addressList);
		} catch (Exception e) {
			// Exceptions are printed, not rethrown. If super.clone itself fails, o is still null,
			// and null is returned.
			e.printStackTrace();
		}
		return o;
	}

}
