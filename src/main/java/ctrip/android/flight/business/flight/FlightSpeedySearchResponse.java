/*
 * Reply to the speedy setting lookup, holding the setting key, a setting info model, a delivery
 * info model and a passenger list. Its constructor sets the same realServiceCode as
 * FlightSpeedySearchRequest, "10500301", so the request and reply carry one code. clone first
 * copies through super.clone, then replaces each non-null nested model with its clone, then
 * reassigns the list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightSpeedySettingDeliveryInfoModel;
import ctrip.android.flight.business.flight.model.FlightSpeedySettingInfoModel;
import ctrip.android.flight.business.flight.model.FlightSpeedySettingPassengerInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightSpeedySearchResponse extends CtripBusinessBean implements Cloneable{

	/**该查询对应设置code，更新时需要返回*/
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int speedySettingKey = 0;

	/**
	 * Typed Class rather than NullableClass, yet clone still checks it and deliveryInfoModel for
	 * null before cloning.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightSpeedySettingInfo", type = SerializeType.Class)
	public FlightSpeedySettingInfoModel speedySettingInfoModel = new FlightSpeedySettingInfoModel();

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightSpeedySettingDeliveryInfo", type = SerializeType.Class)
	public FlightSpeedySettingDeliveryInfoModel deliveryInfoModel = new FlightSpeedySettingDeliveryInfoModel();

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightSpeedySettingPassengerInfo", type = SerializeType.List)
	public ArrayList<FlightSpeedySettingPassengerInfoModel> passengersList = new ArrayList<FlightSpeedySettingPassengerInfoModel>();

	public FlightSpeedySearchResponse() {
		super();
		// Matches the code in FlightSpeedySearchRequest.
		realServiceCode = "10500301";
	}

	@Override
	public FlightSpeedySearchResponse clone() {
		FlightSpeedySearchResponse ret = null;
		try
		{
			ret = (FlightSpeedySearchResponse) super.clone();
			if (speedySettingInfoModel != null)
			{
				ret.speedySettingInfoModel = speedySettingInfoModel.clone();
			}
			if (deliveryInfoModel != null)
			{
				ret.deliveryInfoModel = deliveryInfoModel.clone();
			}

		        // Reassigned with no null check, unlike the two models above. If this call throws,
		        // the copy is returned with its models already replaced.
		        ret.passengersList = BusinessListUtil.cloneList(passengersList);

		}catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
