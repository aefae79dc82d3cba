/*
 * Plain state holder whose fields all start non-null: strings are empty, the order id and operator
 * type are zero, and result is -1 until a value is stored.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.bean.common.FlightCacheBean;

public class FlightFanxianCacheBean extends FlightCacheBean {
    public String arriveCityCode = "";
    public String arriveTime = "";
    public String departCityCode = "";
    public String flightNo = "";
    public long orderId = 0L;
    public String score = "";
    public String submitDate = "";
    public String message = "";
    public int operatorType = 0;
    public int result = -1;
}
