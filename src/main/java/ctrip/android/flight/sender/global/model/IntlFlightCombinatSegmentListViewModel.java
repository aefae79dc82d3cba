/*
 * Turns a chosen chain of international flight legs and their cabin grades into the display fields
 * of one combined itinerary row. setupFlightListInfo looks up each key in the segment list, in key
 * order. From the first and last legs it takes the departure and arrival times and airports. Over
 * all legs it derives the stop and transfer counts, the layover city and time, the set of distinct
 * airlines and the craft label. setupGradeList separately builds the cabin-class label and copies
 * the grades into gradesList; the two methods write different fields, so their order does not
 * matter. airlineList and gradesList are only appended to, so repeated calls on one instance
 * accumulate entries.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.business.intFlight.model.FlightGroupGradeListInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlItemInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlSegmentItemListInformationModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class IntlFlightCombinatSegmentListViewModel extends ViewModel {
    public String flightNo = "";
    public String airline4Display = "";
    public String airlineLogoUrl;
    public String craftName;
    public int dayCount = 0;
    /**
     * Transfers between keyed legs plus one for each leg that has an intermediate stop.
     */
    public int connectionCount = 0;
    /**
     * Value returned by FlightCommUtil.getBetweenDateTime for the last pair of consecutive legs
     * only.
     */
    public int standingTime = 0;
    public boolean isStop;
    public String totalTime4Display = "";
    public String departTime4Display = "";
    public String arriveTime4Display = "";
    public String departAirport4Display = "";
    public String departBuildingShortName = "";
    public String arriveAirport4Display = "";
    public String arriveBuildingShortName = "";
    /**
     * Holds a single city name, the last one written during the leg loop.
     */
    public String connectingFlightInfo = "";
    public String classGrade4Display = "";
    public ArrayList<FlightGroupGradeListInformationModel> gradesList = new ArrayList<>();
    /**
     * Distinct airline codes in first-seen order; its size decides between one airline's name and
     * the mixed-airline label.
     */
    public ArrayList<String> airlineList = new ArrayList<>();

    public void setupFlightListInfo(ArrayList<String> keylistStr, ArrayList<FlightIntlSegmentItemListInformationModel> flightSegmentListObjectModel) {
        // Both lists must be non-null; if either is empty, no field is changed.
        if (keylistStr.size() > 0 && flightSegmentListObjectModel.size() > 0) {
            // Starts from the transfer count implied by the keys, e.g. 3 keys give 2, and a
            // stopping leg later raises it to 3.
            connectionCount = keylistStr.size() - 1;
            ArrayList<FlightIntlItemInformationModel> flightList = new ArrayList<>();
            // Key order fixes leg order, and each key takes its first case-insensitive match. A
            // key with no match is skipped, so flightList can be shorter than keylistStr while
            // connectionCount still counts every key.
            for (int i = 0; i < keylistStr.size(); i++) {
                String key = keylistStr.get(i);
                for (FlightIntlSegmentItemListInformationModel segmentListObject : flightSegmentListObjectModel) {
                    if (segmentListObject.flightKey.equalsIgnoreCase(key)) {
                        flightList.add(segmentListObject.flightInfoModel);
                        break;
                    }
                }
            }
            if (flightList.size() > 0) {
                FlightIntlItemInformationModel firstFlight = flightList.get(0);
                FlightIntlItemInformationModel lastFlight = flightList.get(flightList.size() - 1);
                // Characters 8–9 and 10–11 of the date string are joined with a colon, so a string
                // whose positions 8 to 11 read "0935" shows "09:35"; strings shorter than 12 leave
                // the field as is.
                if (null != firstFlight && null != firstFlight.dateInfoModel && firstFlight.dateInfoModel.departDate != null && firstFlight.dateInfoModel.departDate.length() >= 12) {
                    this.departTime4Display = firstFlight.dateInfoModel.departDate.substring(8, 10) + ":" + firstFlight.dateInfoModel.departDate.substring(10, 12);
                }
                if (null != lastFlight && null != lastFlight.dateInfoModel && lastFlight.dateInfoModel.arriveDate != null && lastFlight.dateInfoModel.arriveDate.length() >= 12) {
                    this.arriveTime4Display = lastFlight.dateInfoModel.arriveDate.substring(8, 10) + ":" + lastFlight.dateInfoModel.arriveDate.substring(10, 12);
                }
                // Airport short name and terminal are joined before processAirport shortens them,
                // and the terminal is also kept on its own.
                this.departAirport4Display = firstFlight.departAirportInfoModel.airportShortName + firstFlight.departAirportInfoModel.buildingShortName;
                this.departAirport4Display = this.processAirport(this.departAirport4Display);
                this.departBuildingShortName = firstFlight.departAirportInfoModel.buildingShortName;
                this.arriveAirport4Display = lastFlight.arriveAirportInfoModel.airportShortName + lastFlight.arriveAirportInfoModel.buildingShortName;
                this.arriveAirport4Display = this.processAirport(this.arriveAirport4Display);
                this.arriveBuildingShortName = lastFlight.arriveAirportInfoModel.buildingShortName;
                for (int i = 0; i < flightList.size(); i++) {
                    FlightIntlItemInformationModel flightSeg = flightList.get(i);
                    // A stopping leg sets isStop and, if it lists stop cities, puts the first one
                    // into connectingFlightInfo.
                    if (flightSeg.isStop) {
                        this.connectionCount++;
                        this.isStop = true;
                        if (flightSeg.flightIntlStopCityItemList.size() > 0) {
                            this.connectingFlightInfo = flightSeg.flightIntlStopCityItemList.get(0).cityName;
                        }
                    }
                    // For each leg except the last, the layover city is the next leg's departure
                    // city, and it overwrites any stop city written earlier in the same pass.
                    if (i < flightList.size() - 1) {
                        FlightIntlItemInformationModel nextSeg = flightList.get(i + 1);
                        if (nextSeg.departAirportInfoModel.cityName != null) {
                            String city = nextSeg.departAirportInfoModel.cityName;
                            // Names longer than 5 characters keep their first 4 plus an ellipsis,
                            // e.g. a 6-character name becomes 4 characters and "...".
                            if (city.length() > 5) {
                                city = city.substring(0, 4) + "...";
                            }
                            this.connectingFlightInfo = city;
                        }
                        // Overwritten on each pair, so after the loop it reflects only the layover
                        // before the last leg.
                        this.standingTime = FlightCommUtil.getBetweenDateTime(flightSeg.dateInfoModel.arriveDate, nextSeg.dateInfoModel.departDate);
                    }
                    // collect distinct airline codes
                    boolean contain = false;
                    // Linear search keeps the list free of duplicates; codes are compared
                    // case-sensitively, unlike the flight keys.
                    String seg_alocode = flightSeg.basicInfoModel.airlineCode;
                    for (String str : this.airlineList) {
                        if (str.equals(seg_alocode)) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        this.airlineList.add(seg_alocode);
                    }
                }
                // With more than one airline a fixed mixed-airline label is shown, the flight
                // number is cleared and airlineLogoUrl is not set.
                if (this.airlineList.size() > 1) {
                    this.airline4Display = "多家航空";
                    flightNo = "";
                } else {
                    this.flightNo = firstFlight.basicInfoModel.flightNo;
                    this.airline4Display = firstFlight.basicInfoModel.airlineShortName;
                    this.airlineLogoUrl = firstFlight.basicInfoModel.airlineLogoUrl;
                }

                if(null != firstFlight && null != firstFlight.craftInfoModel) {
                    this.craftName = getCraftName(firstFlight.craftInfoModel.craftName, firstFlight.craftInfoModel.craftKind);
                }
            }
        }
    }

    /**
     * An empty list leaves classGrade4Display unchanged, but every grade, null entries included,
     * is still appended to gradesList.
     */
    public void setupGradeList(ArrayList<FlightGroupGradeListInformationModel> gradeList) {
        if (gradeList.size() > 1) {
            FlightGroupGradeListInformationModel firstGradeObject = gradeList.get(0);
            FlightGroupGradeListInformationModel lastGradeObject = gradeList.get(1);
            if (null != firstGradeObject && null != lastGradeObject) {
                // Only the first two entries are compared; grades from index 2 onward never affect
                // the label.
                if (firstGradeObject.classGrade == lastGradeObject.classGrade) {
                    this.classGrade4Display = FlightCommUtil.getClassGradeFromFlightGradeEnum(firstGradeObject.classGrade);
                } else {
                    String strClassGradeName1 = FlightCommUtil.getClassGradeFromFlightGradeEnum(firstGradeObject.classGrade);
                    String strClassGradeName2 = FlightCommUtil.getClassGradeFromFlightGradeEnum(lastGradeObject.classGrade);
                    // Two different grades whose names both contain the economy text collapse to
                    // one fixed economy label; other pairs are joined with "+", and the cabin and
                    // "super" texts are then removed.
                    if (strClassGradeName1.contains("经济") && strClassGradeName2.contains("经济")) {
                        this.classGrade4Display = "经济舱";
                    } else {
                        this.classGrade4Display = strClassGradeName1 + "+" + strClassGradeName2;
                        this.classGrade4Display = this.classGrade4Display.replace("舱", "");
                        this.classGrade4Display = this.classGrade4Display.replace("超级", "");
                    }
                }
            }
        } else if (gradeList.size() > 0) {
            FlightGroupGradeListInformationModel gradeObject = gradeList.get(0);
            if (null != gradeObject) {
                this.classGrade4Display = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeObject.classGrade);
            }
        }
        for (FlightGroupGradeListInformationModel grade : gradeList) {
            this.gradesList.add(grade);
        }
    }

    /**
     * Returns "" for null or empty input; otherwise it removes two fixed words and truncates long
     * results.
     */
    private String processAirport(String airport) {
        if (StringUtil.emptyOrNull(airport)) {
            return "";
        } else {
            airport = airport.replace("国际", "");
            airport = airport.replace("机场", "");
            // Length is measured in bytes of the default charset. Under UTF-8, Android's default,
            // a Chinese character takes 3 bytes, so 6 remaining characters (18 bytes) are cut to 4
            // plus "...".
            if (airport.getBytes().length > 15) {
                airport = airport.substring(0, 4) + "...";
            }
            return airport;
        }
    }

    /**
     * L gives the large suffix, M the medium one, and any other kind, null included, the small
     * one; with a null craftName only the suffix is returned.
     */
    private String getCraftName(String craftName, FlightCraftKindTypeEnum craftKind) {

        String craftKindShortDescription;
        if (craftKind == FlightCraftKindTypeEnum.L) {
            craftKindShortDescription = "大";
        } else if (craftKind == FlightCraftKindTypeEnum.M) {
            craftKindShortDescription = "中";
        } else {
            craftKindShortDescription = "小";
        }
        String s = craftKindShortDescription;

        if (craftName != null) {
            s = craftName + craftKindShortDescription;
            // Boeing and Airbus names keep the short size suffix
            if (!craftName.contains("波音") && !craftName.contains("空客")) {
                s = s.replace("大", "大型机");
                s = s.replace("中", "中型机");
                s = s.replace("小", "小型机");
            }
        }
        return s;
    }
}
