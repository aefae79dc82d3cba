/*
 * Holds verification code state for an order: whether a code was requested, the entered code, the
 * request error message and a phone number. All of these start as false or empty. saveViewData
 * only defers to the base class.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 * 机票验证码CacheBean
 */
public class FlightOrderVerifyCacheBean extends FlightCacheBean {

    /**
     * 是否已获取验证码
     */
    public boolean bGetVerifyCode;
    /**
     * 输入验证码
     */
    public String verifyCode;
    /**
     * 请求验证码错误信息
     */
    public String verifyMsg;

    public String phoneNum;
    public FlightOrderVerifyCacheBean() {
        bGetVerifyCode = false;
        verifyCode = "";
        verifyMsg = "";
        phoneNum = "";
    }

    @Override
    public void saveViewData(String sourcePage, FlightCacheBean sourceData) {
        super.saveViewData(sourcePage, sourceData);
    }
}
