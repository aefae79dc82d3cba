/*
 * Describes a request with a service version, operation type, order ID, trip type, product and
 * policy IDs, a passenger list and a GUID, annotated with indexes 0 to 7. The constructor sets
 * realServiceCode to the value FlightBookingCheckResponse also uses. clone() copies the bean
 * through super.clone() and then replaces the passenger list with the list that
 * BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.flight.model.PassengerCheckInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightBookingCheckRequest extends CtripBusinessBean implements Cloneable {

	/*
	 请求报文开始
	*/
	@SerializeField(serverType = "", type = SerializeType.Int4, require = true, format = "", index = 0, length = 0)
	public int serviceVersion = 0;

	//1=改签二期用可定性检查（6.5之后已废除）;2=填写页满仓检测;3=改签用可定性检查及自动订位（6.4）;4=改签用可定性检查，不自动订位（6.5）
	@SerializeField(serverType = "", type = SerializeType.Int4, require = true, format = "1=改签二期用可定性检查（6.5之后已废除）;2=填写页满仓检测;3=改签用可定性检查及自动订位（6.4）;4=改签用可定性检查，不自动订位（6.5）", index = 1, length = 0)
	public int operateType = 0;

	/**
	 * Order ID is a long with SerializeType.Int20, while the other numeric field types here are
	 * int with Int4.
	 */
	@SerializeField(serverType = "", type = SerializeType.Int20, require = false, format = "", index = 2, length = 0)
	public long orderID = 0;

	//1=OW=单程;2=RT=往返程;4=MT=多程
	@SerializeField(serverType = "FlightTripType", type = SerializeType.Enum, require = true, format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 3, length = 0)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	@SerializeField(serverType = "", type = SerializeType.Dynamic, require = true, format = "", index = 4, length = 0)
	public String productID = "";

	@SerializeField(serverType = "", type = SerializeType.Dynamic, require = true, format = "", index = 5, length = 0)
	public String policyID = "";

	@SerializeField(serverType = "PassengerCheckInfo", type = SerializeType.List, require = false, format = "", index = 6, length = 0)
	public ArrayList<PassengerCheckInfoModel> passengerList = new ArrayList<PassengerCheckInfoModel>();

	@SerializeField(serverType = "", type = SerializeType.Dynamic, require = false, format = "", index = 7, length = 0)
	public String gUID = "";

	public FlightBookingCheckRequest()
	{
	super.realServiceCode = "10002102";
	}

	@Override
	public FlightBookingCheckRequest clone()
	{
		FlightBookingCheckRequest newobj = null;
		try
		{
			newobj = (FlightBookingCheckRequest)super.clone();
			// The passenger list is reassigned after super.clone(), so the copy holds the list
			// that cloneList returns rather than this object's list instance. An exception from
			// either call is logged, and if super.clone() was the call that failed, null is
			// returned.
			newobj.passengerList = BusinessListUtil.cloneList(this.passengerList);
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
