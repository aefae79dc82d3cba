/*
 * Holds one page of detail results for service code 10200501: an fioData string, a list of
 * FlightVarDetailItemModel entries and a token for the next page, all optional for serialization.
 * The constructor empties fioData and the list, while nextPageToken gets its empty default from
 * its own initializer. Clone swaps in the list from BusinessListUtil.cloneList and returns null
 * after logging on failure.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class VarDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
	public String			fioData;
	/**
	 * Unlike the other item models in these files, this item type comes from
	 * ctrip.business.flight.model rather than this module's model package.
	 */
	@SerializeField(index = 1, type = SerializeType.List, serverType = "FlightVarDetailItem", length = 0, require = false, format = "")
	public ArrayList<FlightVarDetailItemModel>			flightVarDetailItemList;
	/** 下一页的标记，没有下一页时为空 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
	public String			nextPageToken = "";
	public VarDetailSearchResponse() {
		realServiceCode = "10200501";
		fioData = "";
		flightVarDetailItemList = new ArrayList<FlightVarDetailItemModel>();
	};

	@Override
	public VarDetailSearchResponse clone() {
		VarDetailSearchResponse ret = null;
		try {
			ret = (VarDetailSearchResponse) super.clone();
			// Only the list field is replaced here; the string fields stay as super.clone() left
			// them.
			ret.flightVarDetailItemList = BusinessListUtil.cloneList(flightVarDetailItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
