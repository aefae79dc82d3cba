/*
 * Holds one row of the cabin-class result list: which segment it belongs to, the remaining seat
 * count and a message. Unlike the class-detail model, segmentNo 0 here is a listed value meaning
 * unknown (one-way), so the default is a valid code.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 舱等列表
 */
public class FlightClassResultlistInforModel extends CtripBusinessBean
		implements Cloneable {

	/** 去程、返程 */
	@SerializeField(format = "0=未知（单程）;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;

	/** 剩余座位数 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int seatCount = 0;

	/** 返回消息 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String message = "";

	public FlightClassResultlistInforModel() {
		super();
		super.realServiceCode = "10002102";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightClassResultlistInforModel clone() {
		FlightClassResultlistInforModel model = null;
		try {
			model = (FlightClassResultlistInforModel) super.clone();
		} catch (Exception e) {
			// Exceptions are logged and swallowed, so this method returns null rather than
			// throwing.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
