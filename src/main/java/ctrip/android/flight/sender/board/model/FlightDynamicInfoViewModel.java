/*
 * Turns a flight item from the service layer into strings ready for a flight-status screen. The
 * one method copies the flight number, airline data, airport codes and planned times. It also
 * takes the search date from the start of the departure string, builds a "+N" cross-day label,
 * formats clock times, and looks up airport names in the local database. Fields the method does
 * not set keep their defaults, and airlineLogoUrl is null until set.
 */
package ctrip.android.flight.sender.board.model;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.android.flight.view.common.util.CityNameUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;

public class FlightDynamicInfoViewModel extends ViewModel {
    /**
     * 与fullVarInfo中的flightNo对应
     */
    public String flightNo = "";
    /**
     * 航空公司编号
     */
    public String airlineCode = "";
    /**
     * 航空公司名称
     */
    public String airlineName = "";
    /**
     * 与fullVarInfo中的planDepartDate对应，且被格式化成12:20这个形式显示出来
     */
    public String planDepartureTime4Display = "";
    /**
     * 与fullVarInfo中的planArriveDate对应，且被格式化成12:20这个形式显示出来
     */
    public String planArrivalTime4Display = "";
    /**
     * 与fullVarInfo中的planDepartDate对应
     */
    public String planDepartTime = "";
    /**
     * 与fullVarInfo中的planArriveDate对应
     */
    public String planArriveTime = "";
    /**
     * 与fullVarInfo中的departAirportCode对应的机场名字，需要从数据库中进行映射
     */
    public String departureAirportShortName4Display = "";
    /**
     * 与fullVarInfo中的arriveAirportCode对应的机场名字，需要从数据库中进行映射
     */
    public String arrivalAirportShortName4Display = "";
    /**
     * 根据起飞和到达时间数来计算它们的差值并显示出来
     */
    public String planArrivelCrossDate4Display = "";
    /**
     * 与fullVarInfo中的statusRemark对应
     */
    public String statusRemark = "";
    /**
     * 与fullVarInfo中的delayReason对应
     */
    public String delayReason = "";
    /**
     * 航班公司对应的log
     */
    public String airlineLogoUrl;
    /**
     * 查询航班的日期，格式形如：20120528
     */
    public String searchDate = "";
    /**
     * 出发机场的三字码
     */
    public String departureAirportCode = "";
    /**
     * 到达机场的三字码
     */
    public String arrivalAirportCode = "";

    /**
     * Fills this object in place from a business bean and returns nothing; it can be called again
     * to refresh the same instance.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean p_businessObject) {
        // Any other bean type, or null, fails the instanceof test, so the call leaves every field
        // as it was.
        if (p_businessObject != null && p_businessObject instanceof FlightFullVarItemInformationModel) {
            FlightFullVarItemInformationModel data = (FlightFullVarItemInformationModel) p_businessObject;
            this.flightNo = data.flightNo;
            // The search date is updated only when the departure string passes the check and has
            // at least 8 characters; otherwise searchDate keeps its previous value.
            if (!CityNameUtil.isNullOrEmpty(data.planDepartDate) && data.planDepartDate.length() >= 8) {
                // The first 8 characters are the date part, e.g. "201205281420" gives "20120528".
                this.searchDate = data.planDepartDate.substring(0, 8);
            }
            this.airlineCode = data.airlineCode;
            this.airlineLogoUrl = data.airlineLogoUrl;
            this.airlineName = data.airlineName;
            this.departureAirportCode = data.departAirportCode;
            this.arrivalAirportCode = data.arriveAirportCode;

            // The day difference between planned departure and arrival drives the cross-date
            // label.
            int day = CityNameUtil.getCrossDays(data.planDepartDate, data.planArriveDate);
            // A zero difference clears the label, and a non-zero one is prefixed with "+", e.g. 1
            // becomes "+1", so a same-day flight shows no marker.
            if (day != 0) {
                this.planArrivelCrossDate4Display = "+" + day;
            } else {
                this.planArrivelCrossDate4Display = "";
            }

            // These are the clock-time forms of the planned departure and arrival strings, while
            // the raw strings are kept unchanged below.
            this.planDepartureTime4Display = DateUtil.getTimeStrFromDateString(
                    data.planDepartDate);
            this.planArrivalTime4Display = DateUtil.getTimeStrFromDateString(data.planArriveDate);

            this.planDepartTime = data.planDepartDate;
            this.planArriveTime = data.planArriveDate;

            // Airport codes are mapped to display names through the local database rather than
            // taken from the bean.
            this.departureAirportShortName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(
                    data.departAirportCode);
            this.arrivalAirportShortName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(
                    data.arriveAirportCode);
            this.statusRemark = data.statusRemark;
            this.delayReason = data.delayReason;
        }
    }
}
