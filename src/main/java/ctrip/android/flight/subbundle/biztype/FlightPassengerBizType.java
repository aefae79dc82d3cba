/*
 * Holds the bus tag strings under the "flightPassenger/" prefix that callers use to look up
 * international and inland passenger views and fragments, plus the passenger verification proxy.
 */
package ctrip.android.flight.subbundle.biztype;

public interface FlightPassengerBizType {
    String getIntlPassengerItemView = "flightPassenger/getIntlPassengerItemView";//获取国际旅客条目View
    String getIntlPersonEditFrgtInstance = "flightPassenger/getIntlPersonEditFrgtInstance";//获取国际联系人/旅客编辑Frgt
    String getIntlPersonListFrgtInstance = "flightPassenger/getIntlPersonListFrgtInstance";//获取联系人/旅客列表Fragment
    String getInlandPassengerFrgtInstance = "flightPassenger/getInlandPassengerFrgtInstance";//获取国内联系人/旅客列表Fragment
    String passengerVerifyProxy = "flightPassenger/passengerVerifyProxy";
}
