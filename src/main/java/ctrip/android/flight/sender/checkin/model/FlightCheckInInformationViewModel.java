/*
 * Turns an order's check-in service model into display data for one flight. It copies codes and
 * statuses, resolves airline, city and airport names from the local flight database, and formats
 * departure and arrival dates with a cross-day marker. It then builds one passenger view model per
 * service passenger. The order-level check-in status is handed to each passenger before that
 * passenger computes its text and button. Finally it folds the per-passenger results into
 * order-level flags for seat selection, check-in, cancel and share. A separate helper joins the
 * class display text and the class grade name from a service model.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.business.enumclass.CheckInBinTypeEnum;
import ctrip.android.flight.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.flight.model.FlightCheckInInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInPassengerInformationModel;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/*
 * FlightCheckInInformationModel ViewModel
 */
public class FlightCheckInInformationViewModel extends ViewModel {
    public String flightNo; // 航班号
    public String unSupportMsg; // 航班不支持值机提示语
    public ArrayList<FlightCheckInPassengerInformationViewModel> passengerList; // 乘客值机信息列表
    public String airlineCode; // 航空公司代码
    public String departDateTime; // 起飞时间
    public String arriveDateTime; // 到达时间
    public String departAirportCode; // 起飞机场代码
    public String arriveAirportCode; // 抵达机场代码
    public String airlineName; // 航空公司名
    public String airlineShortName; // 航空公司简称
    public String departCityName; // 出发城市名
    public String arriveCityName; // 到达城市名
    public String departDate; // 出发日期
    public String departTime; // 起飞时刻
    public String arriveDate; // 到达日期
    public String arriveTime; // 到达时刻
    public String crossDay; // 跨天信息
    public String classGradeName; // 舱位名称
    public String departAirportName; // 起飞机场名
    public String arriveAirportName; // 抵达机场名
    public String departAirportShortName; // 起飞机场简称
    public String arriveAirportShortName; // 抵达机场简称
    public String departTerminal; // 起飞航站楼
    public String arriveTerminal; // 抵达航站楼
    public String airlineLogoUrl; // 航空公司logo
    public String promptMessage; // 提示信息
    public FlightCancelCheckInAuthCodeTypeEnum authType; // 取消值机验证类型
    public long orderId; // 订单号
    public FlightCheckInStatusTypeEnum controlStatus; // 操作状态
    public boolean isShowPassengers; // 是否显示展开CELL
    public int maxCoCheckInNum;// 最大可协助值机的乘客数
    public int currentNodeInGuidance;// 引导值机页的当前节点
    public boolean showSeatSelectItem; //是否显示选座的item，“去选座”和“选座中...”

    public boolean isCheckInOpen;
    public boolean isCancelCheckInOpen;
    public boolean isShareOpen;

    /**
     * currentNodeInGuidance starts at -1, not 0. airlineLogoUrl, showSeatSelectItem and the three
     * *Open flags are not set here, so they keep Java defaults: null and false.
     */
    public FlightCheckInInformationViewModel() {
        super();
        this.flightNo = "";
        this.unSupportMsg = "";
        this.passengerList = new ArrayList<FlightCheckInPassengerInformationViewModel>();
        this.airlineCode = "";
        this.departDateTime = "";
        this.arriveDateTime = "";
        this.departAirportCode = "";
        this.arriveAirportCode = "";
        this.airlineName = "";
        this.airlineShortName = "";
        this.departCityName = "";
        this.arriveCityName = "";
        this.departDate = "";
        this.departTime = "";
        this.arriveDate = "";
        this.arriveTime = "";
        this.crossDay = "";
        this.classGradeName = "";
        this.departAirportName = "";
        this.arriveAirportName = "";
        this.departAirportShortName = "";
        this.arriveAirportShortName = "";
        this.departTerminal = "";
        this.arriveTerminal = "";
        this.promptMessage = "";
        this.authType = FlightCancelCheckInAuthCodeTypeEnum.NULL;
        this.orderId = 0;
        this.controlStatus = FlightCheckInStatusTypeEnum.NULL;
        this.isShowPassengers = false;
        this.maxCoCheckInNum = 0;
        this.currentNodeInGuidance = -1;
    }

    /**
     * Only appends to passengerList and only ever sets the flags to true. Calling this twice on
     * one instance therefore duplicates passengers. A null service model changes nothing.
     */
    public void setViewModelFromServiceModel(FlightCheckInInformationModel serviceModel) {
        // 取出设置值
        if (serviceModel != null) {
            this.orderId = serviceModel.orderID;
            this.flightNo = serviceModel.flightNo;
            this.airlineCode = serviceModel.airlineCode;
            this.departAirportCode = serviceModel.departAirportCode;
            this.arriveAirportCode = serviceModel.arriveAirportCode;
            this.classGradeName = serviceModel.classForDisplay;
            this.departAirportShortName = serviceModel.departAirportShortName;
            this.arriveAirportShortName = serviceModel.arriveAirportShortName;
            this.departTerminal = serviceModel.departAirportBuilding;
            this.arriveTerminal = serviceModel.arriveAirportBuilding;

            this.controlStatus = serviceModel.checkInStatus;
            this.unSupportMsg = serviceModel.resultMessage;
            this.authType = serviceModel.authType;

            this.airlineLogoUrl = serviceModel.airlineLogoUrl;

            // Two identical lookups by the same code supply the full and short names.
            this.airlineName = FlightDBUtils.getAirlineNameByCode(this.airlineCode).airlineName;
            this.airlineShortName = FlightDBUtils.getAirlineNameByCode(this.airlineCode).airlineNameShort;

            // Calls that pass 3 take a city code and calls that pass 4 take an airport code. A
            // name is taken only when the lookup returns a model with a non-empty name; otherwise
            // the field stays "".
            FlightCityModel departCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, serviceModel.departCityCode);
            FlightCityModel departAirportModel = FlightDBUtils.getWorldFlightCityModelByStr(4, this.departAirportCode);
            if (departCityModel != null && !StringUtil.emptyOrNull(departCityModel.cityName))
                this.departCityName = departCityModel.cityName;
            if (departAirportModel != null && !StringUtil.emptyOrNull(departAirportModel.airportName))
                this.departAirportName = departAirportModel.airportName;

            FlightCityModel arriveCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, serviceModel.arriveCityCode);
            FlightCityModel arriveAirportModel = FlightDBUtils.getWorldFlightCityModelByStr(4, this.arriveAirportCode);
            if (arriveCityModel != null && !StringUtil.emptyOrNull(arriveCityModel.cityName))
                this.arriveCityName = arriveCityModel.cityName;
            if (arriveAirportModel != null && !StringUtil.emptyOrNull(arriveAirportModel.airportName))
                this.arriveAirportName = arriveAirportModel.airportName;

            // departDate must have at least 14 characters (yyyyMMddHHmmss); shorter values leave
            // departDateTime, departDate and departTime empty. The date text is the format-11
            // date, a space, and the weekday string.
            if (serviceModel.departDate.length() >= 14) {
                this.departDateTime = serviceModel.departDate;
                Calendar departDateTime = DateUtil.getCalendarByDateTimeStr(serviceModel.departDate);
                this.departDate = DateUtil.getCalendarStrBySimpleDateFormat(departDateTime,
                        11) + " " + DateUtil.getShowWeekByCalendar2(departDateTime);
                this.departTime = DateUtil.getCalendarStrBySimpleDateFormat(departDateTime,
                        13);
            }
            // Besides the length check, the literal 00010101000000 counts as no arrival. In that
            // case every arrival field, crossDay included, stays "".
            if (serviceModel.arriveDate.length() >= 14 && !"00010101000000".equals(serviceModel.arriveDate)) {
                this.arriveDateTime = serviceModel.arriveDate;
                Calendar arriveDateTime = DateUtil.getCalendarByDateTimeStr(serviceModel.arriveDate);
                this.arriveDate = DateUtil.getCalendarStrBySimpleDateFormat(arriveDateTime,
                        11) + " " + DateUtil.getShowWeekByCalendar2(arriveDateTime);
                this.arriveTime = DateUtil.getCalendarStrBySimpleDateFormat(arriveDateTime,
                        13);
                // The level-2 difference is divided by 86400000 (milliseconds per day), and
                // integer division truncates toward zero. A difference of exactly 86400000 gives 1
                // and crossDay "+1". A difference of -86400000 gives "-1", because the minus sign
                // survives the string conversion. Zero gives "".
                int cross = (int) DateUtil.compareDateStringByLevel(serviceModel.arriveDate, serviceModel.departDate,
                        2)
                        / 86400000;
                if (cross > 0)
                    this.crossDay = "+" + cross;
                else if (cross < 0)
                    this.crossDay = cross + "";
                else
                    this.crossDay = "";
            }

            for (FlightCheckInPassengerInformationModel modelTemp : serviceModel.passengerList) {
                FlightCheckInPassengerInformationViewModel passengerViewModel = new FlightCheckInPassengerInformationViewModel();
                // controlStatus must be set before setViewModelFromServiceModel, because the
                // passenger's text and button are computed inside that call from controlStatus.
                // Setting it afterwards would leave them computed against NULL.
                passengerViewModel.controlStatus = this.controlStatus;
                passengerViewModel.setViewModelFromServiceModel(modelTemp);

                this.passengerList.add(passengerViewModel);
            }

            // The seat-select item shows only when the order status is SupportSeat and at least
            // one passenger is NoHaveSeat. The loop stops at the first match.
            if(this.controlStatus == FlightCheckInStatusTypeEnum.SupportSeat) {
                for (FlightCheckInPassengerInformationViewModel modelTemp : this.passengerList) {
                    if(modelTemp != null && modelTemp.bookStatus == FlightBookSeatCheckInStatusTypeEnum.NoHaveSeat) {
                        this.showSeatSelectItem = true;
                        break;
                    }
                }
            }

            //判断是否可以协助值机人，分享；协助值机人的状态应分乘客
            for (FlightCheckInPassengerInformationViewModel modelTemp : passengerList) {
                if (modelTemp != null && modelTemp.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CHECK) {
                    this.isCheckInOpen = true;
                }
                if (modelTemp != null && modelTemp.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CANCEL) {
                    this.isCancelCheckInOpen = true;
                }
                if (modelTemp != null && modelTemp.bookStatus == FlightBookSeatCheckInStatusTypeEnum.SupportCheckIn)
                    this.isShareOpen = true;
            }
            // These order-level values are copied last; nothing above reads them.
            this.isShowPassengers = serviceModel.isShowPassengers;
            this.maxCoCheckInNum = serviceModel.maxCoCheckInNumber;
            this.promptMessage = serviceModel.promptMessage;
            this.currentNodeInGuidance = serviceModel.currentNodeInGuidance;
        }
    }

    /**
     * Does not read or change this object's fields; it works only on the given model, which must
     * be non-null. The result is classForDisplay (or "" when null or empty) followed by the grade
     * name for Y, S, C or F. Any other grade contributes nothing, so for such a grade the result
     * is just classForDisplay.
     */
    public String getClassNameForDisplayWithServiceModel(FlightCheckInInformationModel model) {
        String className = "";
        String classNameTemp = "";
        String countStr = "";
        if (!StringUtil.emptyOrNull(model.classForDisplay)) {
            countStr = model.classForDisplay;
        }

        if (model.classGrade == FlightClassGradeEnum.Y) {
            classNameTemp = FlightCommUtil.getClassGradeFromFlightClass("Y");
        } else if (model.classGrade == FlightClassGradeEnum.S) {
            classNameTemp = FlightCommUtil.getClassGradeFromFlightClass("S");

        } else if (model.classGrade == FlightClassGradeEnum.C) {
            classNameTemp = FlightCommUtil.getClassGradeFromFlightClass("C");

        } else if (model.classGrade == FlightClassGradeEnum.F) {
            classNameTemp = FlightCommUtil.getClassGradeFromFlightClass("F");
        }

        className = countStr + classNameTemp;
        return className;
    }

}
