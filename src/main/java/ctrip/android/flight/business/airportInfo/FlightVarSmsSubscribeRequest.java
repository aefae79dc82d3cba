/*
 * Request bean for service 12000201 that queries, adds or removes SMS subscriptions. A
 * subscription is identified by a push task key, and the subscription items are sent as a list.
 */
package ctrip.android.flight.business.airportInfo;

import ctrip.android.flight.business.flight.model.FlightVarSmsSubscribeItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightVarSmsSubscribeRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", format = "", length = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Int20, format = "", length = 0, require = true)
	public long flightVarPushTaskKey = 0l;

	/**
	 * Per the format, 0 lists the subscribed phone numbers, 1 adds a subscription and 2 deletes
	 * one. The default 0 therefore sends a query.
	 */
	@SerializeField(index = 2, serverType = "Int32", format = "0=查询已订阅的手机号列表;1=添加订阅;2=删除订阅", length = 0, require = true, type = SerializeType.Int4)
	public int operateType = 0;

	@SerializeField(index = 3, serverType = "FlightVarSmsSubscribeItem", format = "", length = 0, require = true, type = SerializeType.List)
	public ArrayList<FlightVarSmsSubscribeItemModel> flightVarSmsSubscribeItemList = new ArrayList<FlightVarSmsSubscribeItemModel>();

	public FlightVarSmsSubscribeRequest() {
		// execCommand routes this code to getFlightVarSmsSubscribe, which treats a result of 1 as
		// failure.
		super.realServiceCode = "12000201";
	}

	@Override
	public FlightVarSmsSubscribeRequest clone() {
		FlightVarSmsSubscribeRequest bean = null;
		try {
			bean = (FlightVarSmsSubscribeRequest) super.clone();
			// Only the item list needs copying beyond super.clone, because the key and operation
			// type are primitives.
			bean.flightVarSmsSubscribeItemList = BusinessListUtil.cloneList(flightVarSmsSubscribeItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
