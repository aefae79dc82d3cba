/*
 * Models a theme block for domestic flights: a title, a scope code (per the annotation, 0 any, 1
 * domestic, 2 international), a limited-time flag with start and end date-times, a display flag
 * and a list of content models. Unlike the flat beans, clone does not stop at super.clone. It also
 * replaces the list reference with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The isDisplay annotation maps 0 to show and 1 to hide, so by that mapping false means the theme
 * is displayed. startdate and endDate only matter when islimitedTime marks the theme as
 * time-limited.
 */
public class FlightInlandThemeInformationModel extends CtripBusinessBean implements Cloneable {
    // 主题标题
    @SerializeField(type = SerializeType.Dynamic, index = 0, require = false)
    public String themeTitle = "";
    // 主题类型(国内 国际)
    @SerializeField(format = "0=不区分;1=国内主题;2=国际主题", type = SerializeType.Int4, index = 1, require = false)
    public int themeType = 0;
    // 是否限时
    @SerializeField(format = "0=不限时;1=限时", type = SerializeType.Boolean, index = 2, require = false)
    public boolean islimitedTime = false;
    // 开始时间
    @SerializeField(type = SerializeType.DateTime, index = 3, require = false)
    public String startdate = "";
    // 结束时间
    @SerializeField(type = SerializeType.DateTime, index = 4, require = false)
    public String endDate = "";
    // 是否显示
    @SerializeField(format = "0=显示;1=不显示", type = SerializeType.Boolean, index = 5, require = false)
    public boolean isDisplay = false;
    // 主题内容
    @SerializeField(type = SerializeType.List, serverType = "FlightThemeInlandContentInformation", index = 6, require = false)
    public ArrayList<FlightThemeInlandContentInformationModel> themeContentList = new ArrayList<FlightThemeInlandContentInformationModel>();
    
    /**
     * 初始化变量
     */
    public FlightInlandThemeInformationModel() {
        super.realServiceCode = "13005601";
    }

    @SuppressWarnings("unchecked")
	@Override
    public FlightInlandThemeInformationModel clone() {
    	FlightInlandThemeInformationModel newObj = null;
        try {
            newObj = (FlightInlandThemeInformationModel) super.clone();
            // super.clone copies only the list reference, so this reassignment keeps the copy from
            // holding the original's ArrayList. If cloneList throws, newObj is already set, and
            // the copy is returned with the shared list rather than as null.
            newObj.themeContentList = BusinessListUtil.cloneList(themeContentList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
