/*
 * Pairs an ID type code with its ID string as a serializable bean, and both fields are marked
 * require = true. The format string gives three types: a product ID, a server-generated
 * transaction number, and a client-generated GUID that links tracking data. With its defaults of 0
 * and an empty string, a new instance matches none of those types until both fields are set.
 * clone() returns a shallow copy, or null after logging a failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *
 * ========================================================================
 * 功能描述：ID信息
 * =========================================================================
 */
public class FlightInlandMiddleIDlistModel extends CtripBusinessBean implements Cloneable {
	/**  ID类型 */
	@SerializeField(format = "1=ProductID（产品ID）;2=TransactionNo（服务跟踪号（服务端生成））;3=GUID（串联埋点数据的GUID（客户端生成））", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int iDType = 0;
	/**  ID */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String iD = "";

	public FlightInlandMiddleIDlistModel() {
	    super.realServiceCode = "10003201";
	}

    @Override
    public FlightInlandMiddleIDlistModel clone() {
        FlightInlandMiddleIDlistModel newOne = null;
        try {
            newOne = (FlightInlandMiddleIDlistModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}
