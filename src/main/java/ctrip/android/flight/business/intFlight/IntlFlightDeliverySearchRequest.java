/*
 * Requests delivery information for international tickets: service version, the ID of the city the
 * tickets are sent to, and a list of routings. The city ID uses length 10 while the version uses
 * length 4, both with serverType Int32. Service code 11000301 is shared with
 * IntlFlightDeliverySearchResponse, and clone reassigns the routing list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.intFlight.model.RoutingInDeliveryModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际派送信息查询
 */


public class IntlFlightDeliverySearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 服务版本号
	 */
	@SerializeField(index = 0, require = true, serverType = "Int32", length = 4, type = SerializeType.Default)
	public int serviceVersion = 0;
	
	/**
	 * 客票发送城市ID
	 */
	@SerializeField(index = 1, serverType = "Int32", length = 10, type = SerializeType.Default)
	public int sendTicketCityId = 0;
	
	/**
	 * 航程列表
	 */
	@SerializeField(index = 2, serverType = "RoutingInDelivery", type = SerializeType.List)
	public ArrayList<RoutingInDeliveryModel> routingList = new ArrayList<>();

	public IntlFlightDeliverySearchRequest() {
		realServiceCode = "11000301";
	}
	
	/**
	 * The two ints are copied by value by super.clone; routingList is the one reference that would
	 * otherwise be left shared.
	 */
	@Override
    public IntlFlightDeliverySearchRequest clone() {
        IntlFlightDeliverySearchRequest bean = null;
        try {
            bean = (IntlFlightDeliverySearchRequest) super.clone();
			bean.routingList = BusinessListUtil.cloneList(routingList);
        } catch (Exception e) {
            // A logged failure returns null or, if cloneList threw, a copy that still shares
            // routingList with the source.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
