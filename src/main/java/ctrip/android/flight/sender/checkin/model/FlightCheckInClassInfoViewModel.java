/*
 * Plain data holder for the flight details shown on a boarding pass: cities, display dates and
 * times, airline, class, flight number, raw yyyyMMddHHmmss timestamps, airports and terminals. It
 * has no logic; callers fill the fields directly.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.business.ViewModel;

/*
 * 登机牌航班信息ViewModel
 */
public class FlightCheckInClassInfoViewModel extends ViewModel {
    public String departCityName;// 出发城市名
    public String arriveCityName;// 到达城市名
    public String departDateForDispaly;// 出发日期
    public String departTimeForDispaly;// 出发时间：格式为11:22
    public String arriveTimeForDispaly;// 到达时间
    public String airlineShortName;// 航班短名称
    public String classGradeNameForDispaly;// 舱位等级：名称（折扣）
    public String flightNo;// 航班号
    public String airlineCode;// 航空公司代码
    public String departDateTime;// 出发时间yyyyMMddHHmmss
    public String arriveDateTime;// 到达时间yyyyMMddHHmmss
    public String departAirportCode;// 起飞机场代码
    public String arriveAirportCode;// 抵达机场代码
    public String departAirportShortName;// 起飞机场短名
    public String arriveAirportShortName;// 抵达机场短名
    public String departTerminal;// 起飞航站楼
    public String arriveTerminal;// 抵达航站楼

    /**
     * Every field starts as an empty string, so display code reading an unfilled instance gets ""
     * instead of null.
     */
    public FlightCheckInClassInfoViewModel() {
        super();
        this.departCityName = "";
        this.arriveCityName = "";
        this.departDateForDispaly = "";
        this.departTimeForDispaly = "";
        this.arriveTimeForDispaly = "";
        this.airlineShortName = "";
        this.classGradeNameForDispaly = "";
        this.flightNo = "";
        this.airlineCode = "";
        this.departDateTime = "";
        this.arriveDateTime = "";
        this.departAirportCode = "";
        this.arriveAirportCode = "";
        this.departAirportShortName = "";
        this.arriveAirportShortName = "";
        this.departTerminal = "";
        this.arriveTerminal = "";
    }

}
