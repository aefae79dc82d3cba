/*
 * Carries a booking check request for an international flight: service version, trip type enum,
 * product and policy IDs, package extension parameters, a GUID and the passenger list. The
 * SerializeField indexes run 0, 1, 3, 4, 5, 6, 7, skipping 2. It uses service code 11001101,
 * matching IntlFlightBookingCheckResponse, and clone reassigns the passenger list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightBookingCheckResponse;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 订票检查
 */
public class IntlFlightBookingCheckRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务版本号
	 */
	@SerializeField(index = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	/**
	 * 产品种类
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 1, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	
	/**
	 * 产品ID
	 */
	@SerializeField(index = 3, require = true, type = SerializeType.Dynamic)
	public String productID = "";

	/**
	 * 政策ID
	 */
	@SerializeField(index = 4, require = true, type = SerializeType.Dynamic)
	public String policyID = "";

	/**
	 * 打包扩展参数
	 */
	@SerializeField(index = 5, type = SerializeType.Dynamic)
	public String packageExtendParams = "";
	
	/**
	 * 全局唯一标识
	 */
	@SerializeField(index = 6, type = SerializeType.Dynamic)
	public String gUID = "";
	
	/**
	 * 乘机人列表
	 */
	@SerializeField(index = 7, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<>();

	public IntlFlightBookingCheckRequest() {
		// Every instance, and each clone of it, carries service code 11001101.
		realServiceCode = "11001101";
	}
	
	/**
	 * The trip type enum and the String IDs can be shared after Object.clone because none of them
	 * can change; only passengerList needs its own copy.
	 */
	@Override
    public IntlFlightBookingCheckRequest clone() {
        IntlFlightBookingCheckRequest bean = null;
        try {
            bean = (IntlFlightBookingCheckRequest) super.clone();
			bean.passengerList = BusinessListUtil.cloneList(passengerList);
        } catch (Exception e) {
            // A logged failure gives null when super.clone throws, or a copy that still shares
            // passengerList when cloneList throws.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
