/*
 * Carries a cabin search request made of a flight number of length 8, a required list of flight
 * detail items, an integer flag and an extension string, indexed 0 to 3. The constructor sets the
 * realServiceCode that FlightCabinSearchResponse also uses.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightDetailItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCabinSearchRequest extends CtripBusinessBean implements Cloneable {

	/*
	 请求报文开始
	*/
	@SerializeField(serverType = "String", length = 8, type = SerializeType.Default, require = true, format = "", index = 0)
	public String flightNo = "";

	@SerializeField(serverType = "FlightDetailItem", type = SerializeType.List, require = true, format = "", index = 1, length = 0)
	public ArrayList<FlightDetailItemModel> flightDetailItemList = new ArrayList<FlightDetailItemModel>();

	@SerializeField(serverType = "Int32", length = 10, type = SerializeType.Default, require = false, format = "", index = 2)
	public int flag = 0;

	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = false, format = "", index = 3, length = 0)
	public String extension = "";

	public FlightCabinSearchRequest()
	{
	super.realServiceCode = "10401101";
	}

	@Override
	public FlightCabinSearchRequest clone()
	{
		FlightCabinSearchRequest newobj = null;
		try
		{
			newobj = (FlightCabinSearchRequest)super.clone();
			// Only the detail list needs separate handling after super.clone(); the copy gets the
			// list BusinessListUtil.cloneList returns. Any exception is logged, and null is
			// returned if super.clone() itself failed.
			newobj.flightDetailItemList = BusinessListUtil.cloneList(this.flightDetailItemList);
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
