/*
 * Wraps a FlightCityModel for the flight city list, adding a flag for an entry built from
 * positioning and a selected tab index; clone copies the wrapper and gives the copy its own city
 * model.
 */
package ctrip.android.flight.model.city;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

public class CityModelForFlightCityList extends CtripBusinessBean
{
	private static final long serialVersionUID = 1L;
	public FlightCityModel cityModel = new FlightCityModel();

	//标志此城市实体为本地定位实体
	public boolean isFromPositionLocation = false;

	public int selectTab = 0;

	public CityModelForFlightCityList()
	{
	}

	@Override
	public CityModelForFlightCityList clone()
	{
		CityModelForFlightCityList cityModel = null;
		try
		{
			// super.clone copies fields shallowly, so the nested cityModel is cloned on its own; a
			// null cityModel becomes a fresh empty one. On CloneNotSupportedException the error is
			// logged and null is returned.
			cityModel = (CityModelForFlightCityList) super.clone();
			if (this.cityModel != null)
				cityModel.cityModel = this.cityModel.clone();
			else
				cityModel.cityModel = new FlightCityModel();
		}
		catch (CloneNotSupportedException e)
		{
			LogUtil.d("Exception", e);
		}
		return cityModel;
	}
}
