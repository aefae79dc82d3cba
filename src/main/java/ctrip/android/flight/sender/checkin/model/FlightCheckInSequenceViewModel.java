/*
 * Builds display data for one flight segment from a segment service model that also carries a
 * single passenger. It copies codes and status, formats departure and arrival times with a
 * cross-day marker, and resolves airport and city names from the local flight database. It also
 * derives the airline code from the flight number to look up airline names. Each call adds exactly
 * one passenger entry, built from the segment's passenger and credential fields.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.flight.model.FlightSegmentInformationModel;
import ctrip.android.flight.model.common.AirlineModel;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/*
 * 值机航班信息ViewModel
 */
public class FlightCheckInSequenceViewModel extends ViewModel {
    public String flightNo;// 航班号
    public String airlineName;// 航空公司名称
    public String airlineShortName;// 航空公司简称
    public String departDate;// 出发日期
    public String departTime;// 格式为11:22
    public String arriveTime;// 到达时间
    public String departAirportName;
    public String arriveAirportName;
    public String departCityName;
    public String arriveCityName;
    public String departTerminal;
    public String arriveTerminal;
    public String airlineLogoUrl;// 航空公司logo链接
    public boolean canCheckIn;// 是否可以值机
    public String reasonStr;// 不可以值机原因
    public String crossDay;// 跨天信息
    public String airlineCode;// 航空公司代码
    public String departDateTime;// 出发日期和时间yyyyMMddHHmmss
    public String departAirportCode;// 出发机场
    public String arriveAirportCode;// 到达机场
    public ArrayList<FlightChooseSeatPassengerViewModel> passengerViewModelList;// 乘机人列表信息
    public String checkinInfo;// 值机信息
    public int maxCoCheckInNumber;// 最多可以协助值机的乘机人数

    public FlightCheckInSequenceViewModel() {
        super();
        this.flightNo = "";
        this.airlineName = "";
        this.airlineShortName = "";
        this.departDate = "";
        this.departTime = "";
        this.arriveTime = "";
        this.departAirportName = "";
        this.arriveAirportName = "";
        this.departCityName = "";
        this.arriveCityName = "";
        this.departTerminal = "";
        this.arriveTerminal = "";
        this.airlineLogoUrl = "";
        this.crossDay = "";
        this.airlineCode = "";
        this.departDateTime = "";
        this.departAirportCode = "";
        this.arriveAirportCode = "";
        this.passengerViewModelList = new ArrayList<FlightChooseSeatPassengerViewModel>();
        this.checkinInfo = "";
        this.maxCoCheckInNumber = 0;
    }

    /**
     * passengerViewModelList is appended to, never cleared, so calling this twice leaves two
     * passenger entries. A null service model changes nothing.
     */
    public void setViewModelFromServiceModel(FlightSegmentInformationModel serviceModel) {
        // 取出设置值
        if (serviceModel != null) {
            this.flightNo = serviceModel.flightNo;
            this.airlineLogoUrl = serviceModel.airlineLogoUrl;

            // canCheckIn and reasonStr come straight from the service model; nothing here derives
            // them.
            this.canCheckIn = serviceModel.isCanCheckIn;
            this.reasonStr = serviceModel.resultMessage;
            this.departAirportCode = serviceModel.departAirportCode;
            this.arriveAirportCode = serviceModel.arriveAirportCode;
            FlightChooseSeatPassengerViewModel passengerViewModel = new FlightChooseSeatPassengerViewModel();
            passengerViewModel.passengerName = serviceModel.passengerName;
            passengerViewModel.ticketNumber = serviceModel.ticketNo;
            // Writes into the certViewModel the passenger constructor already created; certName is
            // not set here and stays "".
            passengerViewModel.certViewModel.certNumber = serviceModel.credentialNo;
            passengerViewModel.certViewModel.certType = serviceModel.credentialType;
            passengerViewModelList.add(passengerViewModel);

            // A departDate shorter than 14 characters leaves departDateTime, departDate and
            // departTime empty.
            if (serviceModel.departDate.length() >= 14) {
                this.departDateTime = serviceModel.departDate;
                this.departDate = DateUtil.getShowWeekByDate5(serviceModel.departDate);
                this.departTime = DateUtil.getTimeStrFromDateString(serviceModel.departDate);
            }
            // arriveTime is derived from arriveDate before, and regardless of, the length and
            // sentinel checks that guard crossDay below.
            this.arriveTime = DateUtil.getTimeStrFromDateString(serviceModel.arriveDate);
            if (serviceModel.arriveDate.length() >= 14 && !"00010101000000".equals(serviceModel.arriveDate)) {
                // Same day arithmetic as in FlightCheckInInformationViewModel: the difference is
                // divided by 86400000 and truncated. One day later gives "+1", one day earlier
                // gives "-1", and anything under a day gives "".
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

            // Both the airport and the city name come from the airport-code lookups. There is no
            // separate city-code lookup here. 国际 is removed from airport names, so a name like
            // X国际机场 displays as X机场.
            FlightCityModel departAirportModel = FlightDBUtils.getWorldFlightCityModelByStr(4, this.departAirportCode);
            FlightCityModel arriveAirportModel = FlightDBUtils.getWorldFlightCityModelByStr(4, this.arriveAirportCode);
            if (departAirportModel != null && !StringUtil.emptyOrNull(departAirportModel.airportName))
                this.departAirportName = departAirportModel.airportName.replace("国际", "");
            if (departAirportModel != null && !StringUtil.emptyOrNull(departAirportModel.cityName))
                this.departCityName = departAirportModel.cityName;
            if (arriveAirportModel != null && !StringUtil.emptyOrNull(arriveAirportModel.airportName))
                this.arriveAirportName = arriveAirportModel.airportName.replace("国际", "");
            if (arriveAirportModel != null && !StringUtil.emptyOrNull(arriveAirportModel.cityName))
                this.arriveCityName = arriveAirportModel.cityName;
            // The airline code is the first two characters of the flight number, so AB1234 gives
            // AB. Numbers of length 0 or 1 leave it "".
            if (this.flightNo.length() > 1) {
                this.airlineCode = this.flightNo.substring(0, 2);
            }
            this.departTerminal = serviceModel.departAirportBuilding;
            this.arriveTerminal = serviceModel.arriveAirportBuilding;
            // The airline names therefore depend on the flight-number prefix, since the service
            // model's own fields supply no airline code here.
            AirlineModel airlineModel = FlightDBUtils.getAirlineNameByCode(this.airlineCode);
            this.airlineName = airlineModel.airlineName;
            this.airlineShortName = airlineModel.airlineNameShort;
            this.checkinInfo = serviceModel.checkinInfo;
            this.maxCoCheckInNumber = serviceModel.maxCoCheckInNumber;
        }
    }

}
