/*
 * Builds a display-ready snapshot of one flight segment from several server model shapes. The two
 * setViewModelFromServiceModel overloads take either a single flight detail, with the segment
 * number passed in, or a whole segment whose first flight fills the fields. Each overload handles
 * a plain and a "Middle" variant. assignFromSegment and assignFromPolicy fill an overlapping
 * subset, plus train, remark and dining text. Every mapper writes straight into the public fields
 * and only overwrites what its source carries, so successive calls layer onto the defaults or onto
 * earlier results. Two Tibet checks scan every flight's departure, arrival and stop airports to
 * set isTibetFlight.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleComfortInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleStopCityInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandStopCityInformationModel;
import ctrip.android.flight.business.inland.model.TrainItemInformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * View model for one flight segment. The fields start at empty strings, zero or false, so a screen
 * can read any of them before or without a mapping call and never see null. The exception is
 * airlineLogoUrl, which has no initializer and stays null until a basic info block is mapped.
 */
public class FlightSegmentBaseViewModel extends ViewModel {

	/**
	 * Filled from the caller's argument in the two-argument overload and from the segment model
	 * itself in the one-argument overload.
	 */
	public int segmentNo = 0;
	/**
	 * Fields ending in 4Display hold text formatted for the screen. Their raw counterparts, such
	 * as departDateTime or the airport codes, keep the server values.
	 */
	public String airlineName4Display = "";
	/**
	 * Created once and then filled in place by the mappers rather than replaced, so any reference
	 * taken to it before mapping sees the later values.
	 */
	public FlightCraftViewModel flightCraftInfoModel = new FlightCraftViewModel();
	public String flightNo = "";
	/**
	 * Starts at 1 and is overwritten only when a basic info block is present in the source.
	 */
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
	/**
	 * Stop duration copied from the first stop city. It stays 0 when there is no stop or the stop
	 * list is empty.
	 */
	public int stopTime = 0;
	/**
	 * True only when the source's stop info exists and its isStop flag is set. It does not depend
	 * on whether a stop city list was sent.
	 */
	public boolean isStop = false;
	public String punctualityRate4Display = "";
	public String dining4Display = "";
	public String departDateTime = "";
	public String arriveDateTime = "";
	public String departTimePeriod = "";
	/**
	 * Set only by the one-argument setViewModelFromServiceModel. It considers every flight in the
	 * segment, not just the first one used for the other fields.
	 */
	public boolean isTibetFlight = false;
	/**
	 * Mirrors bit 0 of the server's flightStatus.
	 */
	public boolean isDelayStatus = false;
	/**
	 * Either a time string or the literal for "unknown" when the server sends a 1970 date.
	 */
	public String planDepartTime = "";
	public String airlineLogoUrl;
	public String airlineCode = "";
	public int departCityId = 0;
	public String departCityCode = "";
	public String departCityName = "";
	public int arriveCityId = 0;
	public String arriveCityCode = "";
	public String arriveCityName = "";
	public String hxDepartTimeRange = "";
	public String hxArriveTimeRange = "";
	/**
	 * Appended to on each mapping call and never cleared here. Mapping twice into the same
	 * instance therefore lists each comfort entry twice.
	 */
	public ArrayList<FlightComfortInfoViewModel> comfortInfoList = new ArrayList<FlightComfortInfoViewModel>();
	/**
	 * Overwritten only by a non-empty value, and only the Middle detail models supply one.
	 */
	public String comfortRequestString = "";
	/**
	 * After assignFromSegment this refers to the segment's own train model object, so changes
	 * through either reference are seen by both.
	 */
	public TrainItemInformationModel trainInfoModel = new TrainItemInformationModel();
	/**
	 * Derived from bit 1 of the train flag in assignFromSegment. It stays true when no train info
	 * is given.
	 */
	public boolean isFlightFirst = true;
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

	/**
	 * Maps one flight detail, choosing a branch by the model's runtime class. A null or
	 * unrecognised model changes nothing, segmentNo included. The two branches match except that
	 * the Middle branch reads cityID and comfortRequestString, while the plain branch reads
	 * cityNewID and has no comfort request string. isTibetFlight is not touched here.
	 */
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel, int segmentNo) {
		// The null test is implied by instanceof. Order matters only if one class were a subtype
		// of the other, and in that case the Middle branch would win.
		if (serviceModel != null && serviceModel instanceof FlightInlandMiddleDetailInformationModel) {
			this.segmentNo = segmentNo;
			FlightInlandMiddleDetailInformationModel tempModel = (FlightInlandMiddleDetailInformationModel)serviceModel;
			if (tempModel.craftInfoModel != null) {
				// Fills the shared craft view model in place rather than swapping in a new one.
				this.flightCraftInfoModel.setViewModelFromServiceModel(tempModel.craftInfoModel);
			}
			if (tempModel.comfortInfoList != null) {
				// Each server comfort entry becomes its own view model and is added after any
				// entries already in the list.
				for (FlightInlandMiddleComfortInformationModel comfort : tempModel.comfortInfoList ) {
					FlightComfortInfoViewModel p = new FlightComfortInfoViewModel();
					p.setViewModelFromService(comfort);
					this.comfortInfoList.add(p);
				}
			}
			if (!StringUtil.isEmpty(tempModel.comfortRequestString)) {
				this.comfortRequestString = tempModel.comfortRequestString;
			}
			// The whole airline and codeshare block is skipped when basic info is missing.
			// flightIndex is also copied inside this block, although it is read from the detail
			// model itself.
			if (tempModel.basicInfoModel != null) {
				this.airlineName4Display = tempModel.basicInfoModel.airlineShortName;
				this.flightNo = tempModel.basicInfoModel.flightNo;
				this.flightIndex = tempModel.flightIndex;
				this.airlineCode = tempModel.basicInfoModel.airlineCode;
				this.airlineLogoUrl = tempModel.basicInfoModel.airlineLogoUrl;
				this.isShared = tempModel.basicInfoModel.isShared;
				this.carrierFlightNo = tempModel.basicInfoModel.carrierFlightNo;
				this.carrierAirlineLogoUrl = tempModel.basicInfoModel.carrierAirlineLogoUrl;
				this.carrierAirlineShortName = tempModel.basicInfoModel.carrierAirlineShortName;
				this.carrierRemark = tempModel.basicInfoModel.carrierRemark;
				this.noticeURL = tempModel.basicInfoModel.noticeURL;
			}
			if (tempModel.departAirportInfoModel != null) {
				// Strips every occurrence of "国际" (international) from the full name. For example,
				// "XX国际机场" becomes "XX机场".
				this.departureAirport4Display = tempModel.departAirportInfoModel.airportFullName.replace("国际", "");
				// Also removes "机场" (airport), so "XX国际机场" becomes "XX". The result is the bare
				// place name used where space is short.
				this.departureAirportShortName = tempModel.departAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
				this.departureTerminal4Display = tempModel.departAirportInfoModel.buildingShortName;
				// The Middle model's city id comes from cityID. The plain branches below read
				// cityNewID instead, so the two id sources should not be mixed when comparing
				// cities.
				this.departCityId = tempModel.departAirportInfoModel.cityID;
				this.departCityCode = tempModel.departAirportInfoModel.cityCode;
				this.departCityName = tempModel.departAirportInfoModel.cityName;
				this.departureAirportCode = tempModel.departAirportInfoModel.airportCode;
				this.departureTerminalID = tempModel.departAirportInfoModel.buildingID;
			}
			if (tempModel.arriveAirportInfoModel != null) {
				this.arrivalAirport4Display = tempModel.arriveAirportInfoModel.airportFullName.replace("国际", "");
				this.arrivalAirportShortName = tempModel.arriveAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
				this.arrivalTerminal4Display = tempModel.arriveAirportInfoModel.buildingShortName;
				this.arriveCityId = tempModel.arriveAirportInfoModel.cityID;
				this.arriveCityCode = tempModel.arriveAirportInfoModel.cityCode;
				this.arriveCityName = tempModel.arriveAirportInfoModel.cityName;
				this.arrivalAirportCode = tempModel.arriveAirportInfoModel.airportCode;
				this.arrivalTerminalID = tempModel.arriveAirportInfoModel.buildingID;
			}
			if (tempModel.dateInfoModel != null) {
				this.departDateTime = tempModel.dateInfoModel.departDate;
				this.arriveDateTime = tempModel.dateInfoModel.arriveDate;
				// Keeps the raw departDate and arriveDate strings above and derives month-day,
				// time and weekday text from the same strings. Each helper parses its own input,
				// so the formats stay consistent only if the server string is valid for all three.
				this.departureDate4Display = FlightCommUtil.getMMDDFromDateString(tempModel.dateInfoModel.departDate);
				this.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(tempModel.dateInfoModel.arriveDate);
				this.departureTime4Display = DateUtil.getTimeStrFromDateString(tempModel.dateInfoModel.departDate);
				this.arrivalTime4Display = DateUtil.getTimeStrFromDateString(tempModel.dateInfoModel.arriveDate);
				this.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(tempModel.dateInfoModel.departDate));
				this.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(tempModel.dateInfoModel.arriveDate));
				// Tests only the lowest bit. A status of 3 or 1 gives true, while 2 or 0 gives
				// false, whatever the higher bits hold.
				this.isDelayStatus = (tempModel.dateInfoModel.flightStatus & 1) == 1;
				// A plan time beginning with "1970" is taken as the epoch placeholder for a
				// missing value and shown as "未知" (unknown) instead of a clock time.
				if (tempModel.dateInfoModel.planDepartTime.startsWith("1970")) {
					this.planDepartTime = "未知";
				}
				else {
					this.planDepartTime = DateUtil.getTimeStrFromDateString(tempModel.dateInfoModel.planDepartTime);
				}
				// Parses the rate only to validate it and keeps the original string for display.
				// For example, "92.5" parses to 92.5, which lies in (0, 100], so "92.5" is shown.
				// "0", "-1" or "105" leave the field at its earlier value, which is empty by
				// default.
				float pointage_rate = StringUtil.toFloat(tempModel.dateInfoModel.punctualityRate);
				if (pointage_rate > 0 && pointage_rate <= 100) { // 数据是适当的，就显示。 否则不显示
					punctualityRate4Display = tempModel.dateInfoModel.punctualityRate;
				}
				// Journey minutes are converted by the shared helper. A null or empty result keeps
				// the previous totalTime4Display instead of blanking it.
				String _totalTime = FlightCommUtil.convertMinutesToTimeStr2(tempModel.dateInfoModel.journeyTime);
				if (_totalTime != null && _totalTime.length() > 0) {
					this.totalTime4Display = _totalTime;
				}
			}
			// isStop is always reassigned. The stop detail fields below are written only when
			// there is at least one stop city, and only the first city is used.
			this.isStop = tempModel.stopInfoModel != null && tempModel.stopInfoModel.isStop;
			if (tempModel.stopInfoModel != null && tempModel.stopInfoModel.isStop) {
				if (tempModel.stopInfoModel.cityList != null && tempModel.stopInfoModel.cityList.size() > 0) {
					this.stopInfo4Display = tempModel.stopInfoModel.cityList.get(0).cityName;
					this.stopAirportCode = tempModel.stopInfoModel.cityList.get(0).airportCode;
					this.stopTime = tempModel.stopInfoModel.cityList.get(0).stopTime;
				}
			}
		}
		else if (serviceModel != null && serviceModel instanceof FlightInlandDetailInformationModel) {
			this.segmentNo = segmentNo;
			FlightInlandDetailInformationModel tempModel = (FlightInlandDetailInformationModel)serviceModel;
			if (tempModel.craftInfoModel != null) {
				this.flightCraftInfoModel.setViewModelFromServiceModel(tempModel.craftInfoModel);
			}
			if (tempModel.comfortInfoList != null) {
				for (FlightComfortInformationModel comfort : tempModel.comfortInfoList ) {
					FlightComfortInfoViewModel itemViewModel = new FlightComfortInfoViewModel();
					itemViewModel.setViewModelFromService(comfort);
					this.comfortInfoList.add(itemViewModel);
				}
			}
			if (tempModel.basicInfoModel != null) {
				this.airlineName4Display = tempModel.basicInfoModel.airlineShortName;
				this.flightNo = tempModel.basicInfoModel.flightNo;
				this.flightIndex = tempModel.flightIndex;
				this.airlineCode = tempModel.basicInfoModel.airlineCode;
				this.airlineLogoUrl = tempModel.basicInfoModel.airlineLogoUrl;
				this.isShared = tempModel.basicInfoModel.isShared;
				this.carrierFlightNo = tempModel.basicInfoModel.carrierFlightNo;
				this.carrierAirlineLogoUrl = tempModel.basicInfoModel.carrierAirlineLogoUrl;
				this.carrierAirlineShortName = tempModel.basicInfoModel.carrierAirlineShortName;
				this.carrierRemark = tempModel.basicInfoModel.carrierRemark;
				this.noticeURL = tempModel.basicInfoModel.noticeURL;
			}
			if (tempModel.departAirportInfoModel != null) {
				this.departureAirport4Display = tempModel.departAirportInfoModel.airportFullName.replace("国际", "");
				this.departureAirportShortName = tempModel.departAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
				this.departureTerminal4Display = tempModel.departAirportInfoModel.buildingShortName;
				// Uses cityNewID, where the Middle branch uses cityID.
				this.departCityId = tempModel.departAirportInfoModel.cityNewID;
				this.departCityCode = tempModel.departAirportInfoModel.cityCode;
				this.departCityName = tempModel.departAirportInfoModel.cityName;
				this.departureAirportCode = tempModel.departAirportInfoModel.airportCode;
				this.departureTerminalID = tempModel.departAirportInfoModel.buildingID;
			}
			if (tempModel.arriveAirportInfoModel != null) {
				this.arrivalAirport4Display = tempModel.arriveAirportInfoModel.airportFullName.replace("国际", "");
				this.arrivalAirportShortName = tempModel.arriveAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
				this.arrivalTerminal4Display = tempModel.arriveAirportInfoModel.buildingShortName;
				this.arriveCityId = tempModel.arriveAirportInfoModel.cityNewID;
				this.arriveCityCode = tempModel.arriveAirportInfoModel.cityCode;
				this.arriveCityName = tempModel.arriveAirportInfoModel.cityName;
				this.arrivalAirportCode = tempModel.arriveAirportInfoModel.airportCode;
				this.arrivalTerminalID = tempModel.arriveAirportInfoModel.buildingID;
			}
			if (tempModel.dateInfoModel != null) {
				this.departDateTime = tempModel.dateInfoModel.departDate;
				this.arriveDateTime = tempModel.dateInfoModel.arriveDate;
				this.departureDate4Display = FlightCommUtil.getMMDDFromDateString(tempModel.dateInfoModel.departDate);
				this.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(tempModel.dateInfoModel.arriveDate);
				this.departureTime4Display = DateUtil.getTimeStrFromDateString(tempModel.dateInfoModel.departDate);
				this.arrivalTime4Display = DateUtil.getTimeStrFromDateString(tempModel.dateInfoModel.arriveDate);
				this.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(tempModel.dateInfoModel.departDate));
				this.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(tempModel.dateInfoModel.arriveDate));
				// Same lowest-bit delay test as the Middle branch.
				this.isDelayStatus = (tempModel.dateInfoModel.flightStatus & 1) == 1;
				if (tempModel.dateInfoModel.planDepartTime.startsWith("1970")) {
					this.planDepartTime = "未知";
				}
				else {
					this.planDepartTime = DateUtil.getTimeStrFromDateString(tempModel.dateInfoModel.planDepartTime);
				}
				float pointage_rate = StringUtil.toFloat(tempModel.dateInfoModel.punctualityRate);
				if (pointage_rate > 0 && pointage_rate <= 100) { // 数据是适当的，就显示。 否则不显示
					punctualityRate4Display = tempModel.dateInfoModel.punctualityRate;
				}
				String _totalTime = FlightCommUtil.convertMinutesToTimeStr2(tempModel.dateInfoModel.journeyTime);
				if (_totalTime != null && _totalTime.length() > 0) {
					this.totalTime4Display = _totalTime;
				}
			}
			this.isStop = tempModel.stopInfoModel != null && tempModel.stopInfoModel.isStop;
			if (tempModel.stopInfoModel != null && tempModel.stopInfoModel.isStop) {
				if (tempModel.stopInfoModel.cityList != null && tempModel.stopInfoModel.cityList.size() > 0) {
					this.stopInfo4Display = tempModel.stopInfoModel.cityList.get(0).cityName;
					this.stopAirportCode = tempModel.stopInfoModel.cityList.get(0).airportCode;
					this.stopTime = tempModel.stopInfoModel.cityList.get(0).stopTime;
				}
			}
		}
	}

	/**
	 * Maps a whole segment. segmentNo comes from the segment model, and every flight-level field
	 * comes from the first flight only. An empty or null flight list still sets segmentNo and
	 * isTibetFlight (to false). Any other model type leaves the instance untouched.
	 */
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
		if (serviceModel instanceof FlightInlandSegmentInforModel) {
			FlightInlandSegmentInforModel tempModel = (FlightInlandSegmentInforModel)serviceModel;
			this.segmentNo = tempModel.segmentNo;
			// Both the null check and the size check are needed before get(0). An empty list would
			// throw on get(0).
			if (tempModel.flightList != null && tempModel.flightList.size() > 0) {
				// Only index 0 drives the displayed fields. Later flights in a multi-flight
				// segment count only in the Tibet check at the end of the branch.
				FlightInlandDetailInformationModel theModel = tempModel.flightList.get(0);
				if (theModel.craftInfoModel != null) {
					this.flightCraftInfoModel.setViewModelFromServiceModel(theModel.craftInfoModel);
				}
				if (theModel.comfortInfoList != null) {
					for (FlightComfortInformationModel comfort : theModel.comfortInfoList ) {
						FlightComfortInfoViewModel p = new FlightComfortInfoViewModel();
						p.setViewModelFromService(comfort);
						this.comfortInfoList.add(p);
					}
				}
				if (theModel.basicInfoModel != null) {
					this.airlineName4Display = theModel.basicInfoModel.airlineShortName;
					this.flightNo = theModel.basicInfoModel.flightNo;
					this.flightIndex = theModel.flightIndex;
					this.airlineCode = theModel.basicInfoModel.airlineCode;
					this.airlineLogoUrl = theModel.basicInfoModel.airlineLogoUrl;
					this.isShared = theModel.basicInfoModel.isShared;
					this.carrierFlightNo = theModel.basicInfoModel.carrierFlightNo;
					this.carrierAirlineLogoUrl = theModel.basicInfoModel.carrierAirlineLogoUrl;
					this.carrierAirlineShortName = theModel.basicInfoModel.carrierAirlineShortName;
					this.carrierRemark = theModel.basicInfoModel.carrierRemark;
					this.noticeURL = theModel.basicInfoModel.noticeURL;
				}
				if (theModel.departAirportInfoModel != null) {
					this.departureAirport4Display = theModel.departAirportInfoModel.airportFullName.replace("国际", "");
					this.departureAirportShortName = theModel.departAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
					this.departureTerminal4Display = theModel.departAirportInfoModel.buildingShortName;
					// Plain segment flights use cityNewID, the same as the plain detail branch of
					// the other overload.
					this.departCityId = theModel.departAirportInfoModel.cityNewID;
					this.departCityCode = theModel.departAirportInfoModel.cityCode;
					this.departCityName = theModel.departAirportInfoModel.cityName;
					this.departureAirportCode = theModel.departAirportInfoModel.airportCode;
					this.departureTerminalID = theModel.departAirportInfoModel.buildingID;
				}
				if (theModel.arriveAirportInfoModel != null) {
					this.arrivalAirport4Display = theModel.arriveAirportInfoModel.airportFullName.replace("国际", "");
					this.arrivalAirportShortName = theModel.arriveAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
					this.arrivalTerminal4Display = theModel.arriveAirportInfoModel.buildingShortName;
					this.arriveCityId = theModel.arriveAirportInfoModel.cityNewID;
					this.arriveCityCode = theModel.arriveAirportInfoModel.cityCode;
					this.arriveCityName = theModel.arriveAirportInfoModel.cityName;
					this.arrivalAirportCode = theModel.arriveAirportInfoModel.airportCode;
					this.arrivalTerminalID = theModel.arriveAirportInfoModel.buildingID;
				}
				if (theModel.dateInfoModel != null) {
					this.departDateTime = theModel.dateInfoModel.departDate;
					this.arriveDateTime = theModel.dateInfoModel.arriveDate;
					this.departureDate4Display = FlightCommUtil.getMMDDFromDateString(theModel.dateInfoModel.departDate);
					this.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(theModel.dateInfoModel.arriveDate);
					this.departureTime4Display = DateUtil.getTimeStrFromDateString(theModel.dateInfoModel.departDate);
					this.arrivalTime4Display = DateUtil.getTimeStrFromDateString(theModel.dateInfoModel.arriveDate);
					this.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(theModel.dateInfoModel.departDate));
					this.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(theModel.dateInfoModel.arriveDate));
					// Example: a flightStatus of 5 (binary 101) has its lowest bit set, so the
					// flight is marked delayed.
					this.isDelayStatus = (theModel.dateInfoModel.flightStatus & 1) == 1;
					if (theModel.dateInfoModel.planDepartTime.startsWith("1970")) {
						this.planDepartTime = "未知";
					}
					else {
						this.planDepartTime = DateUtil.getTimeStrFromDateString(theModel.dateInfoModel.planDepartTime);
					}
					float pointage_rate = StringUtil.toFloat(theModel.dateInfoModel.punctualityRate);
					if (pointage_rate > 0 && pointage_rate <= 100) { // 数据是适当的，就显示。 否则不显示
						punctualityRate4Display = theModel.dateInfoModel.punctualityRate;
					}
					String _totalTime = FlightCommUtil.convertMinutesToTimeStr2(theModel.dateInfoModel.journeyTime);
					if (_totalTime != null && _totalTime.length() > 0) {
						this.totalTime4Display = _totalTime;
					}
				}
				// Stop handling matches the detail overload: the flag comes from isStop, and the
				// details come from the first city when the list is non-empty.
				this.isStop = theModel.stopInfoModel != null && theModel.stopInfoModel.isStop;
				if (theModel.stopInfoModel != null && theModel.stopInfoModel.isStop) {
					if (theModel.stopInfoModel.cityList != null && theModel.stopInfoModel.cityList.size() > 0) {
						this.stopInfo4Display = theModel.stopInfoModel.cityList.get(0).cityName;
						this.stopAirportCode = theModel.stopInfoModel.cityList.get(0).airportCode;
						this.stopTime = theModel.stopInfoModel.cityList.get(0).stopTime;
					}
				}
			}
			// 如果经停城市包括有西藏的，就认为是西藏航线
			this.isTibetFlight = tempModel.flightList != null && isFlightStepInTibet(tempModel.flightList);
		}
		else if (serviceModel instanceof FlightInlandMiddleSegmentInforModel) {
			// The Middle segment branch differs from the plain one in the same ways as the detail
			// overload: it reads cityID and comfortRequestString and uses the HashSet-based Tibet
			// check.
			FlightInlandMiddleSegmentInforModel tempModel = (FlightInlandMiddleSegmentInforModel)serviceModel;
			this.segmentNo = tempModel.segmentNo;
			if (tempModel.flightList != null && tempModel.flightList.size() > 0) {
				FlightInlandMiddleDetailInformationModel theModel = tempModel.flightList.get(0);
				if (theModel.craftInfoModel != null) {
					this.flightCraftInfoModel.setViewModelFromServiceModel(theModel.craftInfoModel);
				}
				if (theModel.comfortInfoList != null) {
					for (FlightInlandMiddleComfortInformationModel comfort : theModel.comfortInfoList ) {
						FlightComfortInfoViewModel p = new FlightComfortInfoViewModel();
						p.setViewModelFromService(comfort);
						this.comfortInfoList.add(p);
					}
				}
				if (!StringUtil.isEmpty(theModel.comfortRequestString)) {
					this.comfortRequestString = theModel.comfortRequestString;
				}
				if (theModel.basicInfoModel != null) {
					this.airlineName4Display = theModel.basicInfoModel.airlineShortName;
					this.flightNo = theModel.basicInfoModel.flightNo;
					this.flightIndex = theModel.flightIndex;
					this.airlineCode = theModel.basicInfoModel.airlineCode;
					this.airlineLogoUrl = theModel.basicInfoModel.airlineLogoUrl;
					this.isShared = theModel.basicInfoModel.isShared;
					this.carrierFlightNo = theModel.basicInfoModel.carrierFlightNo;
					this.carrierAirlineLogoUrl = theModel.basicInfoModel.carrierAirlineLogoUrl;
					this.carrierAirlineShortName = theModel.basicInfoModel.carrierAirlineShortName;
					this.carrierRemark = theModel.basicInfoModel.carrierRemark;
					this.noticeURL = theModel.basicInfoModel.noticeURL;
				}
				if (theModel.departAirportInfoModel != null) {
					this.departureAirport4Display = theModel.departAirportInfoModel.airportFullName.replace("国际", "");
					this.departureAirportShortName = theModel.departAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
					this.departureTerminal4Display = theModel.departAirportInfoModel.buildingShortName;
					// The Middle model supplies cityID, so no cityNewID is read in this branch.
					this.departCityId = theModel.departAirportInfoModel.cityID;
					this.departCityCode = theModel.departAirportInfoModel.cityCode;
					this.departCityName = theModel.departAirportInfoModel.cityName;
					this.departureAirportCode = theModel.departAirportInfoModel.airportCode;
					this.departureTerminalID = theModel.departAirportInfoModel.buildingID;
				}
				if (theModel.arriveAirportInfoModel != null) {
					this.arrivalAirport4Display = theModel.arriveAirportInfoModel.airportFullName.replace("国际", "");
					this.arrivalAirportShortName = theModel.arriveAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
					this.arrivalTerminal4Display = theModel.arriveAirportInfoModel.buildingShortName;
					this.arriveCityId = theModel.arriveAirportInfoModel.cityID;
					this.arriveCityCode = theModel.arriveAirportInfoModel.cityCode;
					this.arriveCityName = theModel.arriveAirportInfoModel.cityName;
					this.arrivalAirportCode = theModel.arriveAirportInfoModel.airportCode;
					this.arrivalTerminalID = theModel.arriveAirportInfoModel.buildingID;
				}
				if (theModel.dateInfoModel != null) {
					this.departDateTime = theModel.dateInfoModel.departDate;
					this.arriveDateTime = theModel.dateInfoModel.arriveDate;
					this.departureDate4Display = FlightCommUtil.getMMDDFromDateString(theModel.dateInfoModel.departDate);
					this.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(theModel.dateInfoModel.arriveDate);
					this.departureTime4Display = DateUtil.getTimeStrFromDateString(theModel.dateInfoModel.departDate);
					this.arrivalTime4Display = DateUtil.getTimeStrFromDateString(theModel.dateInfoModel.arriveDate);
					this.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(theModel.dateInfoModel.departDate));
					this.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(theModel.dateInfoModel.arriveDate));
					this.isDelayStatus = (theModel.dateInfoModel.flightStatus & 1) == 1;
					if (theModel.dateInfoModel.planDepartTime.startsWith("1970")) {
						this.planDepartTime = "未知";
					}
					else {
						this.planDepartTime = DateUtil.getTimeStrFromDateString(theModel.dateInfoModel.planDepartTime);
					}
					float pointage_rate = StringUtil.toFloat(theModel.dateInfoModel.punctualityRate);
					if (pointage_rate > 0 && pointage_rate <= 100) { // 数据是适当的，就显示。 否则不显示
						punctualityRate4Display = theModel.dateInfoModel.punctualityRate;
					}
					String _totalTime = FlightCommUtil.convertMinutesToTimeStr2(theModel.dateInfoModel.journeyTime);
					if (_totalTime != null && _totalTime.length() > 0) {
						this.totalTime4Display = _totalTime;
					}
				}
				this.isStop = theModel.stopInfoModel != null && theModel.stopInfoModel.isStop;
				if (theModel.stopInfoModel != null && theModel.stopInfoModel.isStop) {
					if (theModel.stopInfoModel.cityList != null && theModel.stopInfoModel.cityList.size() > 0) {
						this.stopInfo4Display = theModel.stopInfoModel.cityList.get(0).cityName;
						this.stopAirportCode = theModel.stopInfoModel.cityList.get(0).airportCode;
						this.stopTime = theModel.stopInfoModel.cityList.get(0).stopTime;
					}
				}
			}
			// 如果经停城市包括有西藏的，就认为是西藏航线
			this.isTibetFlight = tempModel.flightList != null && isFlightStepInTibetTransition(tempModel.flightList);
		}
	}

	/**
	 * get data from service data
	 */
	public void assignFromSegment(FlightInlandSegmentInforModel segmentModel) {
		// Sets a partial field subset for a segment and its train combination. Each step re-checks
		// segmentModel for null, so a null segment changes nothing.
		if (segmentModel != null) {
			if (segmentModel.trainInfoModel != null) {
				// Bit 1 of the train flag decides order. For example, a flag of 2 or 3 gives true
				// (flight first), while 0 or 1 gives false. Without train info the field keeps its
				// current value.
				isFlightFirst = (segmentModel.trainInfoModel.flag & 2) == 2;
			}
		}
		// Only the first flight is read. This path reads flightList without a null check, unlike
		// the setViewModelFromServiceModel overloads.
		if (segmentModel != null && !segmentModel.flightList.isEmpty()) {
			FlightInlandDetailInformationModel tempItem = segmentModel.flightList.get(0);
			if (tempItem.dateInfoModel != null) {
				departureDate4Display = FlightCommUtil.getMMDDFromDateString(tempItem.dateInfoModel.departDate);
				// departTimePeriod and the hx time ranges are filled only here and not by the
				// other mappers.
				departTimePeriod = tempItem.dateInfoModel.departDateRemark;
				departDateTime = tempItem.dateInfoModel.departDate;
				departureTime4Display = DateUtil.getTimeStrFromDateString(tempItem.dateInfoModel.departDate);
				departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(tempItem.dateInfoModel.departDate));
				arriveDateTime = tempItem.dateInfoModel.arriveDate;
				arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(tempItem.dateInfoModel.arriveDate);
				arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(tempItem.dateInfoModel.arriveDate));
				flightNo = tempItem.basicInfoModel.flightNo;
				flightIndex = tempItem.flightIndex;
				airlineName4Display = tempItem.basicInfoModel.airlineShortName;
				// Copies craft name and type code directly, then also builds a throwaway craft
				// view model just to obtain the short kind name.
				flightCraftInfoModel.craftName = tempItem.craftInfoModel.craftName;
				flightCraftInfoModel.craftTypeCode = tempItem.craftInfoModel.craftType;
				hxDepartTimeRange = tempItem.dateInfoModel.departTimeRange;
				hxArriveTimeRange = tempItem.dateInfoModel.arriveTimeRange;

				FlightCraftViewModel craftViewModel = new FlightCraftViewModel();
				craftViewModel.setViewModelFromServiceModel(tempItem.craftInfoModel);
				// The shared craft view model's kind text is replaced only when the derived short
				// name is non-empty. Otherwise an earlier value survives.
				if (craftViewModel != null && !StringUtil.emptyOrNull(craftViewModel.craftKindNameShort)) {
					flightCraftInfoModel.craftKind4Display = craftViewModel.craftKindNameShort;
				}

				// Unlike the other mappers, this path copies the punctuality rate as-is, with no 0
				// to 100 range check.
				punctualityRate4Display = tempItem.dateInfoModel.punctualityRate;
				// A stop city is taken whenever the list has a non-null first entry. isStop is
				// neither read nor set here.
				if (tempItem.stopInfoModel != null && tempItem.stopInfoModel.cityList.size() > 0 && tempItem.stopInfoModel.cityList.get(0) != null) {
					stopInfo4Display = tempItem.stopInfoModel.cityList.get(0).cityName;
					stopAirportCode = tempItem.stopInfoModel.cityList.get(0).airportCode;
					stopTime = tempItem.stopInfoModel.cityList.get(0).stopTime;
				}

				String _totalTime = FlightCommUtil.convertMinutesToTimeStr2(tempItem.dateInfoModel.journeyTime);
				if (_totalTime != null && _totalTime.length() > 0) {
					totalTime4Display = _totalTime;
				}
			}
			if (tempItem.departAirportInfoModel != null) {
				// Built from the short name rather than the full name, with "国际" and "机场" removed
				// and "机场" appended once. For example, "XX国际机场" and "XX" both become "XX机场", so
				// the suffix never doubles.
				departureAirport4Display = tempItem.departAirportInfoModel.airportShortName.replace("国际", "").replace("机场", "") + "机场";
				// The short-name field here still comes from the full name, the same as in the
				// other mappers.
				departureAirportShortName = tempItem.departAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
				departCityCode = tempItem.departAirportInfoModel.cityCode;
				departCityName = tempItem.departAirportInfoModel.cityName;
			}
			if (tempItem.arriveAirportInfoModel != null) {
				arrivalAirport4Display = tempItem.arriveAirportInfoModel.airportShortName.replace("国际", "").replace("机场", "") + "机场";
				arrivalAirportShortName = tempItem.arriveAirportInfoModel.airportFullName.replace("国际", "").replace("机场", "");
				arriveCityCode = tempItem.arriveAirportInfoModel.cityCode;
				arriveCityName = tempItem.arriveAirportInfoModel.cityName;
			}
		}

		// Stores the segment's own train model object by reference, so getTrainPrice later reads
		// that same object.
		if (segmentModel != null && segmentModel.trainInfoModel != null) {
			trainInfoModel = segmentModel.trainInfoModel;
		}

		if (segmentModel != null) {
			// Both remarks are copied even when null, replacing the empty-string defaults.
			getTicketRemark = segmentModel.remark;
			changeLineInfo = segmentModel.changeNoteRemark;
		}
	}

	/**
	 * Formats the first train section's price value. It returns "0" when there are no sections,
	 * and any later sections are ignored.
	 */
	public String getTrainPrice() {
		return trainInfoModel.trainSectionList.size() > 0 ? StringUtil.toDecimalString(trainInfoModel.trainSectionList.get(0).price.priceValue) : "0";
	}
	
	/**
	 * Sets the dining label from a policy's promotions. The first promotion whose type equals the
	 * Meal enum value sets "有餐饮" (meals provided) and returns immediately.
	 */
	public void assignFromPolicy(FlightInlandPolicyDetailInformationModel policyItem) {
		for (FlightInlandPromotionDetailInformationModel promotionItem : policyItem.promotionList) {
			if (promotionItem.promotionNewType == FlightInlandPromotionTypeEnum.Meal.getValue()) {
				dining4Display = "有餐饮";
				return;
			}
		}
		// "无餐饮" (no meals) is written only when the field is still empty. Once one policy has set
		// the meals-provided label, a later policy without a meal promotion does not change it
		// back.
		if (StringUtil.emptyOrNull(dining4Display)) {
			dining4Display = "无餐饮";
		}
	}
	
	/**
	 * Returns true on the first flight whose departure, arrival or stop airport matches one of the
	 * five listed codes, checked in that order. An empty list returns false. Airport codes are
	 * compared case-sensitively with equals.
	 */
	public boolean isFlightStepInTibet(ArrayList<FlightInlandDetailInformationModel> flightStepModelList) {
		// 是否是西藏的航线
		ArrayList<String> tibetAirportCode = new ArrayList<String>();
		tibetAirportCode.add("LXA"); 
		tibetAirportCode.add("LZY"); 
		tibetAirportCode.add("BPX"); 
		tibetAirportCode.add("RKZ"); 
		tibetAirportCode.add("NGQ"); 
		// Departure and arrival checks skip null or empty codes, so missing airport info never
		// counts as a match.
		for (FlightInlandDetailInformationModel flightStepInfoModel : flightStepModelList) {
			// 出发地是在西藏
			if (flightStepInfoModel.departAirportInfoModel != null && flightStepInfoModel.departAirportInfoModel.airportCode != null && flightStepInfoModel.departAirportInfoModel.airportCode.length() > 0) {
				for(String theCode : tibetAirportCode) {
					if (flightStepInfoModel.departAirportInfoModel.airportCode.equals(theCode)) {
						return true;
					}
				}
			}
			if (flightStepInfoModel.arriveAirportInfoModel != null && flightStepInfoModel.arriveAirportInfoModel.airportCode != null && flightStepInfoModel.arriveAirportInfoModel.airportCode.length() > 0) {
				for(String theCode : tibetAirportCode) {
					if (flightStepInfoModel.arriveAirportInfoModel.airportCode.equals(theCode)) {
						return true;
					}
				}
			}
			// 经停
			if (flightStepInfoModel.stopInfoModel == null || !flightStepInfoModel.stopInfoModel.isStop) {
				continue;
			}
			for (FlightInlandStopCityInformationModel stopCityInfoModel : flightStepInfoModel.stopInfoModel.cityList) {
				for(String theCode : tibetAirportCode) {
					// Stop city codes are compared without the null and empty guard used for
					// departure and arrival.
					if (stopCityInfoModel.airportCode.equals(theCode)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Performs the same depart, arrive, then stop scan as isFlightStepInTibet for Middle detail
	 * models. It uses a HashSet lookup in place of the nested loops, with the same five codes and
	 * the same first-match return.
	 */
	public boolean isFlightStepInTibetTransition(ArrayList<FlightInlandMiddleDetailInformationModel> flightStepModelList) {
		// 是否是西藏地区
		HashSet<String> tibetAirportCode = new HashSet<String>();
		tibetAirportCode.add("LXA"); 
		tibetAirportCode.add("LZY"); 
		tibetAirportCode.add("BPX"); 
		tibetAirportCode.add("RKZ"); 
		tibetAirportCode.add("NGQ"); 
		for (FlightInlandMiddleDetailInformationModel flightStepInfoModel : flightStepModelList) {
			// The length test runs before the set lookup, so an empty code is rejected even though
			// the set holds no empty entry.
			if (flightStepInfoModel.departAirportInfoModel != null && flightStepInfoModel.departAirportInfoModel.airportCode != null && flightStepInfoModel.departAirportInfoModel.airportCode.length() > 0 && tibetAirportCode.contains(flightStepInfoModel.departAirportInfoModel.airportCode)) {
				return true;
			}
			if (flightStepInfoModel.arriveAirportInfoModel != null && flightStepInfoModel.arriveAirportInfoModel.airportCode != null && flightStepInfoModel.arriveAirportInfoModel.airportCode.length() > 0 && tibetAirportCode.contains(flightStepInfoModel.arriveAirportInfoModel.airportCode)) {
				return true;
			}
			if (flightStepInfoModel.stopInfoModel == null || !flightStepInfoModel.stopInfoModel.isStop) {
				continue;
			}
			// Runs only for flights flagged as stopping. contains on the HashSet accepts a null
			// stop code and simply returns false.
			for (FlightInlandMiddleStopCityInformationModel stopCityInfoModel : flightStepInfoModel.stopInfoModel.cityList) {
				if (tibetAirportCode.contains(stopCityInfoModel.airportCode)) {
					return true;
				}
			}
		}
		return false;
	}
}
