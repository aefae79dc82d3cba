/*
 * Response bean for service 12000201 that holds a result code and message, whether the maximum
 * subscription count is reached, that maximum, the push task key and the current subscription
 * items. BusinessAirportInfo.getFlightVarSmsSubscribe checks result and turns a value of 1 into
 * error 10001 carrying resultMessage. clone makes a shallow copy and then replaces only the item
 * list.
 */
package ctrip.android.flight.business.airportInfo;

import ctrip.business.CtripBusinessBean;
import ctrip.android.flight.business.airportInfo.model.SmsSubscribeItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightVarSmsSubscribeResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * The dispatcher turns only 1 into a failure, so other nonzero values arrive with the response
	 * state left as the server call set it.
	 */
	@SerializeField(index = 0, serverType = "Int32", format = "0：成功;1：失败", length = 0, require = true, type = SerializeType.Int4)
	public int result = 0;

	@SerializeField(index = 1, serverType = "String", require = false, format = "", length = 0, type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(index = 2, serverType = "Boolean", type = SerializeType.Boolean, format = "", length = 0, require = true)
	public boolean isReachMaxCount = false;

	@SerializeField(index = 3, serverType = "Int32", format = "", length = 0, require = true, type = SerializeType.Int4)
	public int maxCount = 0;

	@SerializeField(index = 4, serverType = "Int32", type = SerializeType.Int20, format = "", length = 0, require = true)
	public long flightVarPushTaskKey = 0l;

	@SerializeField(index = 5, serverType = "SmsSubscribeItem", format = "", length = 0, require = true, type = SerializeType.List)
	public ArrayList<SmsSubscribeItemModel> smsSubscribeItemList = new ArrayList<SmsSubscribeItemModel>();

	public FlightVarSmsSubscribeResponse() {
		super.realServiceCode = "12000201";
	}

	@Override
	public FlightVarSmsSubscribeResponse clone() {
		FlightVarSmsSubscribeResponse bean = null;
		try {
			bean = (FlightVarSmsSubscribeResponse) super.clone();
			// This replaces the list reference that super.clone shares. On an exception, the log
			// call runs and either null or a partly copied bean is returned.
			bean.smsSubscribeItemList = BusinessListUtil.cloneList(smsSubscribeItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
