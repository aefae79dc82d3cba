/*
 * Serializable request bean carrying a service version, device token, login state and a list of
 * last-click records. The constructor binds it to a fixed service code, and clone replaces the
 * shallow-copied list with the result of BusinessListUtil.cloneList.
 */
package ctrip.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.LastClickInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightSelfServiceEntryRequest extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Index values set the serialization order; the first three fields are required, while the
	 * list at index 3 is optional.
	 */
	@SerializeField(format="", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(format="", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String deviceToken = "";

	@SerializeField(format="", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isLoggedIn = false;

	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "LastClickInformation", type = SerializeType.List)
	public ArrayList<LastClickInformationModel> lastClickList = new ArrayList<>();
	
	
	
	public FlightSelfServiceEntryRequest() {
		super();
		// Set after super() so this value replaces whatever the base constructor leaves in
		// realServiceCode.
		this.realServiceCode = "13005701";
	}
	
	@Override
	public FlightSelfServiceEntryRequest clone(){
		FlightSelfServiceEntryRequest cloneObject = null;
		try {
			// super.clone() copies fields shallowly, so without the next line both objects would
			// share one list.
			cloneObject = (FlightSelfServiceEntryRequest)super.clone();
			cloneObject.lastClickList = BusinessListUtil.cloneList(lastClickList);

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return cloneObject;
	}
}
