/*
 * Carries one passenger's seat-selection state: the name, a status code, the chosen seat and the
 * channel used to choose it. seatStatus uses 1 for waiting to choose and 2 for already chosen.
 * bookSeatSource uses 1 for mobile and 2 for other. Both default to 0, which matches neither
 * listed value until the field is filled. seatNumber is optional and defaults to an empty string.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 乘机人座位实体
 */
public class FlightPassengerSeatModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 乘客姓名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";
	/**
	 * 选座状态
	 * 1：待选座乘客 2：已选坐乘客
	 */
	@SerializeField(
			format = "1:待选座乘客 2：已选坐乘客",
			index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int seatStatus = 0;
	/**
	 * 选坐的座位
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String seatNumber = "";
	/**
	 * 选坐来源
	 * 1：手机 2：其他
	 */
	@SerializeField(
			format = "1:Mobile;2:Other",
			index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int bookSeatSource = 0;

	/**
	 * Only sets the inherited realServiceCode; every field keeps its initializer.
	 */
	public FlightPassengerSeatModel() {
		realServiceCode = "10200301";
	}

	/**
	 * Returns the result of super.clone(), or null after printing the stack trace if cloning
	 * throws.
	 */
	@Override
	public FlightPassengerSeatModel clone() {
		FlightPassengerSeatModel result = null;
		try {
			result = (FlightPassengerSeatModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
