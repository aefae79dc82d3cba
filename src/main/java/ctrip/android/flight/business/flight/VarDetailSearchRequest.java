/*
 * Builds the detail query under service code 10200501, shared with VarDetailSearchResponse: a
 * required version, a required list of FlightVarSearchItemModel items, an optional device token
 * and an optional sub-business type. The constructor starts the list empty and sets each scalar to
 * 0 or an empty string. Clone gives the copy the list returned by BusinessListUtil.cloneList, and
 * it yields null after logging on any exception.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightVarSearchItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class VarDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int				serviceVersion;
	@SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
	public String			deviceToken;	
	/**
	 * Marked required; the constructor supplies an empty list, so the field is non-null before any
	 * items are added.
	 */
	@SerializeField(index = 2, type = SerializeType.List, serverType = "FlightVarSearchItem", length = 0, require = true, format = "")
	public ArrayList<FlightVarSearchItemModel>			flightVarSearchItemList;
	/**
	 * Declared with server type Int32 and length 10; it stays 0 when the caller sets nothing.
	 */
	@SerializeField(index = 3, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
	public int				subBusinessType;
	public VarDetailSearchRequest() {
		realServiceCode = "10200501";
		serviceVersion = 0;
		deviceToken = "";
		flightVarSearchItemList = new ArrayList<FlightVarSearchItemModel>();
		subBusinessType = 0;
	};

	@Override
	public VarDetailSearchRequest clone() {
		// Null is the failure result, so callers must check it before use.
		VarDetailSearchRequest ret = null;
		try {
			ret = (VarDetailSearchRequest) super.clone();
			ret.flightVarSearchItemList = BusinessListUtil.cloneList(flightVarSearchItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
