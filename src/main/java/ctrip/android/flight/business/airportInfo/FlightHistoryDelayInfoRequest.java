/*
 * Request bean for service 12000101 that carries a service version, a device token and a delay
 * search item model under SerializeField indexes 0 to 2.
 */
package ctrip.android.flight.business.airportInfo;

import ctrip.android.flight.business.airportInfo.model.FlightDelayInfoSearchItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightHistoryDelayInfoRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", format = "", length = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(index = 1, serverType = "String", format = "", length = 0, require = true, type = SerializeType.Dynamic)
	public String deviceToken = "";

	@SerializeField(index = 2, serverType = "FlightDelayInfoSearchItem", format = "", length = 0, require = true, type = SerializeType.NullableClass)
	public FlightDelayInfoSearchItemModel flightDelayInfoSearchModel = new FlightDelayInfoSearchItemModel();

	public FlightHistoryDelayInfoRequest() {
		// This matches case 12000101 in BusinessAirportInfo.execCommand, which routes the request
		// to getFlightHistoryDelayInfo.
		super.realServiceCode = "12000101";
	}

	@Override
	public FlightHistoryDelayInfoRequest clone() {
		FlightHistoryDelayInfoRequest bean = null;
		try {
			bean = (FlightHistoryDelayInfoRequest) super.clone();
			// The search model is cloned only when it is non-null, so a null model stays null in
			// the copy. The token needs no copy because String is immutable.
			if (flightDelayInfoSearchModel != null)
				bean.flightDelayInfoSearchModel = flightDelayInfoSearchModel.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
