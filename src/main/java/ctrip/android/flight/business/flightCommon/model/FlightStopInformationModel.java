/*
 * Records whether a flight has stops (isStop) and lists the stop cities. The cityList element type
 * is imported from the global.model package, not taken from the same-named class in this package.
 * Code that fills cityList must use that imported type. clone copies the flag and then reassigns
 * the list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.global.model.FlightStopCityInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 中转信息
 */

public class FlightStopInformationModel extends CtripBusinessBean implements Cloneable {

	//是否有中转信息
	@SerializeField(format = "", index = 0, length = 0, require =  false, serverType = "", type = SerializeType.Boolean)
	public boolean isStop = false;

	//中转城市
	@SerializeField(format = "", index = 1, length = 0, require =  false, serverType = "FlightStopCityInformation", type = SerializeType.List)
	public ArrayList<FlightStopCityInformationModel> cityList = new ArrayList<FlightStopCityInformationModel>();

	public FlightStopInformationModel() {
		super.realServiceCode = "13001601";
	}

	/**
	 * ret is assigned before cloneList runs. So if cloneList throws, the exception is logged and
	 * the copy is returned still holding the cityList reference left by super.clone. Only a
	 * failure in super.clone itself returns null.
	 */
	public FlightStopInformationModel clone() {
		FlightStopInformationModel ret = null;
		try {
			ret = (FlightStopInformationModel)super.clone();
			ret.cityList = BusinessListUtil.cloneList(this.cityList);
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
