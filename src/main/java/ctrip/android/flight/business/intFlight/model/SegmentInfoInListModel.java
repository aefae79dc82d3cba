/*
 * Carries the request parameters for one flight segment: four three-character city and airport
 * codes and a departure time String with length 8. All five fields are marked require = true,
 * unlike the optional fields of the other models here. clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航段请求参数 实体类
 */
public class SegmentInfoInListModel extends CtripBusinessBean implements Cloneable{
	public SegmentInfoInListModel() {
		// Same realServiceCode as the other list models in this package.
		super.realServiceCode = "11000101";
	}

 	/** 出发城市三字码 */
    @SerializeField(format="", index=0, length=3, require=true, serverType="String", type = SerializeType.Default)
	public String departCityCode = "";

 	/** 到达城市三字码 */
    @SerializeField(format="", index=1, length=3, require=true, serverType="String", type = SerializeType.Default)
	public String arriveCityCode = "";

 	/** 出发机场三字码 */
    @SerializeField(format="", index=2, length=3, require=true, serverType="String", type = SerializeType.Default)
	public String departAirportCode = "";

 	/** 到达机场三字码 */
    @SerializeField(format="", index=3, length=3, require=true, serverType="String", type = SerializeType.Default)
	public String arriveAirportCode = "";

 	/** 出发时间 */
    @SerializeField(format="", index=4, length=8, require=true, serverType="DateTime", type = SerializeType.Default)
	public String departDate = "";

	/**
	 * 深拷贝
	 */
	@Override
	public SegmentInfoInListModel clone() {
		SegmentInfoInListModel segmentInfoInListModel;
		try {
			// All fields are Strings, so copying the references leaves nothing that is shared and
			// changeable.
			segmentInfoInListModel = (SegmentInfoInListModel) super.clone();

		} catch (Exception e) {
            // On any exception the failure is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
            segmentInfoInListModel = null;
		}
		return segmentInfoInListModel;
	}
}
