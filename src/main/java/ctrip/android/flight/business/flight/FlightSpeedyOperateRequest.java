/*
 * Builds the request for the quick-channel operate service. It holds three Int32 values (service
 * version, operate type and setting key), a settings model, a delivery model and a passenger list.
 * The constructor creates each nested model and the list, so none starts null, and fixes the
 * service code. clone copies through the superclass. It then gives the copy its own settings and
 * delivery models through their clone methods when they are not null, and replaces the passenger
 * list with the result of BusinessListUtil.cloneList.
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

/**
 * 快速通道操作请求
 * SOA接口名：10500101(FlightSpeedyOperate)
 *
 */
public class FlightSpeedyOperateRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 */
	@SerializeField(index = 0, length = 4, type = SerializeType.Default, serverType = "Int32", 
			format = "", require = true)
	public int serviceVersion;

	/**
	 * 快速通道操作类型
	 */
	@SerializeField(index = 1, length = 4, type = SerializeType.Default, serverType = "Int32", 
			format = "", require = true)
	public int operateType;

	/**
	 * 快速通道设置键
	 */
	@SerializeField(index = 2, length = 4, type = SerializeType.Default, serverType = "Int32", 
			format = "", require = true)
	public int speedySettingKey;

	/**
	 * 快速通道设置
	 */
	@SerializeField(index = 3, length = 0, type = SerializeType.Class, serverType = "FlightSpeedySettingInfo", 
			format = "", require = false)
	public FlightSpeedySettingInfoModel speedySettingInfoModel;

	/**
	 * 快速通道配送信息
	 */
	@SerializeField(index = 4, length = 0, type = SerializeType.Class, serverType = "FlightSpeedySettingDeliveryInfo", 
			format = "", require = true)
	public FlightSpeedySettingDeliveryInfoModel deliveryInfoModel;

	/**
	 * 快速通道乘机人信息
	 */
	@SerializeField(index = 5, length = 0, type = SerializeType.List, serverType = "FlightSpeedySettingPassengerInfo", 
			format = "", require = true)
	public ArrayList<FlightSpeedySettingPassengerInfoModel> passengersList;

	/**
	 * The settings model is optional on the wire, while delivery info and passengers are required,
	 * yet all three are built here.
	 */
	public FlightSpeedyOperateRequest() {
		serviceVersion = 0;
		operateType = 0;
		speedySettingKey = 0;
		speedySettingInfoModel = new FlightSpeedySettingInfoModel();
		deliveryInfoModel = new FlightSpeedySettingDeliveryInfoModel();
		passengersList = new ArrayList<FlightSpeedySettingPassengerInfoModel>();
		super.realServiceCode = "10500101";
	}

	@Override
	public FlightSpeedyOperateRequest clone() {
		FlightSpeedyOperateRequest cloneValue = null;
		try {
			cloneValue = (FlightSpeedyOperateRequest)super.clone();
			// The null checks are there because these public fields can be set to null after
			// construction. A null model is left as super.clone copied it.
			if (speedySettingInfoModel != null) {
				cloneValue.speedySettingInfoModel = speedySettingInfoModel.clone();
			}
			if (deliveryInfoModel != null) {
				cloneValue.deliveryInfoModel = deliveryInfoModel.clone();
			}
			cloneValue.passengersList = BusinessListUtil.cloneList(passengersList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// If a nested clone throws, the partly built copy is still returned after logging.
		return cloneValue;
	}
}
