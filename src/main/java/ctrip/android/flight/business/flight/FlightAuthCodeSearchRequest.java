/*
 * Request bean for service 10001701, the same code its paired FlightAuthCodeSearchResponse sets.
 * It carries a service version, an order id and two nested check-in models. clone deep-copies each
 * nested model through that model's own clone, skipping any that is null.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightAuthCodeSearchRequest extends CtripBusinessBean implements
	Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	 * A long serialized as Int20. It is not required, so 0 is sent when no order is set.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int20)
	public long orderID = 0;
	/**
	 * Marked required but typed NullableClass. Both nested models start as fresh objects, so they
	 * are null only if a caller assigns null.
	 */
	@SerializeField(index = 2, length = 0, require = true, serverType = "FlightCheckInSubmitInformation", type = SerializeType.NullableClass)
	public FlightCheckInSubmitInformationModel flightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();
	@SerializeField(index = 3, length = 0, require = true, serverType = "FlightCheckInSubmitPassengerInformation", type = SerializeType.NullableClass)
	public FlightCheckInSubmitPassengerInformationModel passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();
	public FlightAuthCodeSearchRequest() {
		super.realServiceCode = "10001701";
	}
	public FlightAuthCodeSearchRequest clone() {
		FlightAuthCodeSearchRequest newModel = null;
		try {
			newModel = (FlightAuthCodeSearchRequest) super.clone();
			// When a nested model is null, the copy keeps the null that super.clone copied,
			// instead of calling clone on null.
			if (this.flightCheckInSubmitInfoModel != null) {
				newModel.flightCheckInSubmitInfoModel = this.flightCheckInSubmitInfoModel
					.clone();
			}
			if (this.passengerInfoModel != null) {
				newModel.passengerInfoModel = this.passengerInfoModel.clone();
			}
		} catch (Exception e) {
			// If a nested clone throws after super.clone succeeded, the partly built newModel is
			// returned, not null. Any nested reference not yet replaced is then still shared with
			// the original.
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
