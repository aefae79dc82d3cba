/*
 * Ties a ticketing airline's two-letter code, serialized as Code2, to a list of
 * FlightFFPInformationModel entries. clone swaps the list for a copy from
 * BusinessListUtil.cloneList so the two beans do not share one list object.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightFFPInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 每个机票公司对应的FFP频道列表
 */
public class FlightIntlAirlineInformationModel extends CtripBusinessBean implements Cloneable{
	/**出票航空公司二字代码*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String ticketingAirlineCode = "";
	/**FFP信息列表*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightFFPInformation", type = SerializeType.List)
	public ArrayList<FlightFFPInformationModel > fFPInfoList = new ArrayList<FlightFFPInformationModel>();
	
	/**
	 * Field defaults come from the initializers, so a new bean starts with an empty code and an
	 * empty list.
	 */
	public FlightIntlAirlineInformationModel() {
		super.realServiceCode = "11000802";
	}
	
	@Override
	public FlightIntlAirlineInformationModel clone() {
		FlightIntlAirlineInformationModel target = null;
		try {
			target = (FlightIntlAirlineInformationModel)super.clone();
			// If this throws after the superclass clone, the logged copy is returned with
			// fFPInfoList still shared.
			target.fFPInfoList = BusinessListUtil.cloneList(fFPInfoList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return target;
	}
}
