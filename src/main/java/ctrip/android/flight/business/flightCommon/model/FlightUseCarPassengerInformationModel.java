/*
 * Carries the passenger details that a car-service request needs: the passenger name and the
 * passenger type as a BasicPassengerTypeEnum. The format lists 0 unknown, 1 adult, 2 child, 3
 * infant and 4 elderly. passengerType starts at the enum's NULL constant, which is none of those
 * listed values, until a caller sets it.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 乘机人信息-用车接口要求的专有信息
 */

public class FlightUseCarPassengerInformationModel extends CtripBusinessBean implements Cloneable {

	//乘客类型
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require =  false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	//乘客姓名
	@SerializeField(format = "", index = 1, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";

	public FlightUseCarPassengerInformationModel() {
		super.realServiceCode = "13006601";
	}

	/**
	 * An enum constant and a String need no rebuilding after super.clone. If it throws, the error
	 * is logged and null is returned.
	 */
	public FlightUseCarPassengerInformationModel clone() {
		FlightUseCarPassengerInformationModel ret = null;
		try {
			ret = (FlightUseCarPassengerInformationModel)super.clone();
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
