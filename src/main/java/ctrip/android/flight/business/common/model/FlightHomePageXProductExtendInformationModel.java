/*
 * A typed extension entry for the home-page X product, where extendType says how to read
 * extendContent. Per the format, 1 carries a server-supplied parameter string for requesting the X
 * product flight list, 2 carries a tips text (several are allowed), and 3 carries a tips display
 * delay in milliseconds, shown as 50ms.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightHomePageXProductExtendInformationModel extends
		CtripBusinessBean implements Cloneable {

	/**1=请求X产品航班列表信息需要的参数串（服务端下发，例如休息室对应的可补丁的X产品类型，订单号列表等）
	2=X产品的Tips文案（可支持多个）
	3=Tips展示延后时间控制（毫秒）
	 */
	@SerializeField(format = "1=请求X产品航班列表信息需要的参数串（服务端下发，例如休息室对应的可补丁的X产品类型，订单号列表等）;2=X产品的Tips文案（可支持多个）;3=Tips展示延后时间控制（毫秒）", length = 0, require = false, serverType = "", index = 0, type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int extendType = 0;

	/**参数串
	Tips文案（例如：立减100，省80%等）
	50ms
	 */
	@SerializeField(format = "1=参数串;2=Tips文案（例如：立减100，省80%等）;3=50ms", length = 0, require = false, serverType = "", index = 1, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String extendContent = "";

	/**
	 * Shares its realServiceCode value with FlightHomePageXProductExtentInformationModel.
	 */
	public FlightHomePageXProductExtendInformationModel() {
		super.realServiceCode = "13013501";
	}

	/**
	 * Any exception from super.clone() is printed and null is returned, so callers must check the
	 * result.
	 */
	@Override
	public FlightHomePageXProductExtendInformationModel clone() {
		FlightHomePageXProductExtendInformationModel model = null;
		try {
			model = (FlightHomePageXProductExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
