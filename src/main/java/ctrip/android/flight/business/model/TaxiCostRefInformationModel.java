/*
 * Holds a reference taxi fare: an ID, a destination, the cost and a distance. The fields are
 * serialized by SerializeField indexes 0 to 3, not protobuf tags, and none is marked required. The
 * cost format shows a sample value such as 约55元, so cost is held as display text, not a number.
 * Clone returns a copy, or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TaxiCostRefInformationModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
- 用车价格参考ID
	 * </pre> */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "")
	public String taxiCostReferenceInfoID = "";
		
	/** <pre>
目的地
	 * </pre> */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "")
	public String destination = "";
		
	/** <pre>
参考价格
	 * </pre> */
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "约55元")
	public String cost = "";
		
	/** <pre>
距离
	 * </pre> */
	@SerializeField(index = 3, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "")
	public String distance = "";
	
	public TaxiCostRefInformationModel() {
		super();
		// Set after super() so it overrides any code the parent constructor assigned.
		realServiceCode = "12200101";
	}
	
	@Override
	public TaxiCostRefInformationModel clone() {
		TaxiCostRefInformationModel result = null;
		try {
			// Exceptions are printed and swallowed, so the method returns null when copying fails.
			result = (TaxiCostRefInformationModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
