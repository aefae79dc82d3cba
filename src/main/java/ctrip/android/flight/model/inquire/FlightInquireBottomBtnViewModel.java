/*
 * Fills a bottom-button model for the home page from a fastjson object and decides whether the
 * button needs login. The create methods write into this instance and return it rather than making
 * a new one. Login comes either from bit 0 of FlagMap or from a fixed list of button codes.
 */
package ctrip.android.flight.model.inquire;

import com.alibaba.fastjson.JSONObject;

import ctrip.business.ViewModel;
import ctrip.foundation.util.ExceptionUtil;

/**
 * 首页底部按钮区的模型
 */
public class FlightInquireBottomBtnViewModel extends ViewModel
{
    //活动编码
    public String activityCode = "";
    //按钮的code
    public String btnCode = "";
    //按钮的标题
    public String btnTitle = "";
    //按钮的图标url
    public String btnIconUrl = "";
    //点击按钮的跳转url
    public String btnLinkUrl = "";
    //气泡文案
    public String popStr = "";
    //气泡类型
    public int popType = 0;
    //标志map
    private int flagMap = 0;
    //弱链接的url
    public String weakLinkUrl = "";
    //气泡是否展示
    public boolean isPopShowing = false;
    /**
     * In the code-based path this is only ever set to true, so a reused instance keeps an earlier
     * true.
     */
    public boolean isNeedLogin = false;

    public static final String Code_Assist = "FlightHelper";//机票助手
    public static final String Code_Dynamic = "FlightStatus";//航班动态
    public static final String Code_Order = "FlightMyOrder";//我的订单
    public static final String Code_LowPrice = "FlightLowPrice";//特价机票
    public static final String Code_RightsCenter = "FlightTravelerProduct";//服务中心

    public FlightInquireBottomBtnViewModel()
    {
    }

    public FlightInquireBottomBtnViewModel createBtnViewModel(JSONObject jsonObject)
    {
        // Uses the code-based login rule.
        return createBtnViewModel(jsonObject, false);
    }

    public FlightInquireBottomBtnViewModel createBtnViewModel(JSONObject jsonObject, boolean isApplyLocalAssign)
    {
        if (jsonObject == null)
        {
            return null;
        }

        try
        {
            // fastjson getString gives null and getIntValue gives 0 for a missing key, so absent
            // keys do not throw here.
            this.btnCode = jsonObject.getString("Code");
            this.btnTitle = jsonObject.getString("Title");
            this.btnIconUrl = jsonObject.getString("Icon");
            this.btnLinkUrl = jsonObject.getString("LinkUrl");
            this.popStr = jsonObject.getString("PopCnt");
            this.popType = jsonObject.getIntValue("Flag");
            this.flagMap = jsonObject.getIntValue("FlagMap");
            this.weakLinkUrl = jsonObject.getString("WeakLinkUrl");
            parseLocalAssign(isApplyLocalAssign);
        }
        catch (Exception e)
        {
            // Errors are swallowed and the instance is still returned with whatever fields were
            // set before the failure.
            ExceptionUtil.getExceptionDetailInfor(e);
        }

        return this;
    }

    private void parseLocalAssign(boolean isApplyLocalAssign)
    {
        if (isApplyLocalAssign)
        {
            // Bit 0 of FlagMap decides: FlagMap 5 (binary 101) gives true, 4 gives false.
            this.isNeedLogin = (this.flagMap & 0x1) == 1;
        }
        else
        {
            // A missing Code leaves btnCode null; switching on a null String throws
            // NullPointerException, which the caller's catch absorbs, leaving isNeedLogin
            // unchanged.
            switch (btnCode)
            {
                case Code_Assist:
                    break;
                case Code_Dynamic:
                    break;
                case Code_LowPrice:
                    break;
                case Code_Order:
                    this.isNeedLogin = true;
                    break;
                case Code_RightsCenter:
                    this.isNeedLogin = true;
                    break;
                default:
                    break;

            }
        }
    }
}
