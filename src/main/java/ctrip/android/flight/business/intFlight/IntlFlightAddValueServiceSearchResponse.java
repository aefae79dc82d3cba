/*
 * Holds the list of value-added services returned under service code 11001501, the same code the
 * matching search request uses. Its single list field is serialized at index 0 with no require
 * flag and starts empty. clone swaps in a list from BusinessListUtil.cloneList so the copy does
 * not keep the source's list object.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.model.IntlFlightAddValueInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际增值产品查询
 */


public class IntlFlightAddValueServiceSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 增值服务列表
	 */
	@SerializeField(index = 0, serverType = "IntlFlightAddValueInformation", type = SerializeType.List)
	public ArrayList<IntlFlightAddValueInformationModel> addValueList = new ArrayList<>();
	
	public IntlFlightAddValueServiceSearchResponse() {
		realServiceCode = "11001501";
	}
	
	/**
	 * The list is the only field, so reassigning it after super.clone covers all the state that
	 * Object.clone would leave shared.
	 */
	@Override
    public IntlFlightAddValueServiceSearchResponse clone() {
        IntlFlightAddValueServiceSearchResponse bean = null;
        try {
            bean = (IntlFlightAddValueServiceSearchResponse) super.clone();
			bean.addValueList = BusinessListUtil.cloneList(addValueList);
        } catch (Exception e) {
            // On an exception the method logs it and returns either null or a copy whose list was
            // not replaced.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
