/*
 * Builds the query for international value-added products: a required service version, a required
 * segment list and a request GUID. It is bound to service code 11001501, which
 * IntlFlightAddValueServiceSearchResponse also sets. clone gives the copy the segment list from
 * BusinessListUtil.cloneList instead of the one Object.clone would leave shared.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.model.FlightIntlAddValueSegmentSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际增值产品查询
 */


public class IntlFlightAddValueServiceSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 服务版本号
	 */
	@SerializeField(index = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	/**
	 * 航段列表
	 */
	@SerializeField(index = 1, require = true, serverType = "FlightIntlAddValueSegmentSetting", type = SerializeType.List)
	public ArrayList<FlightIntlAddValueSegmentSettingModel> segmentList = new ArrayList<>();

	/**
	 * 请求的唯一标识
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic)
	public String gUID = "";
	
	public IntlFlightAddValueServiceSearchRequest() {
		realServiceCode = "11001501";
	}
	
	/**
	 * The int and String fields need no extra work after super.clone; the segment list is the only
	 * mutable reference.
	 */
	@Override
    public IntlFlightAddValueServiceSearchRequest clone() {
        IntlFlightAddValueServiceSearchRequest bean = null;
        try {
            bean = (IntlFlightAddValueServiceSearchRequest) super.clone();
			bean.segmentList = BusinessListUtil.cloneList(segmentList);
        } catch (Exception e) {
            // A failing clone is logged and yields null, or a copy that still shares segmentList
            // if cloneList was the step that threw.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
