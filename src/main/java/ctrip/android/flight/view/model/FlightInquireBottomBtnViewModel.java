/*
 * Holds the code, title, icon link and jump link of one bottom button, read from a fastjson
 * object. createBtnViewModel fills this same instance and returns it, or returns null for a null
 * object.
 */
package ctrip.android.flight.view.model;

import com.alibaba.fastjson.JSONObject;

import ctrip.business.ViewModel;
import ctrip.foundation.util.ExceptionUtil;

public class FlightInquireBottomBtnViewModel extends ViewModel {

    public static final String Code_Assist = "FlightHelper";//帮助
    public static final String Code_Order = "FlightMyOrder";//我的订单
    public static final String Code_Checkin = "FlightSelectSeat";//值机
    public static final String Code_Traveler = "FlightTravelerProduct";//行程
    public static final String Code_Dynamic = "FlightStatus";//动态
    public static final String Code_LowPrice = "FlightLowPrice";//低价机票

    public String btnCode = "";//按钮码
    public String btnTitle = "";//文案
    public String btnIconUrl = "";//icon链接
    public String btnLinkUrl = "";//跳转链接

    /**
     * Each field takes the value of its key; fastjson's getString returns null for an absent key,
     * so a missing key leaves that field null rather than empty. If a read throws, the detail goes
     * to ExceptionUtil, and the fields read before the failure keep their new values in the
     * instance that is returned.
     */
    public FlightInquireBottomBtnViewModel createBtnViewModel(JSONObject json) {
        if (json == null) return null;
        try {
            btnCode = json.getString("Code");
            btnTitle = json.getString("Title");
            btnIconUrl = json.getString("Icon");
            btnLinkUrl = json.getString("LinkUrl");
        } catch (Exception e) {
            ExceptionUtil.getExceptionDetailInfor(e);
        }
        return this;
    }
}
