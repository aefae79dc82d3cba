/*
 * Holds the display fields for one domestic flight segment, filled from a
 * FlightInlandSegmentInforModel by either setViewModelFromServiceModel or assignFromSegment, which
 * both read only the first flight in the segment's flightList. Airport and stop names come from
 * FlightDBUtils lookups keyed by airport code, with the raw values used as fallbacks in some
 * cases. Dates are kept both as raw strings and as formatted display strings. assignFromPolicy
 * adds dining text afterwards, and isFlightStepInTibet checks every flight in the list.
 * FlightUseCarViewModel reads the city codes stored here to choose the city for a car booking.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandStopCityInformationModel;
import ctrip.android.flight.business.inland.model.TrainItemInformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.viewmodel.CraftKindModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 国内航段详情ViewModel
 */
public class FlightSegmentDetailViewModel extends ViewModel {
    public int segmentNo = 0;
    public String airlineLogoUrl;
    public String airlineName4Display = "";
    /**
     * Created up front so both fill methods can write into it without a null check:
     * setViewModelFromServiceModel delegates to its own setViewModelFromServiceModel, while
     * assignFromSegment sets craftName, craftTypeCode and craftKind4Display directly.
     */
    public FlightCraftViewModel flightCraftInfoModel = new FlightCraftViewModel();
    public String flightNo = "";
    public int flightIndex = 1;
    public String departureAirport4Display = "";
    public String departureAirportShortName = "";
    public String departureAirportCode = "";
    public String arrivalAirport4Display = "";
    public String arrivalAirportShortName = "";
    public String arrivalAirportCode = "";
    public String departureTerminal4Display = "";
    public String departureTerminalID = "";
    public String arrivalTerminal4Display = "";
    public String arrivalTerminalID = "";
    public String departureDate4Display = "";
    public String arrivalDate4Display = "";
    public String departureTime4Display = "";
    public String arrivalTime4Display = "";
    public String departureWeek4Display = "";
    public String arrivalWeek4Display = "";
    public String stopInfo4Display = "";
    public String stopAirportCode = "";
    public int stopTime = 0;
    public String punctualityRate4Display = "";
    public String dining4Display = "";
    /**
     * Raw date strings from the service; the date, time and week display fields are derived from
     * these same strings.
     */
    public String departDateTime = "";
    public String arriveDateTime = "";
    public String departTimePeriod = "";
    public boolean isTibetFlight = false;
    public boolean isDelayStatus = false;
    public String planDepartTime = "";
    public String airlineCode = "";
    /**
     * FlightUseCarViewModel.getUseCarCity reads these; assignFromSegment sets them only when the
     * airport lookup finds a match.
     */
    public String departCityCode = "";
    public String arriveCityCode = "";

    /**
     * Only assignFromSegment writes these ranges, and departTimePeriod as well.
     */
    public String hxDepartTimeRange = "";
    public String hxArriveTimeRange = "";
    public ArrayList<FlightComfortInformationModel> comfortInfoList = new ArrayList<>();
    public TrainItemInformationModel trainInfoModel = new TrainItemInformationModel();
    public String changeLineInfo = "";
    public String getTicketRemark = "";
    public int useCarIndex = 1;
    public FlightPolicyInfoViewModel useCarPolicy = new FlightPolicyInfoViewModel();
    public String totalTime4Display = "";

    public boolean isShared = false;
    public String carrierFlightNo = "";
    public String carrierAirlineShortName = "";
    public String carrierAirlineLogoUrl = "";
    public String carrierRemark = "";
    public String noticeURL = "";


    public String responseJsonString = "";

    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        // A null or differently typed model fails the instanceof test, and all fields keep their
        // current values.
        if (serviceModel instanceof FlightInlandSegmentInforModel == false) {
            return;
        }
        FlightInlandSegmentInforModel detailInfoModel = (FlightInlandSegmentInforModel) serviceModel;
        this.segmentNo = detailInfoModel.segmentNo;
        FlightInlandDetailInformationModel flightInfoModel;
        // Only the first flight is read; with a null or empty list, every field except
        // isTibetFlight keeps its value.
        if (detailInfoModel.flightList != null && detailInfoModel.flightList.size() > 0) {
            flightInfoModel = detailInfoModel.flightList.get(0);
            if (flightInfoModel.craftInfoModel != null) {
                this.flightCraftInfoModel.setViewModelFromServiceModel(flightInfoModel.craftInfoModel);
            }
            if (flightInfoModel.comfortInfoList != null) {
                // Stores the same list object, so later changes made through either reference are
                // visible in both.
                this.comfortInfoList = flightInfoModel.comfortInfoList;
            }
            if (flightInfoModel.basicInfoModel != null) {
                this.airlineName4Display = flightInfoModel.basicInfoModel.airlineShortName;
                this.flightNo = flightInfoModel.basicInfoModel.flightNo;
                this.flightIndex = flightInfoModel.flightIndex;
                this.airlineCode = flightInfoModel.basicInfoModel.airlineCode;
                this.airlineLogoUrl = flightInfoModel.basicInfoModel.airlineLogoUrl;
                this.isShared = flightInfoModel.basicInfoModel.isShared;
                this.carrierFlightNo = flightInfoModel.basicInfoModel.carrierFlightNo;
                this.carrierAirlineLogoUrl = flightInfoModel.basicInfoModel.carrierAirlineLogoUrl;
                this.carrierAirlineShortName = flightInfoModel.basicInfoModel.carrierAirlineShortName;
                this.carrierRemark = flightInfoModel.basicInfoModel.carrierRemark;
                this.noticeURL = flightInfoModel.basicInfoModel.noticeURL;
            }
            if (flightInfoModel.departAirportInfoModel != null) {
                // Lookup with selector 4 by airport code. On a hit, "国际" is stripped for the
                // display name, and "机场" is also stripped for the short name, e.g. 浦东国际机场 gives
                // 浦东机场 and 浦东. On a miss the raw code is used, and an empty code leaves the
                // previous values.
                FlightCityModel model = FlightDBUtils.getFlightCityModelByStr(4, flightInfoModel.departAirportInfoModel.airportCode);
                if (model != null) {
                    this.departureAirport4Display = model.airportName.replace("国际", "");
                    this.departureAirportShortName = model.airportName.replace("国际", "").replace("机场", "");
                } else if (!StringUtil.emptyOrNull(flightInfoModel.departAirportInfoModel.airportCode)) {
                    this.departureAirport4Display = flightInfoModel.departAirportInfoModel.airportCode;
                    this.departureAirportShortName = flightInfoModel.departAirportInfoModel.airportCode;
                }
                // These four fields are set whatever the lookup returned.
                this.departureTerminal4Display = flightInfoModel.departAirportInfoModel.buildingShortName;
                this.departCityCode = flightInfoModel.departAirportInfoModel.cityCode;
                this.departureAirportCode = flightInfoModel.departAirportInfoModel.airportCode;
                this.departureTerminalID = flightInfoModel.departAirportInfoModel.buildingID;
            }
            if (flightInfoModel.arriveAirportInfoModel != null) {
                // Same rules as the departure side: lookup with selector 4, name stripping, and a
                // raw-code fallback.
                FlightCityModel model = FlightDBUtils.getFlightCityModelByStr(4, flightInfoModel.arriveAirportInfoModel.airportCode);
                if (model != null) {
                    this.arrivalAirport4Display = model.airportName.replace("国际", "");
                    this.arrivalAirportShortName = model.airportName.replace("国际", "").replace("机场", "");
                } else if (!StringUtil.emptyOrNull(flightInfoModel.arriveAirportInfoModel.airportCode)) {
                    this.arrivalAirport4Display = flightInfoModel.arriveAirportInfoModel.airportCode;
                    this.arrivalAirportShortName = flightInfoModel.arriveAirportInfoModel.airportCode;
                }
                this.arrivalTerminal4Display = flightInfoModel.arriveAirportInfoModel.buildingShortName;
                this.arriveCityCode = flightInfoModel.arriveAirportInfoModel.cityCode;
                this.arrivalAirportCode = flightInfoModel.arriveAirportInfoModel.airportCode;
                this.arrivalTerminalID = flightInfoModel.arriveAirportInfoModel.buildingID;
            }
            if (flightInfoModel.dateInfoModel != null) {

                this.departDateTime = flightInfoModel.dateInfoModel.departDate;
                this.arriveDateTime = flightInfoModel.dateInfoModel.arriveDate;

                this.departureDate4Display = FlightCommUtil.getMMDDFromDateString(flightInfoModel.dateInfoModel.departDate);
                this.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(flightInfoModel.dateInfoModel.arriveDate);
                this.departureTime4Display = (DateUtil.getTimeStrFromDateString(flightInfoModel.dateInfoModel.departDate));
                this.arrivalTime4Display = (DateUtil.getTimeStrFromDateString(flightInfoModel.dateInfoModel.arriveDate));
                this.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(flightInfoModel.dateInfoModel.departDate));
                this.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(flightInfoModel.dateInfoModel.arriveDate));
                // 航班状态最低位表示延误
                isDelayStatus = ((flightInfoModel.dateInfoModel.flightStatus & 1) == 1);

                // A planned time whose string starts with 1970 is shown as "未知"; any other value
                // is formatted to a time string.
                if (flightInfoModel.dateInfoModel.planDepartTime.startsWith("1970"))
                    this.planDepartTime = "未知";
                else
                    this.planDepartTime = DateUtil.getTimeStrFromDateString(flightInfoModel.dateInfoModel.planDepartTime);
                // The string is kept only when it parses to a value in (0, 100]. For example, "85"
                // is shown, while "0" or "120" leave the previous value, which by default is
                // empty.
                float fpunctualityRate = StringUtil.toFloat(flightInfoModel.dateInfoModel.punctualityRate);
                if (fpunctualityRate > 0 && fpunctualityRate <= 100) {
                    this.punctualityRate4Display = flightInfoModel.dateInfoModel.punctualityRate;
                }
                // The journey time is in minutes; the display text is replaced only when the
                // conversion yields a non-empty string.
                String time = FlightCommUtil.convertMinutesToTimeStr2(flightInfoModel.dateInfoModel.journeyTime);
                if (time != null && time.length() > 0) {
                    this.totalTime4Display = time;
                }
            }

            // Needs isStop true and at least one stop city, and reads only the first city. The
            // city name comes from a lookup with selector 3, and the code and stop time are stored
            // only when that lookup hits.
            if (flightInfoModel.stopInfoModel != null && flightInfoModel.stopInfoModel.isStop == true
                    && flightInfoModel.stopInfoModel.cityList != null && flightInfoModel.stopInfoModel.cityList.size() > 0) {
                FlightCityModel model = FlightDBUtils.getFlightCityModelByStr(3, flightInfoModel.stopInfoModel.cityList.get(0).airportCode);
                if (model != null) {
                    this.stopInfo4Display = model.cityName;
                    this.stopAirportCode = flightInfoModel.stopInfoModel.cityList.get(0).airportCode;
                    this.stopTime = flightInfoModel.stopInfoModel.cityList.get(0).stopTime;
                }
            }
        }

        // Checked over every flight, not just the first; a null list gives false without calling
        // the check.
        this.isTibetFlight = detailInfoModel.flightList != null && isFlightStepInTibet(detailInfoModel.flightList);
    }

    /**
     * Fills the same fields from a segment, but uses the service's airport short names and stop
     * city names rather than database names. It also sets the time ranges, date remark, craft
     * kind, train info and remarks. The emptiness check reads segment.flightList directly, so a
     * non-null segment must carry a non-null list.
     */
    public void assignFromSegment(FlightInlandSegmentInforModel segment) {
        FlightInlandDetailInformationModel flightModel;
        if (segment != null && !segment.flightList.isEmpty()) {
            flightModel = segment.flightList.get(0);
            // Basic info and craft info are read inside this block without their own null checks,
            // so they must be present whenever dateInfoModel is.
            if (flightModel.dateInfoModel != null) {
                this.departureDate4Display = FlightCommUtil.getMMDDFromDateString(flightModel.dateInfoModel.departDate);
                this.departTimePeriod = flightModel.dateInfoModel.departDateRemark;
                this.departDateTime = flightModel.dateInfoModel.departDate;
                this.departureTime4Display = (DateUtil.getTimeStrFromDateString(flightModel.dateInfoModel.departDate));
                this.departureWeek4Display = (DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(flightModel.dateInfoModel.departDate)));
                this.arriveDateTime = flightModel.dateInfoModel.arriveDate;
                this.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(flightModel.dateInfoModel.arriveDate);
                this.arrivalWeek4Display = (DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(flightModel.dateInfoModel.arriveDate)));
                this.flightNo = (flightModel.basicInfoModel.flightNo);
                this.flightIndex = (flightModel.flightIndex);
                this.airlineName4Display = flightModel.basicInfoModel.airlineShortName;
                this.flightCraftInfoModel.craftName = (flightModel.craftInfoModel.craftName);
                this.flightCraftInfoModel.craftTypeCode = (flightModel.craftInfoModel.craftType);
                this.hxDepartTimeRange = (flightModel.dateInfoModel.departTimeRange);
                this.hxArriveTimeRange = (flightModel.dateInfoModel.arriveTimeRange);
                // Craft kind lookup by craft type; the short kind name replaces craftKind4Display
                // only when found and non-empty.
                CraftKindModel kindModel = FlightDBUtils.getCraftKindModel(flightModel.craftInfoModel.craftType);
                if (kindModel != null && !StringUtil.emptyOrNull(kindModel.getCraftKindNameShort())) {
                    this.flightCraftInfoModel.craftKind4Display = (kindModel.getCraftKindNameShort());
                }
                // Copied as-is, without the (0, 100] filter that setViewModelFromServiceModel
                // applies.
                this.punctualityRate4Display = flightModel.dateInfoModel.punctualityRate;
                // Takes the first stop city's own name without checking isStop or looking it up in
                // the database; cityList must be non-null here.
                if (flightModel.stopInfoModel != null && flightModel.stopInfoModel.cityList.size() > 0 && flightModel.stopInfoModel.cityList.get(0) != null) {
                    this.stopInfo4Display = flightModel.stopInfoModel.cityList.get(0).cityName;
                    this.stopAirportCode = flightModel.stopInfoModel.cityList.get(0).airportCode;
                    this.stopTime = flightModel.stopInfoModel.cityList.get(0).stopTime;
                }
                String time = FlightCommUtil.convertMinutesToTimeStr2(flightModel.dateInfoModel.journeyTime);
                if (time != null && time.length() > 0) {
                    this.totalTime4Display = time;
                }
            }
            if (flightModel.departAirportInfoModel != null) {
                // Only the first two characters of the building name are appended. For example,
                // 浦东国际机场 with building T2航站楼 becomes 浦东机场T2.
                String str = flightModel.departAirportInfoModel.buildingShortName;
                String t = str.length() > 2 ? str.substring(0, 2) : str;
                this.departureAirport4Display = (flightModel.departAirportInfoModel.airportShortName.replace("国际", "").replace("机场", "") + "机场" + t);
                // The short name and city code change only when the database lookup finds the
                // airport code.
                FlightCityModel model = FlightDBUtils.getFlightCityModelByStr(4, flightModel.departAirportInfoModel.airportCode);
                if (model != null) {
                    this.departureAirportShortName = model.airportName.replace("国际", "").replace("机场", "");
                    this.departCityCode = model.cityCode;
                }
            }
            if (flightModel.arriveAirportInfoModel != null) {
                String str = flightModel.arriveAirportInfoModel.buildingShortName;
                String t = str.length() > 2 ? str.substring(0, 2) : str;
                this.arrivalAirport4Display = (flightModel.arriveAirportInfoModel.airportShortName.replace("国际", "").replace("机场", "") + "机场" + t);
                FlightCityModel model = FlightDBUtils.getFlightCityModelByStr(4, flightModel.arriveAirportInfoModel.airportCode);
                if (model != null) {
                    this.arrivalAirportShortName = (model.airportName.replace("国际", "").replace("机场", ""));
                    this.arriveCityCode = model.cityCode;
                }
            }
        }
        // Train info and both remarks are applied whenever the segment is non-null, even when its
        // flight list is empty.
        if (segment != null && segment.trainInfoModel != null) {
            this.trainInfoModel = segment.trainInfoModel;
        }

        if (segment != null) {
            this.getTicketRemark = segment.remark;
            this.changeLineInfo = segment.changeNoteRemark;
        }
    }

    /**
     * 根据政策中的优惠项设置餐饮信息
     */
    public void assignFromPolicy(FlightInlandPolicyDetailInformationModel policy) {
        FlightInlandPromotionDetailInformationModel rule;
        // Stops at the first Meal promotion; the loop expects promotionList to be non-null.
        for (int pindex = 0; pindex < policy.promotionList.size(); pindex++) {
            rule = policy.promotionList.get(pindex);
            if (rule.promotionType == FlightInlandPromotionTypeEnum.Meal) {
                this.dining4Display = ("有餐饮");
                break;
            }
        }

        // Falls back to "无餐饮" only while the field is empty, so a value from an earlier call, such
        // as "有餐饮", is kept.
        if (StringUtil.emptyOrNull(this.dining4Display)) {
            this.dining4Display = ("无餐饮");
        }
    }

    /**
     * Returns true as soon as a departure, arrival or stop airport code exactly matches one of
     * five fixed codes; the comparison is case-sensitive.
     */
    public boolean isFlightStepInTibet(ArrayList<FlightInlandDetailInformationModel> flightStepList) {
        ArrayList<String> tibetCodeList = new ArrayList<String>();
        tibetCodeList.add("LXA");
        tibetCodeList.add("LZY");
        tibetCodeList.add("BPX");
        tibetCodeList.add("RKZ");
        tibetCodeList.add("NGQ");

        for (FlightInlandDetailInformationModel step : flightStepList) {
            if (step.departAirportInfoModel != null && step.departAirportInfoModel.airportCode != null
                    && step.departAirportInfoModel.airportCode.length() > 0) {
                for (String code : tibetCodeList) {
                    if (step.departAirportInfoModel.airportCode.equals(code)) {
                        return true;
                    }
                }
            }

            if (step.arriveAirportInfoModel != null && step.arriveAirportInfoModel.airportCode != null
                    && step.arriveAirportInfoModel.airportCode.length() > 0) {
                for (String code : tibetCodeList) {
                    if (step.arriveAirportInfoModel.airportCode.equals(code)) {
                        return true;
                    }
                }
            }

            // Stop cities count only when isStop is true, and each city's airportCode is compared
            // with equals, so it must be non-null.
            if (step.stopInfoModel != null && step.stopInfoModel.isStop == true) {
                for (FlightInlandStopCityInformationModel city : step.stopInfoModel.cityList) {
                    for (String code : tibetCodeList) {
                        if (city.airportCode.equals(code)) {
                            return true;
                        }
                    }
                }
            }
        }

        // Reached for an empty list or when no code matched.
        return false;
    }
}
