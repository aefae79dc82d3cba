/*
 * Describes one leg of a combined trip, either a flight or a train, for display. fillFlightInfo
 * and fillTrainInfo each overwrite the shared display fields (name, type, times and stations) from
 * their source model and set isAirline. Both also record the transfer flag, city and time text
 * that the caller passes in for the change after this leg.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.flight.model.FlightMutilSectionItemInformationModel;
import ctrip.android.flight.business.flight.model.FlightTrainListSectionInformationModel;
import ctrip.android.flight.viewmodel.CraftKindModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

public class FlightAirlineTrainSegmentInfoModel extends ViewModel {
    public boolean isAirline = true;//是否飞机，false表示火车
    public String itemName = "";
    public String itemNumber = "";
    public String itemType = "";
    public String departTime = "";
    public String arriveTime = "";
    public String departStation = "";
    public String arriveStation = "";
    /**
     * Set only by fillFlightInfo. fillTrainInfo leaves them as they were, so they are null on a
     * fresh train leg.
     */
    public String flightDepartCityCode, flightArriveCityCode;
    public boolean isTransfer = false;//是否需要换乘，默认不需要
    public String transferCity = "";
    public String transferTime = "";
    /**
     * The first stop city of a flight leg. It is written only when the flight lists stops, so
     * otherwise it keeps its earlier value.
     */
    public String tempStopCity = "";

    public void fillFlightInfo(FlightMutilSectionItemInformationModel info, boolean isTransfer,
                               String transferCity, String transferTime) {
        this.isAirline = true;
        flightDepartCityCode = info.departAirportInfoModel.cityCode;
        flightArriveCityCode = info.arriveAirportInfoModel.cityCode;
        // For flights, the airline short name and the flight number are joined into itemName, and
        // itemNumber is not touched.
        this.itemName = info.basicInfoModel.airlineShortName + info.basicInfoModel.flightNo;
        CraftKindModel craftKindModel = FlightDBUtils.getCraftKindModel( info.craftInfoModel.craftType);
        this.itemType = info.craftInfoModel.craftType;
        // The craft kind is looked up in the local database by craft type. If it is found and has
        // a non-empty short name, that name is appended in parentheses: type A with short name B
        // gives A(B).
        if(craftKindModel!=null && !StringUtil.emptyOrNull(craftKindModel.getCraftKindNameShort())){
            this.itemType= this.itemType+"("+craftKindModel.getCraftKindNameShort()+")";
        }
        this.departTime = info.dateInfoModel.departDate;
        this.arriveTime = info.dateInfoModel.arriveDate;
        if(info.flightStopCityItemList.size() > 0) {
            tempStopCity = info.flightStopCityItemList.get(0).cityName;
        }
        String departBuildingName = info.departAirportInfoModel.buildingShortName;
        String arriveBuildingName = info.arriveAirportInfoModel.buildingShortName;
        // Terminal names are cut to their first two characters before they are appended to the
        // station.
        if(departBuildingName.length()>2){
            departBuildingName = departBuildingName.substring(0,2);
        }
        if(arriveBuildingName.length()>2){
            arriveBuildingName = arriveBuildingName.substring(0,2);
        }
        // Both "国际" and "机场" are removed and then "机场" is appended once, so names with or without
        // the suffix come out the same, followed by the short terminal name.
        this.departStation = info.departAirportInfoModel.airportShortName.replace("国际", "").replace("机场", "") + "机场" + departBuildingName;
        this.arriveStation = info.arriveAirportInfoModel.airportShortName.replace("国际", "").replace("机场", "") + "机场" + arriveBuildingName;
        this.isTransfer = isTransfer;
        this.transferCity = transferCity;
        this.transferTime = transferTime;
    }

    public void fillTrainInfo(FlightTrainListSectionInformationModel info, boolean isTransfer,
                              String transferCity, String transferTime) {
        // For trains, itemName holds the train type name, itemNumber the train number and itemType
        // the seat name.
        this.isAirline = false;
        this.itemName = info.trainTypeName;
        this.itemNumber = info.trainNumber;
        this.itemType = info.seatName;
        this.departTime = info.departDate;
        this.arriveTime = info.arrivalDate;
        this.departStation = info.departStationName;
        this.arriveStation = info.arrivalStationName;
        this.isTransfer = isTransfer;
        this.transferCity = transferCity;
        this.transferTime = transferTime;
    }
}
