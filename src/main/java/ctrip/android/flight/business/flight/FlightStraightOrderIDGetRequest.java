/*
 * Request for an order id for a straight booking. It carries the member id, trip type, total
 * price, ticket delivery city, an extension string, and two required lists: flight info and
 * passengers. The constructor sets the same realServiceCode that FlightStraightOrderIDGetResponse
 * uses, "10200201". clone calls super.clone and then reassigns both lists from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightStraightInfoModel;
import ctrip.android.flight.business.flight.model.FlightStraightPassengerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightStraightOrderIDGetRequest extends CtripBusinessBean implements Cloneable{

	/**SOA 服务版本号，以下httpjson代码中暂写1(传设置值)*/
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;

	/**会员ID*/
	@SerializeField(format = "", index = 1, length = 20, require = true, serverType = "String", type = SerializeType.Default)
	public String userID = "";

	/**航程类型 1=单程;2=往返;3=联运*/
	@SerializeField(format = "", index = 2, length = 1, require = true, serverType = "String", type = SerializeType.Default)
	public String tripType = "";

	/**航程总价格(和元素上的金额完全保持一致)*/
	@SerializeField(format = "", index = 3, length = 8, require = true, serverType = "Double", type = SerializeType.Default)
	public PriceType totalAmount = new PriceType();

	/**送票城市*/
	@SerializeField(format = "", index = 4, length = 3, require = true, serverType = "String", type = SerializeType.Default)
	public String sendTicketCity = "";

	// Ext'+TripIndex+'_ShoppingKey'
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extention = "";

	/**
	 * Both lists are marked require = true and start as empty lists, not null.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightStraightInfo", type = SerializeType.List)
	public ArrayList<FlightStraightInfoModel> straightFlightInfoList = new ArrayList<FlightStraightInfoModel>();

	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "FlightStraightPassenger", type = SerializeType.List)
	public ArrayList<FlightStraightPassengerModel> straightPassengerList = new ArrayList<FlightStraightPassengerModel>();

	public FlightStraightOrderIDGetRequest() {
		super();
		// Shared with FlightStraightOrderIDGetResponse.
		realServiceCode = "10200201";
	}

	@Override
	public FlightStraightOrderIDGetRequest clone() {
		FlightStraightOrderIDGetRequest ret = null;
		try
		{
			ret = (FlightStraightOrderIDGetRequest) super.clone();
			
		        // The two lists are reassigned in order. If the first call throws, the second is
		        // skipped, the exception is logged, and the partly built copy is returned.
		        ret.straightFlightInfoList = BusinessListUtil.cloneList(straightFlightInfoList);

		        ret.straightPassengerList = BusinessListUtil.cloneList(straightPassengerList);

		}catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
