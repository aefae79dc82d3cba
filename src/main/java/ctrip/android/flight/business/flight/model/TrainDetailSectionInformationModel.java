/*
 * Describes one leg of a train journey: its order, its cities with their codes, stations,
 * departure and arrival times, transfer time, train type and number, and seat.
 * TrainInformationModel in this package keeps an ordered list of these and clones that list. All
 * fields are optional and serialized at indexes 0 to 12. City codes use the Code3 type while names
 * are Dynamic, and times are strings tagged DateTime.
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
public class TrainDetailSectionInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 *排序
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int indexNo = 0;
	/**
	 *出发城市名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departCityName = "";
	/**
	 *出发城市代码
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departCityCode = "";
	/**
	 *到达城市名称
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrivalCityName = "";
	/**
	 *到达城市代码
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arriveCityCode = "";
	/**
	 *始发站名称
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departStationName = "";
	/**
	 *目的站名称
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrivalStationName = "";
	/**
	 *出发时间
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	/**
	 *到达时间
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arrivalDate = "";
	/**
	 *换乘时间
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int changeTime = 0;
	/**
	 *车次类型名称
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainTypeName = "";
	/**
	 *车次号
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainNumber = "";
	/**
	 *坐席名称
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seatName = "";

	/**
	 * The constructor sets the inherited realServiceCode; TrainInformationModel and
	 * TrainSectionInformationModel in this package set the same value.
	 */
	public TrainDetailSectionInformationModel() {
		super.realServiceCode = "10200301";
	}
	
	@Override
	public TrainDetailSectionInformationModel clone() {
		TrainDetailSectionInformationModel clone = null;
		try {
			// Every field is a primitive or a String, so super.clone alone is enough. Exceptions
			// are logged through BusinessLogUtil and swallowed, which leaves the result null, so
			// callers must check it.
			clone = (TrainDetailSectionInformationModel) super.clone();
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
