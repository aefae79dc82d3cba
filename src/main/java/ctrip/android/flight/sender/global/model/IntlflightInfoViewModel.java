/*
 * Turns one flight leg from either of two service bean types into display strings: flight and
 * airline, cities, airports and terminals, dates, times, duration, cross-day and stop flags, with
 * city codes and raw date strings kept alongside. setViewModelFromServiceModel has one branch per
 * bean type; the detail branch also builds code-share carrier text, craft info and a stop
 * description looked up in the city database. getDisplayFlightTime and
 * getDisplayFlightTimeWithAbout format minute counts for both branches.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightListInformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;

public class IntlflightInfoViewModel extends ViewModel {
    public String flightNo = "";
    public String airlineCode = "";
    public String departureCity4Display = "";
    public String arrivalCity4Display = "";
    public String departureAirport4Display = "";
    public String arrivalAirport4Display = "";
    public String departureBuilding4Display = "";
    public String arrivalBuilding4Display = "";
    public String departureDate4Display = "";
    public String arrivalDate4Display = "";
    public String departureTime4Display = "";
    public String arrivalTime4Display = "";
    public String classGrade4Display = "";
    public String airlineName4Display = "";
    public FlightCraftViewModel flightCraftInfoModel = new FlightCraftViewModel();
    public String flightTime4Display = "";
    public String carrierFlight4Display = "";
    public String stopInfo = "";
    public int crossDay = 0;
    public boolean hasStop = false;
    public String departDateTime = "";
    public String arriveDateTime = "";
    /**
     * Raw journey minutes, kept next to the formatted flightTime4Display.
     */
    public int flightTime = 0;
    public String departureCityCode = "";
    public String arrivalCityCode = "";

    /**
     * Beans of any other type leave all fields unchanged; airport and basic info are read without
     * checks in both branches.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean model) {
        if (model instanceof FlightListInformationModel) {
            FlightListInformationModel serviceModel = (FlightListInformationModel) model;
            this.flightNo = serviceModel.basicInfoModel.flightNo;
            this.airlineCode = serviceModel.basicInfoModel.airlineCode;
            this.departureCity4Display = serviceModel.departAirportInfoModel.cityName;
            this.arrivalCity4Display = serviceModel.arriveAirportInfoModel.cityName;
            this.departureAirport4Display = serviceModel.departAirportInfoModel.airportShortName;
            this.arrivalAirport4Display = serviceModel.arriveAirportInfoModel.airportShortName;
            this.departureBuilding4Display = serviceModel.departAirportInfoModel.buildingShortName;
            this.arrivalBuilding4Display = serviceModel.arriveAirportInfoModel.buildingShortName;
            // With no date info, only identity, airport and city-code fields are filled, so dates,
            // times, duration and flags keep their defaults.
            if (serviceModel.dateInfoModel != null) {
                if (serviceModel.dateInfoModel.departDate != null && serviceModel.dateInfoModel.departDate.length() >= 5) {
                    String departDate5 = DateUtil.getShowWeekByDate5(serviceModel.dateInfoModel.departDate);
                    // Drops the first five characters of DateUtil's formatted text; the guard
                    // tests the source departDate, while the arrival line formats arriveDate
                    // without its own length check.
                    if (departDate5.length() >= 5) {
                        this.departureDate4Display = departDate5.substring(5);
                    }
                    departDate5 = DateUtil.getShowWeekByDate5(serviceModel.dateInfoModel.arriveDate);
                    if (departDate5.length() >= 5) {
                        this.arrivalDate4Display = departDate5.substring(5);
                    }
                }
                // Times are extracted only from strings of at least 14 characters; shorter ones
                // leave the time fields as "".
                if (serviceModel.dateInfoModel.departDate != null && serviceModel.dateInfoModel.departDate.length() >= 14) {
                    this.departureTime4Display = DateUtil.getTimeStrFromDateString(serviceModel.dateInfoModel.departDate);
                }
                if (serviceModel.dateInfoModel.arriveDate.length() >= 14) {
                    this.arrivalTime4Display = DateUtil.getTimeStrFromDateString(serviceModel.dateInfoModel.arriveDate);
                }
                if(null != serviceModel.basicInfoModel) {
                    this.airlineName4Display = serviceModel.basicInfoModel.airlineShortName;
                }
                // Duration carries the "about" prefix here, unlike the stop time below.
                this.flightTime4Display = this.getDisplayFlightTime(serviceModel.dateInfoModel.journeyTime);
                this.crossDay = serviceModel.dateInfoModel.dayCount;
                // This branch reads the stop flag straight off the bean, whereas the detail branch
                // needs a non-null stopInfoModel.
                this.hasStop = serviceModel.isStop;
                this.departDateTime = serviceModel.dateInfoModel.departDate;
                this.arriveDateTime = serviceModel.dateInfoModel.arriveDate;
                this.flightTime = serviceModel.dateInfoModel.journeyTime;
            }
            this.departureCityCode = serviceModel.departAirportInfoModel.cityCode;
            this.arrivalCityCode = serviceModel.arriveAirportInfoModel.cityCode;
        } else if (model instanceof FlightIntlDetailInformationModel) {
            // Same mapping as the first branch, plus carrier, craft and stop details that only
            // this bean type carries.
            FlightIntlDetailInformationModel serviceModel = (FlightIntlDetailInformationModel) model;
            this.flightNo = serviceModel.basicInfoModel.flightNo;
            this.airlineCode = serviceModel.basicInfoModel.airlineCode;
            this.departureCity4Display = serviceModel.departAirportInfoModel.cityName;
            this.arrivalCity4Display = serviceModel.arriveAirportInfoModel.cityName;
            this.departureAirport4Display = serviceModel.departAirportInfoModel.airportShortName;
            this.arrivalAirport4Display = serviceModel.arriveAirportInfoModel.airportShortName;
            this.departureBuilding4Display = serviceModel.departAirportInfoModel.buildingShortName;
            this.arrivalBuilding4Display = serviceModel.arriveAirportInfoModel.buildingShortName;
            if (serviceModel.dateInfoModel != null) {
                if (serviceModel.dateInfoModel.departDate != null && serviceModel.dateInfoModel.departDate.length() >= 5) {
                    String departDate5 = DateUtil.getShowWeekByDate5(serviceModel.dateInfoModel.departDate);
                    if (departDate5.length() >= 5) {
                        this.departureDate4Display = departDate5.substring(5);
                    }
                    departDate5 = DateUtil.getShowWeekByDate5(serviceModel.dateInfoModel.arriveDate);
                    if (departDate5.length() >= 5) {
                        this.arrivalDate4Display = departDate5.substring(5);
                    }
                }
                if (serviceModel.dateInfoModel.departDate != null && serviceModel.dateInfoModel.departDate.length() >= 14) {
                    this.departureTime4Display = DateUtil.getTimeStrFromDateString(serviceModel.dateInfoModel.departDate);
                }
                if (serviceModel.dateInfoModel.arriveDate.length() >= 14) {
                    this.arrivalTime4Display = DateUtil.getTimeStrFromDateString(serviceModel.dateInfoModel.arriveDate);
                }
                if(null != serviceModel.basicInfoModel) {
                    this.airlineName4Display = serviceModel.basicInfoModel.airlineShortName;
                }
                this.flightTime4Display = this.getDisplayFlightTime(serviceModel.dateInfoModel.journeyTime);
                this.crossDay = serviceModel.dateInfoModel.dayCount;
                if (serviceModel.stopInfoModel != null) {
                    this.hasStop = serviceModel.stopInfoModel.isStop;
                }
                this.departDateTime = serviceModel.dateInfoModel.departDate;
                this.arriveDateTime = serviceModel.dateInfoModel.arriveDate;
                this.flightTime = serviceModel.dateInfoModel.journeyTime;
                if (serviceModel.basicInfoModel != null) {
                    // For a shared flight the carrier's flight number is preferred and the
                    // carrier's airline short name is used as a fallback; if both are empty the
                    // field stays "".
                    if (serviceModel.basicInfoModel.isShared) {
                        if (serviceModel.basicInfoModel.carrierFlightNo != null && serviceModel.basicInfoModel.carrierFlightNo.length() > 0) {
                            this.carrierFlight4Display = "实际承运" + serviceModel.basicInfoModel.carrierFlightNo;
                        } else if (serviceModel.basicInfoModel.carrierAirlineShortName != null && serviceModel.basicInfoModel.carrierAirlineShortName.length() > 0) {
                            this.carrierFlight4Display = "实际承运" + serviceModel.basicInfoModel.carrierAirlineShortName;
                        }
                    }
                }
                // A new craft view model replaces the default one each time, filled from the
                // bean's craft info.
                FlightCraftViewModel craftInfo = new FlightCraftViewModel();
                craftInfo.setViewModelFromServiceModel(serviceModel.craftInfoModel);
                this.flightCraftInfoModel = craftInfo;
                if (serviceModel.stopInfoModel != null && serviceModel.stopInfoModel.cityList != null && serviceModel.stopInfoModel.cityList.size() > 0) {
                    // Only the first stop city is described; its airport code is looked up with
                    // selector 4, and a failed lookup leaves the airport name empty in the text.
                    FlightCityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, serviceModel.stopInfoModel.cityList.get(0).airportCode);
                    this.stopInfo = "经停" + (cityModel != null ? cityModel.airportName : "") + "，停留" + this.getDisplayFlightTimeWithAbout(serviceModel.stopInfoModel.cityList.get(0).stopTime);
                }
            }
            this.departureCityCode = serviceModel.departAirportInfoModel.cityCode;
            this.arrivalCityCode = serviceModel.arriveAirportInfoModel.cityCode;
        }
    }

    /**
     * Splits minutes into days, hours and minutes, skips zero parts and adds an "about" prefix.
     * For example, 1530 gives 1 day, 90 % 1440 / 60 = 1 hour and 30 minutes, "约1天1小时30分钟", while 0
     * gives "" with no prefix.
     */
    public String getDisplayFlightTime(int ftime) {
        String strTime = "";
        int day, hour, min;
        day = ftime / (60 * 24);
        hour = ftime % (60 * 24) / 60;
        min = ftime % 60;
        if (day > 0) {
            strTime += day + "天";
        }
        if (hour > 0) {
            strTime += hour + "小时";
        }
        if (min > 0) {
            strTime += min + "分钟";
        }
        if (strTime.length() > 0) {
            strTime = "约" + strTime;
        }
        return strTime;
    }

    /**
     * Same breakdown as getDisplayFlightTime but without the prefix, e.g. 45 gives "45分钟"; the
     * stop description appends this result directly.
     */
    public String getDisplayFlightTimeWithAbout(int ftime) {
        String strTime = "";
        int day, hour, min;
        day = ftime / (60 * 24);
        hour = ftime % (60 * 24) / 60;
        min = ftime % 60;
        if (day > 0) {
            strTime += day + "天";
        }
        if (hour > 0) {
            strTime += hour + "小时";
        }
        if (min > 0) {
            strTime += min + "分钟";
        }
        return strTime;
    }
}
