/*
 * Holds keys for getting passenger-module parts: one inland entry for both filling and choosing
 * passengers, and three international keys for the list fragment, the edit fragment and the item
 * view.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

/**
 * 乘机人模块bizType项
 */

public interface FlightPassengerBizType {

    /**
     * 乘机人模块，填写、选择乘机人统一入口
     */
    public static final String getInlandPassengerFrgtInstance = "flightPassenger/getInlandPassengerFrgtInstance";

    /**
     * 国际乘机人Fragment instance
     */
    public static final String getIntlPersonListFrgtInstance = "flightPassenger/getIntlPersonListFrgtInstance";
    public static final String getIntlPersonEditFrgtInstance = "flightPassenger/getIntlPersonEditFrgtInstance";
    public static final String getIntlPassengerItemView = "flightPassenger/getIntlPassengerItemView";
}
