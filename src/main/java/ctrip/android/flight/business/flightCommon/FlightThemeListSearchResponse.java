/*
 * Response bean for the flight theme list query, holding result (0 for success, 1 for failure),
 * recordCount and themesInforList of domestic theme entries. The constructor sets service code
 * 13005601, matching the request bean. clone takes the superclass copy and reassigns
 * themesInforList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightInlandThemeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票查询主题列表
 *
 */
public class FlightThemeListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0=成功;1=失败
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * 返回结果数
     */
    @SerializeField(format = "返回结果数", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int recordCount = 0;

    /**
     * 国内主题列表
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandThemeInformation", type = SerializeType.List)
    public ArrayList<FlightInlandThemeInformationModel> themesInforList = new ArrayList<FlightInlandThemeInformationModel>();

    public FlightThemeListSearchResponse() {
        super.realServiceCode = "13005601";
    }

    public FlightThemeListSearchResponse clone() {
        // Stays null when super.clone throws, so callers receive null after the exception is
        // logged.
        FlightThemeListSearchResponse bean = null;
        try {
            bean = (FlightThemeListSearchResponse) super.clone();
            // recordCount is copied as is and not recounted from the list; if this call throws,
            // the partial copy is still returned.
            bean.themesInforList = BusinessListUtil.cloneList(this.themesInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
