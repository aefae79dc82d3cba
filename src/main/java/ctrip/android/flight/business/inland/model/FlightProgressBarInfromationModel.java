/*
 * One step of a progress bar: a title key, a status of 1 (done) or 2 (expected), and a time
 * serialized as SerializeType.DateTime but held as a String. The status defaults to 0, which is
 * outside the two listed values, and every field is optional.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 航段进度条实体
 */
public class FlightProgressBarInfromationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 航段描述键值
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String title = "";
	/**
	 * 航段状态
	 * 1=完成;2=预计
	 */
	@SerializeField(
			format = "1=完成;2=预计",
			index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int status = 0;
	/**
	 * 进度时间
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String progressTime = "";

	/**
	 * Sets the shared order-detail realServiceCode and nothing else.
	 */
	public FlightProgressBarInfromationModel() {
		realServiceCode = "10200301";
	}

	/**
	 * Returns a copy from super.clone(), or null if that call throws.
	 */
	@Override
	public FlightProgressBarInfromationModel clone() {
		FlightProgressBarInfromationModel result = null;
		try {
			result = (FlightProgressBarInfromationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
