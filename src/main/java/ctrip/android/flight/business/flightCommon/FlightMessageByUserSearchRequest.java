/*
 * Request bean for fetching user-level flight messages, with a user ID, a login status, a flag and
 * a page type in public annotated fields. It has no list fields, so clone relies on super.clone()
 * alone.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightMessageByUserSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * According to the formats, loginStatus 0 means not logged in (non-member) and 1 means logged in
 * (member). A flag of 1 marks the B version, and a pageType of 1 means home-page user-level
 * messages. The flag and pageType fields default to 0, a value their formats do not list.
 */
public class FlightMessageByUserSearchRequest extends CtripBusinessBean implements Cloneable {

    /** 用户ID */
    @SerializeField(format = "", serverType = "", index = 0, require = false, type = SerializeType.Dynamic, length = 0)
    public String uID = "";
    /** 登录状态 */
    @SerializeField(format = "0=未登录（非会员）;1=登录（会员）", serverType = "", index = 1, require = false, type = SerializeType.Int4, length = 0)
    public int loginStatus = 0;
    /** B 版标志 */
    @SerializeField(format = "1=B版", serverType = "", index = 2, require = false, type = SerializeType.Int10, length = 0)
    public int flag = 0;
    /** 页面类型 */
    @SerializeField(format = "1=首页用户级消息", serverType = "", index = 3, require = false, type = SerializeType.Int4, length = 0)
    public int pageType = 0;
    public FlightMessageByUserSearchRequest(){
        // Uses the same service code string as FlightMessageByUserSearchResponse.
        super.realServiceCode = "13008701";    }

    @Override
    public FlightMessageByUserSearchRequest clone() {
        FlightMessageByUserSearchRequest cloneObj = null;
        try {
            // Every field is a String or an int, so no field is reassigned after super.clone().
            cloneObj = (FlightMessageByUserSearchRequest) super.clone();
        }catch (Exception e){
            // If cloning fails, the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
