/*
 * Says whether a flight stops on the way and lists its stop entries, each a stop-city model. The
 * list starts empty rather than null, and clone copies the flag and then gives the copy a list
 * from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleStopCityInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 是否经停和经停城市信息
 */
public class FlightInlandMiddleStopInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isStop = false;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandMiddleStopCityInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleStopCityInformationModel> cityList = new ArrayList<FlightInlandMiddleStopCityInformationModel>();

	public FlightInlandMiddleStopInformationModel() {
		realServiceCode = "10003201";
	}

	@SuppressWarnings("unchecked")
	@Override
	public FlightInlandMiddleStopInformationModel clone() {
		FlightInlandMiddleStopInformationModel o = null;
		try {
			o = (FlightInlandMiddleStopInformationModel) super.clone();
			// super.clone copies only the list reference, so without this step the copy and the
			// original would share one list. If this call throws, the copy made above is still
			// returned with that shared reference.
			o.cityList = BusinessListUtil.cloneList(cityList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}
}
