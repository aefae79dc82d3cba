/*
 * Carries one city-list entry: a city model plus a location flag and a selected tab index, and
 * makes copies of itself through clone.
 */
package ctrip.android.flight.viewmodel.citylist;

import ctrip.android.flight.model.city.FlightCityModel;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

public class CityModelForFlightCityList extends CtripBusinessBean
{
	private static final long serialVersionUID = 1L;

	/** 城市Model*/
	public FlightCityModel cityModel = new FlightCityModel();
	
	public boolean isFromPositionLocation = false;
	
	/** 选中tab的种类*/
	public int selectTab = 0;
	
	/**
	 * Copies the entry through super.clone, then replaces the copied cityModel reference with
	 * cityModel.clone(), or with a new empty model when cityModel is null. On
	 * CloneNotSupportedException it logs the exception and returns null.
	 */
	@Override
	public CityModelForFlightCityList clone() {
		CityModelForFlightCityList cloneListModel = null;
		try {
			cloneListModel = (CityModelForFlightCityList) super.clone();
			if(cityModel != null){
				cloneListModel.cityModel = cityModel.clone();
			} else{
				cloneListModel.cityModel = new FlightCityModel();
			}
		} catch (CloneNotSupportedException e) {
			LogUtil.d("Exception", e);
		}
		return cloneListModel;
	}
}
