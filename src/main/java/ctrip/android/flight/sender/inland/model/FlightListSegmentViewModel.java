package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

/**
 * 航班列表xml行程信息
 *
 */
public class FlightListSegmentViewModel extends ViewModel {
    /**
     * Fields are plain strings with no validation; dates and times follow the formats in their
     * comments.
     */
    public int indexNo = 0; // -- 序号  (int 类型 当前航班在列表中的所处的位置)
    public String airlineCode = ""; // -- 大写 航空公司二字码
    public String departAirPortCode = ""; // -- 大写 出发机场三字码
    public String arrivalAirPortCode = ""; // 大写 到达机场三字码
    public String departCityCode = ""; // -- 大写 出发城市三字码
    public String arrivalCityCode = ""; // -- 大写 到达城市三字码
    public String craftType = ""; // -- 搭乘的机型
    public String departDateTime = ""; //2018-01-18
    public String departTime = ""; //17:15
    public String arrivalDateTime = ""; //2018-01-18
    public String arrivalTime = ""; //22:20
    public String departTeminal = "";  // --  起飞航站楼
    public String arrivalTeminal = "";  // --  到达航站楼
    public String flightNo = ""; // -- 航班号
    public String craftTypeForDisplay = ""; // --  机型文字描述
    public String delayStatus = ""; // --  延误航班描述
    public String comfortLevel = ""; // -- 舒适度等级
    public boolean isShared = false; // -- 是否是共享航班
    public String airlineName = ""; //航司名称
    /**
     * Unlike the other strings here, this one defaults to null.
     */
    public String airlineLogoUrl;   //航空公司Logo
}
