/*
 * Holds the display data for one flight segment in a detail view, built from service beans. The
 * constructor gives almost every field a non-null default. setViewModelFromServiceModel then
 * copies from either of two service bean types, and along the way it formats date, time and week
 * strings, picks airport labels, looks up cities through FlightDBUtils, and builds the stop,
 * carrier and note texts. Craft details are passed on to the nested FlightCraftViewModel. Craft
 * images are converted into CraftImageViewModel entries.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.common.model.FlightBasicImageModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightItemDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightListIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightSegmentNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightStopCityInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class IntlFlightSegmentDetailViewModel extends ViewModel {

	public String airlineName4Display;

	public String flightNo;

	public FlightCraftViewModel flightCraftInfoModel;

	/**
	 * Filled by setViewModelFromServiceModel from the source's craft image list. Entries are
	 * appended, never replaced, so each call adds to whatever the list already holds.
	 */
	public ArrayList<CraftImageViewModel> flightCraftImageList;

	public String departCityName;

	public String departureAirport4Display;

	public String departureAirportCode;

	public String arriveCityName;

	public String arrivalAirport4Display;

	public String arrivalAirportCode;

	public String departureTerminal4Display;

	public String arrivalTerminal4Display;

	public String departureDate4Display;

	public String arrivalDate4Display;

	public String departureTime4Display;

	public String arrivalTime4Display;

	public String departWeek4Display;

	public String arriveWeek4Display;

	public String stopInfo4Display;

	public String stopCityName;

	public String stopCityCode;

	public int stopCityId;

	public String stopInfoAirport;

	public String stopInfoAirportCode;

	public String stopInfoTime;

	/**
	 * Holds the same formatted stop duration as stopInfoTime, but without the fixed prefix that
	 * stopInfoTime puts in front.
	 */
	public String stopInfoTimeforTrace;

	public boolean isStop;

	public String flightTime4Display;

	/**
	 * The unformatted journeyTime from the source bean; flightTime4Display holds its formatted
	 * text.
	 */
	public int flightTime;

	public boolean isConnectingFlight;

	public String connectingFlightAirportCode;

	public String connectingFlightCityName;

	public String connectingFlightCityCode;

	public int connectingFlightCityId;

	public String connectingFlightInfo;

	public String diffWayTransInfo;

	public String connectingDiffAirport;

	public String standingTime4Display;

	public String standingTime;

	/**
	 * Carrier short name and carrier flight number joined by one space when both are non-empty,
	 * otherwise written together with no space, e.g. "AB" and "123" give "AB 123", while "" and
	 * "123" give "123".
	 */
	public String carrierInfo;

	public String carrierFlightNo;

	public String carrierAirlineShortName;

	public String carrierAirlineLogoUrl;

	public String airlineLogoUrl;

	public int arriveCityId;

	public int departCityId;

	public int segmentNo;

	public String airlineCode;

	/**
	 * Raw depart date string from the source; the departure display date, time and week fields are
	 * all derived from it.
	 */
	public String departDateTime;

	public String arriveDateTime;

	public String departCityCode;

	public FlightCityModel departCity;

	public String arriveCityCode;

	public FlightCityModel arriveCity;

	/**
	 * Either empty, or "+" followed by the day count and a fixed suffix; it is set only when the
	 * source day count is positive.
	 */
	public String crossDay;

	/**
	 * Title and content of the type-1 note, joined with no separator.
	 */
	public String notice;

	public String classGradeHighlightStr;

	public String punctualityRate4Display;

	public int flightIndex;

	public String transferPrompt;

	public String comfortRequestString;

	public String flightTrainIntro;

	public String flightTrainTitle;

	/**
	 * Chosen from the flag bits of the intl detail bean; the item detail bean leaves it untouched,
	 * so on a fresh model it stays FLIGHT.
	 */
	public FlightSegmentType segmentType;

	public String flightTraitInfo;

	/**
	 * Sets strings to "", objects to new instances and the segment type to FLIGHT. airlineLogoUrl
	 * stays null, and departCityId, arriveCityId and segmentNo stay 0, until a service model is
	 * applied.
	 */
	public IntlFlightSegmentDetailViewModel() {
		airlineName4Display = "";
		flightNo = "";
		flightCraftInfoModel = new FlightCraftViewModel();
		flightCraftImageList = new ArrayList<CraftImageViewModel>();
		departCityName = "";
		departureAirport4Display = "";
		departureAirportCode = "";
		arriveCityName = "";
		arrivalAirport4Display = "";
		arrivalAirportCode = "";
		departureTerminal4Display = "";
		arrivalTerminal4Display = "";
		departureDate4Display = "";
		arrivalDate4Display = "";
		departureTime4Display = "";
		arrivalTime4Display = "";
		departWeek4Display = "";
		arriveWeek4Display = "";
		stopInfo4Display = "";
		stopCityName = "";
		stopCityCode = "";
		stopCityId = 0;
		stopInfoAirport = "";
		stopInfoAirportCode = "";
		stopInfoTime = "";
		stopInfoTimeforTrace = "";
		isStop = false;
		flightTime4Display = "";
		flightTime = 0;
		isConnectingFlight = false;
		connectingFlightAirportCode = "";
		connectingFlightCityName = "";
		connectingFlightCityCode = "";
		connectingFlightCityId = 0;
		connectingFlightInfo = "";
		diffWayTransInfo = "";
		connectingDiffAirport = "";
		standingTime4Display = "";
		standingTime = "";
		carrierInfo = "";
		carrierFlightNo = "";
		carrierAirlineShortName = "";
		carrierAirlineLogoUrl = "";
		airlineCode = "";
		departDateTime = "";
		arriveDateTime = "";
		departCityCode = "";
		departCity = new FlightCityModel();
		arriveCityCode = "";
		arriveCity = new FlightCityModel();
		crossDay = "";
		notice = "";
		classGradeHighlightStr = "";
		punctualityRate4Display = "";
		flightIndex = 0;
		transferPrompt = "";
		comfortRequestString = "";
		flightTrainIntro = "";
		flightTrainTitle = "";
		segmentType = FlightSegmentType.FLIGHT;
		flightTraitInfo = "";

	}

	/**
	 * Only FlightIntlDetailInformationModel and FlightItemDetailInformationModel are handled; any
	 * other bean leaves the model unchanged. Many fields are written only when a condition holds,
	 * such as the stop fields and the display times. Those fields keep their earlier values
	 * otherwise, so the results are only fully predictable on a freshly constructed model.
	 */
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
		if (serviceModel instanceof FlightIntlDetailInformationModel) {
			FlightIntlDetailInformationModel segmentDetailModel = (FlightIntlDetailInformationModel) serviceModel;
			airlineName4Display = segmentDetailModel.basicInfoModel.airlineShortName;
			flightNo = segmentDetailModel.basicInfoModel.flightNo;
			airlineCode = segmentDetailModel.basicInfoModel.airlineCode;

			airlineLogoUrl = segmentDetailModel.basicInfoModel.airlineLogoUrl;

			// The craft model maps itself first, and the next two assignments then overwrite its
			// PunctualityRate and PunctualityTime, so their order matters.
			flightCraftInfoModel.setViewModelFromServiceModel(segmentDetailModel.craftInfoModel);
			// Scales the parsed rate by 100 and rounds it, e.g. "0.85" becomes 85.0, which gives
			// "85".
			int PunctualityRateInt = Math.round(StringUtil.toFloat(segmentDetailModel.dateInfoModel.punctualityRate) * 100);
			flightCraftInfoModel.PunctualityRate = PunctualityRateInt + "";
			flightCraftInfoModel.PunctualityTime = segmentDetailModel.craftInfoModel.avgDelayTime;

			// Later notes of the same type overwrite earlier ones. Types outside 1 to 7 are
			// ignored.
			for (FlightListIntlNoteInformationModel n : segmentDetailModel.flightNoteList) {
				if (n.noteType == 1) {
					notice = n.noteTitle + n.noteContent;
				}
				else if (n.noteType == 2) {
					flightCraftInfoModel.PunctualityNote = n.noteContent;
				}
				else if (n.noteType == 3) {
					transferPrompt = n.noteContent;
				}
				else if (n.noteType == 4) {
					comfortRequestString = n.noteContent;
				}
				else if (n.noteType == 5) {
					flightTrainIntro = n.noteContent;
					flightTrainTitle = n.noteTitle;
				}
				else if (n.noteType == 6) {
					diffWayTransInfo = n.noteTitle;
				}
				else if (n.noteType == 7) {
					flightTraitInfo = n.noteTitle;
				}
			}

			// Each source image becomes a new CraftImageViewModel. A null list adds nothing.
			if (segmentDetailModel.craftInfoModel.craftImageList != null) {
				for (FlightBasicImageModel f : segmentDetailModel.craftInfoModel.craftImageList) {
					CraftImageViewModel ci = new CraftImageViewModel();
					ci.smallImgUrl = f.smallUrl;
					ci.largeImgeUrl = f.largeUrl;
					ci.imgDesc = f.imageDescription;
					flightCraftImageList.add(ci);
				}
			}

			departCityName = segmentDetailModel.departAirportInfoModel.cityName;
			// Uses the airport short name when it is non-empty, otherwise falls back to the
			// airport code.
			departureAirport4Display = !StringUtil.emptyOrNull(segmentDetailModel.departAirportInfoModel.airportShortName) ? segmentDetailModel.departAirportInfoModel.airportShortName
					: segmentDetailModel.departAirportInfoModel.airportCode;
			arrivalAirport4Display = !StringUtil.emptyOrNull(segmentDetailModel.arriveAirportInfoModel.airportShortName) ? segmentDetailModel.arriveAirportInfoModel.airportShortName
					: segmentDetailModel.arriveAirportInfoModel.airportCode;
			departureAirportCode = segmentDetailModel.departAirportInfoModel.airportCode;
			arriveCityName = segmentDetailModel.arriveAirportInfoModel.cityName;
			arrivalAirportCode = segmentDetailModel.arriveAirportInfoModel.airportCode;
			// Null terminal names become "", so these display fields are never null after this
			// branch.
			departureTerminal4Display = (segmentDetailModel.departAirportInfoModel.buildingShortName == null) ? "" : segmentDetailModel.departAirportInfoModel.buildingShortName;
			arrivalTerminal4Display = (segmentDetailModel.arriveAirportInfoModel.buildingShortName == null) ? "" : segmentDetailModel.arriveAirportInfoModel.buildingShortName;

			departCityId = segmentDetailModel.departAirportInfoModel.cityID;
			departCityCode = segmentDetailModel.departAirportInfoModel.cityCode;
			// Looks up the city by city code with mode 3. The result replaces the default
			// FlightCityModel made in the constructor.
			departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, segmentDetailModel.departAirportInfoModel.cityCode);
			arriveCityId = segmentDetailModel.arriveAirportInfoModel.cityID;
			arriveCityCode = segmentDetailModel.arriveAirportInfoModel.cityCode;
			arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, segmentDetailModel.arriveAirportInfoModel.cityCode);
			flightIndex = segmentDetailModel.flightIndex;

			String departDateStr = segmentDetailModel.dateInfoModel.departDate;
			String arriveDateStr = segmentDetailModel.dateInfoModel.arriveDate;
			departDateTime = departDateStr;
			arriveDateTime = arriveDateStr;

			// For example, a dayCount of 1 gives "+1天 ", while 0 or a negative count gives "".
			if (segmentDetailModel.dateInfoModel.dayCount > 0) {
				crossDay = "+" + segmentDetailModel.dateInfoModel.dayCount + "天 ";
			}
			else {
				crossDay = "";
			}

			// Formats the parsed depart date with pattern 7 and keeps characters 5 through 9. If
			// the result is empty or shorter than 10 characters, the field keeps its earlier
			// value.
			String departDate4Display = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(departDateStr), 7);
			if (!StringUtil.emptyOrNull(departDate4Display) && departDate4Display.length() >= 10) {
				departureDate4Display = departDate4Display.substring(5, 10);
			}

			// Takes characters 8 to 11 of the raw string as hours and minutes, e.g. characters
			// "0830" give "08:30". Strings shorter than 12 characters leave the field as it was.
			if (departDateStr != null && departDateStr.length() >= 12) {
				departureTime4Display = departDateStr.substring(8, 10) + ":" + departDateStr.substring(10, 12);
			}
			departWeek4Display = FlightCommUtil.getWeekDayByDate(departDateStr);

			punctualityRate4Display = segmentDetailModel.dateInfoModel.punctualityRate;

			// The arrival date is formatted with pattern 11 and stored whole, with no length
			// check, unlike the departure date.
			String arrivDate4Display = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(arriveDateStr), 11);

			arrivalDate4Display = arrivDate4Display;
			if (arriveDateStr != null && arriveDateStr.length() >= 12) {
				arrivalTime4Display = arriveDateStr.substring(8, 10) + ":" + arriveDateStr.substring(10, 12);
			}
			arriveWeek4Display = FlightCommUtil.getWeekDayByDate(arriveDateStr);

			// Only the first entry of the stop city list is used, and only when the stop flag is
			// set and the list is non-empty.
			if (segmentDetailModel.stopInfoModel.isStop == true && segmentDetailModel.stopInfoModel.cityList.size() > 0) {
				FlightStopCityInformationModel stopCity = segmentDetailModel.stopInfoModel.cityList.get(0);
				stopCityName = stopCity.cityName;
				stopInfo4Display = stopCity.cityName;
				stopInfoAirportCode = stopCity.airportCode;
				// Looks up the stop by airport code with mode 4. When nothing is found, the stop
				// city code, ID and airport keep their earlier values.
				FlightCityModel myStopCity = FlightDBUtils.getWorldFlightCityModelByStr(4, stopCity.airportCode);
				if (myStopCity != null) {
					stopCityCode = myStopCity.cityCode;
					stopCityId = myStopCity.cityID;
					stopInfoAirport = myStopCity.airportName;
				}

				isStop = true;
				// A stop time of zero or less leaves both stop-time strings unset.
				if (stopCity.stopTime > 0) {
					stopInfoTime = "停留" + FlightCommUtil.convertMinutesToTimeStr2(stopCity.stopTime);
					stopInfoTimeforTrace = FlightCommUtil.convertMinutesToTimeStr2(stopCity.stopTime);
				}
			}

			// punctualityRate4Display already holds this string from the earlier assignment; this
			// check re-assigns the same string only when it parses to a value in (0, 100].
			float PunctualityRate = StringUtil.toFloat(segmentDetailModel.dateInfoModel.punctualityRate);
			if (PunctualityRate > 0 && PunctualityRate <= 100) {
				punctualityRate4Display = segmentDetailModel.dateInfoModel.punctualityRate;
			}
			// The formatted text replaces the display value only when it is non-empty, while
			// flightTime always takes the raw number.
			String flightTime4DagTime = FlightCommUtil.convertMinutesToTimeStr2(segmentDetailModel.dateInfoModel.journeyTime);
			if (flightTime4DagTime != null && flightTime4DagTime.length() > 0) {
				flightTime4Display = flightTime4DagTime;
			}
			flightTime = segmentDetailModel.dateInfoModel.journeyTime;

			/* 显示代理公司航班号 */
			carrierFlightNo = segmentDetailModel.basicInfoModel.carrierFlightNo;
			carrierAirlineShortName = segmentDetailModel.basicInfoModel.carrierAirlineShortName;
			carrierAirlineLogoUrl = segmentDetailModel.basicInfoModel.carrierAirlineLogoUrl;

			// Turns empty carrier fields into "" in the source bean itself. This happens after the
			// view fields above were copied, so those view fields still hold the raw values.
			if (StringUtil.isEmpty(segmentDetailModel.basicInfoModel.carrierAirlineShortName)) {
				segmentDetailModel.basicInfoModel.carrierAirlineShortName = "";
			}
			if (StringUtil.isEmpty(segmentDetailModel.basicInfoModel.carrierFlightNo)) {
				segmentDetailModel.basicInfoModel.carrierFlightNo = "";
			}
			// If either part is empty, the two parts are run together; only when both are present
			// are they joined with a space.
			if (StringUtil.emptyOrNull(segmentDetailModel.basicInfoModel.carrierAirlineShortName) || StringUtil.emptyOrNull(segmentDetailModel.basicInfoModel.carrierFlightNo)) {
				carrierInfo = segmentDetailModel.basicInfoModel.carrierAirlineShortName + segmentDetailModel.basicInfoModel.carrierFlightNo;
			}
			else {
				carrierInfo = segmentDetailModel.basicInfoModel.carrierAirlineShortName + " " + segmentDetailModel.basicInfoModel.carrierFlightNo;
			}

			// Resets the type to FLIGHT, then the first matching bit wins in the order 0x01, 0x02,
			// 0x04, e.g. flagMap 0x03 gives TRAIN and 0x04 gives RIVERFLIGHT.
			segmentType = FlightSegmentType.FLIGHT;
			if ((segmentDetailModel.flagMap & 0x01) == 0x01) {
				segmentType = FlightSegmentType.TRAIN;
			}
			else if ((segmentDetailModel.flagMap & 0x02) == 0x02) {
				segmentType = FlightSegmentType.BUS;
			}
			else if ((segmentDetailModel.flagMap & 0x04) == 0x04) {
				segmentType = FlightSegmentType.RIVERFLIGHT;
			}
		}

		// Mirrors the intl branch but handles only note types 1 to 3, never sets segmentType, and
		// copies the terminals without a null check.
		if (serviceModel instanceof FlightItemDetailInformationModel) {
			FlightItemDetailInformationModel segmentDetailModel = (FlightItemDetailInformationModel) serviceModel;
			airlineName4Display = segmentDetailModel.basicInfoModel.airlineShortName;
			flightNo = segmentDetailModel.basicInfoModel.flightNo;
			airlineCode = segmentDetailModel.basicInfoModel.airlineCode;

			airlineLogoUrl = segmentDetailModel.basicInfoModel.airlineLogoUrl;

			flightCraftInfoModel.setViewModelFromServiceModel(segmentDetailModel.craftInfoModel);

			int PunctualityRateInt = Math.round(StringUtil.toFloat(segmentDetailModel.dateInfoModel.punctualityRate) * 100);
			flightCraftInfoModel.PunctualityRate = PunctualityRateInt + "";
			flightCraftInfoModel.PunctualityTime = segmentDetailModel.craftInfoModel.avgDelayTime;

			// Note types other than 1, 2 and 3 are ignored, and a later note of the same type
			// overwrites an earlier one.
			for (FlightSegmentNoteInformationModel n : segmentDetailModel.flightNoteList) {
				if (n.noteType == 1) {
					notice = n.noteTitle + n.noteContent;
				}
				else if (n.noteType == 2) {
					flightCraftInfoModel.PunctualityNote = n.noteContent;
				}
				else if (n.noteType == 3) {
					transferPrompt = n.noteContent;
				}
			}
			if (segmentDetailModel.craftInfoModel.craftImageList != null) {
				for (FlightBasicImageModel f : segmentDetailModel.craftInfoModel.craftImageList) {
					CraftImageViewModel ci = new CraftImageViewModel();
					ci.smallImgUrl = f.smallUrl;
					ci.largeImgeUrl = f.largeUrl;
					ci.imgDesc = f.imageDescription;
					flightCraftImageList.add(ci);
				}
			}

			departCityName = segmentDetailModel.departAirportInfoModel.cityName;
			departureAirport4Display = !StringUtil.emptyOrNull(segmentDetailModel.departAirportInfoModel.airportShortName) ? segmentDetailModel.departAirportInfoModel.airportShortName
					: segmentDetailModel.departAirportInfoModel.airportCode;
			arrivalAirport4Display = !StringUtil.emptyOrNull(segmentDetailModel.arriveAirportInfoModel.airportShortName) ? segmentDetailModel.arriveAirportInfoModel.airportShortName
					: segmentDetailModel.arriveAirportInfoModel.airportCode;
			departureAirportCode = segmentDetailModel.departAirportInfoModel.airportCode;
			arriveCityName = segmentDetailModel.arriveAirportInfoModel.cityName;
			arrivalAirportCode = segmentDetailModel.arriveAirportInfoModel.airportCode;
			// Copied as is, so these may be null, whereas the intl branch turns null into "".
			departureTerminal4Display = segmentDetailModel.departAirportInfoModel.buildingShortName;
			arrivalTerminal4Display = segmentDetailModel.arriveAirportInfoModel.buildingShortName;

			departCityId = segmentDetailModel.departAirportInfoModel.cityID;
			departCityCode = segmentDetailModel.departAirportInfoModel.cityCode;
			departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, segmentDetailModel.departAirportInfoModel.cityCode);
			arriveCityId = segmentDetailModel.arriveAirportInfoModel.cityID;
			arriveCityCode = segmentDetailModel.arriveAirportInfoModel.cityCode;
			arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, segmentDetailModel.arriveAirportInfoModel.cityCode);
			flightIndex = segmentDetailModel.flightIndex;

			String departDateStr = segmentDetailModel.dateInfoModel.departDate;
			String arriveDateStr = segmentDetailModel.dateInfoModel.arriveDate;
			departDateTime = departDateStr;
			arriveDateTime = arriveDateStr;

			if (segmentDetailModel.dateInfoModel.dayCount > 0) {
				crossDay = "+" + segmentDetailModel.dateInfoModel.dayCount + "天" + " ";
			}
			else {
				crossDay = "";
			}

			String departDate4Display = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(departDateStr), 7);
			if (!StringUtil.emptyOrNull(departDate4Display) && departDate4Display.length() >= 10) {
				departureDate4Display = departDate4Display.substring(5, 10);
			}

			if (departDateStr != null && departDateStr.length() >= 12) {
				departureTime4Display = departDateStr.substring(8, 10) + ":" + departDateStr.substring(10, 12);
			}
			departWeek4Display = FlightCommUtil.getWeekDayByDate(departDateStr);
			punctualityRate4Display = segmentDetailModel.dateInfoModel.punctualityRate;

			String arrivDate4Display = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(arriveDateStr), 11);

			arrivalDate4Display = arrivDate4Display;
			if (arriveDateStr != null && arriveDateStr.length() >= 12) {
				arrivalTime4Display = arriveDateStr.substring(8, 10) + ":" + arriveDateStr.substring(10, 12);
			}
			arriveWeek4Display = FlightCommUtil.getWeekDayByDate(arriveDateStr);

			// Same stop rules as the intl branch: only the first listed city is used, and a failed
			// lookup keeps the earlier code, ID and airport values.
			if (segmentDetailModel.stopInfoModel.isStop == true && segmentDetailModel.stopInfoModel.cityList.size() > 0) {
				FlightStopCityInformationModel stopCity = segmentDetailModel.stopInfoModel.cityList.get(0);
				stopCityName = stopCity.cityName;
				stopInfo4Display = stopCity.cityName;
				stopInfoAirportCode = stopCity.airportCode;
				FlightCityModel myStopCity = FlightDBUtils.getWorldFlightCityModelByStr(4, stopCity.airportCode);
				if (myStopCity != null) {
					stopCityCode = myStopCity.cityCode;
					stopCityId = myStopCity.cityID;
					stopInfoAirport = myStopCity.airportName;
				}

				isStop = true;
				if (stopCity.stopTime > 0) {
					stopInfoTime = "停留" + FlightCommUtil.convertMinutesToTimeStr2(stopCity.stopTime);
					stopInfoTimeforTrace = FlightCommUtil.convertMinutesToTimeStr2(stopCity.stopTime);
				}
			}

			float PunctualityRate = StringUtil.toFloat(segmentDetailModel.dateInfoModel.punctualityRate);
			if (PunctualityRate > 0 && PunctualityRate <= 100) {
				punctualityRate4Display = segmentDetailModel.dateInfoModel.punctualityRate;
			}
			// As in the intl branch, an empty formatted text keeps the earlier display value.
			String flightTime4DagTime = FlightCommUtil.convertMinutesToTimeStr2(segmentDetailModel.dateInfoModel.journeyTime);
			if (flightTime4DagTime != null && flightTime4DagTime.length() > 0) {
				flightTime4Display = flightTime4DagTime;
			}
			flightTime = segmentDetailModel.dateInfoModel.journeyTime;

			/* 显示代理公司航班号 */
			carrierFlightNo = segmentDetailModel.basicInfoModel.carrierFlightNo;
			carrierAirlineShortName = segmentDetailModel.basicInfoModel.carrierAirlineShortName;
			carrierAirlineLogoUrl = segmentDetailModel.basicInfoModel.carrierAirlineLogoUrl;
			// Null carrier parts are joined as "", without changing the source model as the other
			// branch does.
			if (StringUtil.emptyOrNull(segmentDetailModel.basicInfoModel.carrierAirlineShortName) || StringUtil.emptyOrNull(segmentDetailModel.basicInfoModel.carrierFlightNo)) {
				carrierInfo = (segmentDetailModel.basicInfoModel.carrierAirlineShortName == null ? "" : segmentDetailModel.basicInfoModel.carrierAirlineShortName) + (segmentDetailModel.basicInfoModel.carrierFlightNo == null ? "" : segmentDetailModel.basicInfoModel.carrierFlightNo);
			}
			else {
				carrierInfo = segmentDetailModel.basicInfoModel.carrierAirlineShortName + " " + segmentDetailModel.basicInfoModel.carrierFlightNo;
			}
		}
	}
}
