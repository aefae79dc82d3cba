/*
 * Holds the reply to FlightBookingCheckRequest and shares its realServiceCode. Its fields are a
 * required result code and check number, an optional PNR, PNR time and office number, a
 * check-result code and a list of flight class results, indexed 0 to 6. clone() builds the copy
 * with super.clone() and then gives it the list that BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.model.FlightClassResultlistInforModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightBookingCheckResponse extends CtripBusinessBean implements Cloneable {

	/*
	 返回报文开始
	*/
	//0=成功;1=失败;2=无需订位
	@SerializeField(serverType = "", type = SerializeType.Int4, require = true, format = "0=成功;1=失败;2=无需订位", index = 0, length = 0)
	public int result = 0;
	
	@SerializeField(serverType = "", type = SerializeType.Dynamic, require = true, format = "", index = 1, length = 0)
	public String checkNo = "";
	
	@SerializeField(serverType = "", type = SerializeType.Dynamic, require = false, format = "", index = 2, length = 0)
	public String pNR = "";
	
	/**
	 * pNRTime is held as a String while its annotation declares SerializeType.DateTime.
	 */
	@SerializeField(serverType = "", type = SerializeType.DateTime, require = false, format = "", index = 3, length = 0)
	public String pNRTime = "";
	
	@SerializeField(serverType = "", type = SerializeType.Dynamic, require = false, format = "", index = 4, length = 0)
	public String officeNo = "";
	
	//0=通过 ;（未满仓&定位有效;满仓无结果&定位有效；;未满仓&定位无结果；;满仓无结果&定位无结果;1=满仓拦截提示用户;（满仓&不做定位检查）;2=定位失败拦截提示用户;（未满仓&定位失败）
	@SerializeField(serverType = "", type = SerializeType.Int4, require = false, format = "0=通过 ;（未满仓&定位有效;满仓无结果&定位有效；;未满仓&定位无结果；;满仓无结果&定位无结果;1=满仓拦截提示用户;（满仓&不做定位检查）;2=定位失败拦截提示用户;（未满仓&定位失败）", index = 5, length = 0)
	public int checkResult = 0;
	
	@SerializeField(serverType = "FlightClassResultlistInfor", type = SerializeType.List, require = false, format = "", index = 6, length = 0)
	public ArrayList<FlightClassResultlistInforModel> flightClassResultList = new ArrayList<FlightClassResultlistInforModel>();

	public FlightBookingCheckResponse()
	{
	super.realServiceCode = "10002102";
	}

	@Override
	public FlightBookingCheckResponse clone()
	{
		FlightBookingCheckResponse newobj = null;
		try
		{
			newobj = (FlightBookingCheckResponse)super.clone();
			// The copy's list is reassigned to the result of cloneList. If this call throws, the
			// catch logs the exception and the copy is returned with whatever list super.clone()
			// left in place.
			newobj.flightClassResultList = BusinessListUtil.cloneList(this.flightClassResultList);
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
