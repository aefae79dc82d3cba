/*
 * Holds the reply to a payment-way change call: a result code, two text fields, a risk flag and a
 * GUID. The serializer fills them in SerializeField index order 0 to 4. The constructor sets the
 * service code that the base bean carries, and clone returns a field-for-field copy.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChangePaymentWayResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0：成功;1：失败（修改超时|调用服务失败）
	 */
	@SerializeField(format = "0：成功;1：失败（修改超时|调用服务失败）", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int result = 0;

	/**
	 * Required text at index 1, defaulting to an empty string rather than null.
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	public String resultMessage = "";

	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	public String resultValue = "";

	/**
	 * 风控标签
	 */
	@SerializeField(format = "1=需要风控", index = 3, length = 0, serverType = "", type = SerializeType.Int20, require = false)
	public long flag = 0L;

	@SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	public String gUID = "";

	public FlightChangePaymentWayResponse() {
		super.realServiceCode = "13001701";
	}

	@Override
	public FlightChangePaymentWayResponse clone() {
		try {
			return (FlightChangePaymentWayResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Reached only when the cast or super.clone throws, so callers must expect a null copy.
		return null;
	}
}
