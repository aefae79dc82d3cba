/*
 * Pairs a flight city model with a positioning flag and a selected tab index. The constructor sets
 * all three to fresh defaults: a new empty model, false and 0.
 */
package ctrip.android.flight.model.common.citylist;

import ctrip.android.flight.model.city.FlightCityModel;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

public class CityModelForFlightCityList extends CtripBusinessBean {
	private static final long serialVersionUID = 1L;
	public FlightCityModel cityModel;
	public boolean isFromPositionLocation;
	/** 当前选中的tab */
	public int selectTab;
	
	public CityModelForFlightCityList() {
		super();
		cityModel = new FlightCityModel();
		isFromPositionLocation = false;
		selectTab = 0;
	}

	@Override
	public CityModelForFlightCityList clone() {
		CityModelForFlightCityList object = null;
		try {
			object = (CityModelForFlightCityList) super.clone();
			// Gives the clone its own cityModel from cityModel.clone(), or a new empty model if
			// the source had none. If a CloneNotSupportedException occurs, it is logged and null
			// is returned.
			if (cityModel != null)
				object.cityModel = cityModel.clone();
			else
				object.cityModel = new FlightCityModel();
		} catch (CloneNotSupportedException e) {
			LogUtil.d("Exception", e);
		}
		return object;
	}
}
