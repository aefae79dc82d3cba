/*
 * Holds the reply to FlightCabinSearchRequest: a list of cabin details, an integer flag and an
 * extension string, indexed 0 to 2. The flag and extension match the request's fields of the same
 * names and types. The constructor sets the same realServiceCode as the request.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightCabinDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCabinSearchResponse extends CtripBusinessBean implements Cloneable {

	/*
	 返回报文开始
	*/
	@SerializeField(serverType = "FlightCabinDetail", type = SerializeType.List, require = false, format = "", index = 0, length = 0)
	public ArrayList<FlightCabinDetailModel> flightCabinDetailList = new ArrayList<FlightCabinDetailModel>();
	
	@SerializeField(serverType = "Int32", length = 10, type = SerializeType.Default, require = false, format = "", index = 1)
	public int flag = 0;
	
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = false, format = "", index = 2, length = 0)
	public String extension = "";

	public FlightCabinSearchResponse()
	{
	super.realServiceCode = "10401101";
	}

	@Override
	public FlightCabinSearchResponse clone()
	{
		FlightCabinSearchResponse newobj = null;
		try
		{
			newobj = (FlightCabinSearchResponse)super.clone();
			// The copy's detail list is replaced with the result of cloneList; failures are logged
			// rather than thrown.
			newobj.flightCabinDetailList = BusinessListUtil.cloneList(this.flightCabinDetailList);
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
