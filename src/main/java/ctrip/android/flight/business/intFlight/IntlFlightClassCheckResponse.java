/*
 * Holds the cabin class check result: a boolean flag encoded with serverType Boolean and length 1,
 * and a list of FlightSearchResponseInfoModel entries. Both fall under service code 11000401,
 * which IntlFlightClassCheckRequest also uses. The list field is the only mutable reference, and
 * clone replaces it with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.intFlight.model.FlightSearchResponseInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际舱位查询
 */


public class IntlFlightClassCheckResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 返回结果
	 */
	@SerializeField(index = 0, serverType = "Boolean", length = 1, type = SerializeType.Default)
	public boolean result = false;
	
	/**
	 * 返回结果
	 */
	@SerializeField(index = 1, serverType = "FlightSearchResponseInfo", type = SerializeType.List)
	public ArrayList<FlightSearchResponseInfoModel> flightSearchResponseInfoList = new ArrayList<FlightSearchResponseInfoModel>();

	public IntlFlightClassCheckResponse() {
		realServiceCode = "11000401";
	}
	
	/**
	 * The boolean needs nothing after super.clone; only the list would otherwise stay shared with
	 * the source.
	 */
	@Override
    public IntlFlightClassCheckResponse clone() {
        IntlFlightClassCheckResponse bean = null;
        try {
            bean = (IntlFlightClassCheckResponse) super.clone();
			bean.flightSearchResponseInfoList = BusinessListUtil.cloneList(flightSearchResponseInfoList);
        } catch (Exception e) {
            // A failure in super.clone returns null; a failure in cloneList returns a copy that
            // still holds the source's list.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
