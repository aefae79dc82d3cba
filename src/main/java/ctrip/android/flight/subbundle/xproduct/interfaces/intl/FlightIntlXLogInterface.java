/*
 * Declares the logging hooks for international add-on products: state strings for each page
 * section, shopping-coupon log info that can be read and cleared, and hybrid-invoke logging.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import org.json.JSONObject;

/**
 * 国际X产品的日志管理方法集合
 */

public interface FlightIntlXLogInterface {
    // 记录订单页各种状态
    void logXProductLeavePageState(String state);
    void logXProductPreOrderState(String state);
    void logXProductSaleState(String state);

    void clearShoppingCouponLogInfo();
    JSONObject getShoppingCouponLogInfo();

    boolean isNativeProductDefaultSelected(int cardNoType);

    /**
     * @param eventString 调用h5事件的字符串
     */
    void commitHybridInvokeLog(String eventString);
}
