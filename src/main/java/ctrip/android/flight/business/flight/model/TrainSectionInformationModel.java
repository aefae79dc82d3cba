/*
 * Describes one train leg like TrainDetailSectionInformationModel in this package, but with eleven
 * fields at indexes 0 to 10. It drops both city codes, so the arrival city sits one index lower
 * and every later field two lower. The constructor sets the same realServiceCode, and clone is a
 * plain super.clone that logs on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.TrainInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 火车票明细
 */
public class TrainSectionInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 *排序
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int indexNo = 0;
	/**
	 * Name only; unlike the detail bean, there is no Code3 city code beside it.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departCityName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrivalCityName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departStationName = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrivalStationName = "";
	/**
	 *出发时间
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	/**
	 * Held as a string but tagged DateTime, like departDate above.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arrivalDate = "";
	/**
	 * Transfer time as an int defaulting to 0; this class does not state its unit.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int changeTime = 0;
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainTypeName = "";
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainNumber = "";
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seatName = "";

	public TrainSectionInformationModel() {
		super.realServiceCode = "10200301";
	}
	
	@Override
	public TrainSectionInformationModel clone() {
		TrainSectionInformationModel clone = null;
		try {
			// Every field is a primitive or a String, so the copy needs no follow-up cloning. If
			// an exception occurs, it is logged and null is returned.
			clone = (TrainSectionInformationModel) super.clone();
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
