/*
 * Records whether a flight stops and lists its stop cities, using service code 10400202 and a
 * clone that gives the copy its own list. The list's element type is the class imported from the
 * inland.model package, because a single-type import takes precedence over the same-named class in
 * this package.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandStopCityInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票实体信息-经停信息</br>
 */
public class FlightInlandStopInformationModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * <B>是否经停</B>
	 * <P>
	 * 默认false
	 */
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isStop = false;
	/**
	 * <B>经停城市信息</B>
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "FlightInlandStopCityInformation", type = SerializeType.List)
	public ArrayList<FlightInlandStopCityInformationModel> cityList = new ArrayList<FlightInlandStopCityInformationModel>();

	public FlightInlandStopInformationModel() {
		this.realServiceCode = "10400202";
	}
	

	@Override
	public FlightInlandStopInformationModel clone() {
		FlightInlandStopInformationModel newModel = null;
		try {
			newModel = (FlightInlandStopInformationModel) super.clone();
			// Gives the copy its own ArrayList, so adding or removing stop cities on one model
			// leaves the other model's list unchanged; on failure the exception is logged and null
			// is returned.
			newModel.cityList = BusinessListUtil.cloneList(cityList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
