/*
 * Carries one leg of a recommended theme itinerary: its sequence number, three-letter departure
 * and arrival city codes, and a departure date held as a string. All four fields are marked
 * required, so the empty-string defaults should be replaced before the bean is serialized. clone
 * is a shallow copy, which is enough because every field is an int or a String.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandRecommendThemeSegmentInformationModel extends CtripBusinessBean implements Cloneable {
    // 行程番号
    @SerializeField(type = SerializeType.Int4, index = 0, require = true)
    public int segmentNo = 0;
    // 出发城市Code
    @SerializeField(type = SerializeType.Code3, index = 1, require = true)
    public String departCityCode = "";
    // 到达城市Code
    @SerializeField(type = SerializeType.Code3, index = 2, require = true)
    public String arriveCityCode = "";
    // 出发日期
    @SerializeField(type = SerializeType.Date, index = 3, require = true)
    public String departDate = "";
    
    /**
     * 初始化变量
     */
    public FlightInlandRecommendThemeSegmentInformationModel() {
        super.realServiceCode = "13005601";
    }

    @Override
    public FlightInlandRecommendThemeSegmentInformationModel clone() {
        FlightInlandRecommendThemeSegmentInformationModel newObj = null;
        try {
            // If super.clone throws, the exception is logged and null is returned instead of a
            // copy.
            newObj = (FlightInlandRecommendThemeSegmentInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
