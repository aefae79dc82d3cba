/*
 * Assembles a paged order-list query under service code 10200701 from four required values: a
 * version, a flag, an order-status filter and a page number. Every field starts at 0. Clone
 * returns a field copy, or null after logging if super.clone() throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class OrderListSearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int				serviceVersion;
	@SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 10, require = true, format = "")
	public int				flag;
	/**
	 * The declared format maps each status to a distinct power of two from 1 to 128, for example
	 * 64 for completed and 8 for fully refunded; the constructor's default of 0 matches none of
	 * them.
	 */
	@SerializeField(format = "1:未提交；;2:未处理；;4:处理中；;8:全部退票；;16:已取消；;32:部分退票；;64:已成交；;128:未出行；", index = 2, type = SerializeType.Default, serverType = "Int32", length = 4, require = true)
	public int				orderStatus;
	@SerializeField(index = 3, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int				pageNumber;
	public OrderListSearchRequest() {
		realServiceCode = "10200701";
		serviceVersion = 0;
		flag = 0;
		orderStatus = 0;
		pageNumber = 0;
	};

	@Override
	public OrderListSearchRequest clone() {
		OrderListSearchRequest ret = null;
		try {
			ret = (OrderListSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
