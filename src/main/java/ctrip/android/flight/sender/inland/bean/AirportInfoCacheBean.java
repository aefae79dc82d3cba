/*
 * Caches what an airport information page shows for one airport: bus, subway, flight, taxi and
 * service-phone lists, plus weather, flow and emergency data. The constructor starts every
 * collection and model empty and not null. It then picks the airport from the last code saved in
 * the user's record, read through getAllRecordData. If no saved code exists, it falls back to
 * "PEK".
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.airportInfo.model.AirportEmergencyInformationModel;
import ctrip.android.flight.business.airportInfo.model.AirportFlowInformationModel;
import ctrip.android.flight.business.airportInfo.model.AirportWeatherInformationModel;
import ctrip.android.flight.business.airportInfo.model.FlightAirportSvrPhoneInformationModel;
import ctrip.android.flight.business.airportInfo.model.FlightTaxiInformationModel;
import ctrip.android.flight.sender.inland.model.AirlineViewModel;
import ctrip.android.flight.sender.inland.model.BusViewModel;
import ctrip.android.flight.sender.inland.model.SubwayViewModel;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AirportInfoCacheBean extends FlightCacheBean {
    public static final String AIRPORTCODE = "airportCode";
    /**
     * Key under which the last viewed airport code is read from the saved record and returned by
     * getAllRecordData.
     */
    public static final String LAST_AIRPORT_CODE = "lastAirportCode";
    /**
     * 根据AirportCode获取该机场信息
     */
    public String airportCode;
    public boolean isOpen;
    /**
     * 交通信息 - 大巴
     */
    public List<BusViewModel> busViewModelList;
    /**
     * 交通信息 - 地铁
     */
    public List<SubwayViewModel> subwayViewModelList;
    /**
     * 进出港航班
     */
    public List<AirlineViewModel> airlineViewModelList;
    /**
     * 对应机场的出租车信息
     */
    public List<FlightTaxiInformationModel> taxiViewModelList;
    /**
     * 对应机场的服务电话信息
     */
    public List<FlightAirportSvrPhoneInformationModel> servicePhoneViewModelList;
    public AirportWeatherInformationModel airportWeatherInforModel;
    public AirportFlowInformationModel airportFlowInforModel;
    public ArrayList<AirportEmergencyInformationModel> airportEmergencyList;

    public AirportInfoCacheBean() {
        airportCode = "";
        isOpen = false;
        busViewModelList = new ArrayList<>();
        subwayViewModelList = new ArrayList<>();
        airlineViewModelList = new ArrayList<>();
        taxiViewModelList = new ArrayList<>();
        servicePhoneViewModelList = new ArrayList<>();
        airportWeatherInforModel = new AirportWeatherInformationModel();
        airportFlowInforModel = new AirportFlowInformationModel();
        airportEmergencyList = new ArrayList<>();

        // getAllRecordData puts only a non-empty string under this key, so dataObj is either null
        // or a non-empty string, and the concatenation turns it into a String.
        Object dataObj = getAllRecordData().get(LAST_AIRPORT_CODE);
        if (dataObj != null) {
            airportCode = "" + dataObj;
        }
        // Example: on a first visit with no saved record, the map is empty, airportCode keeps the
        // "" set above, and it becomes "PEK".
        if (StringUtil.emptyOrNull(airportCode)) {
            airportCode = "PEK";
        }
    }

    /**
     * Reads the saved record for this page and copies only a non-empty LAST_AIRPORT_CODE entry
     * into a fresh map. A null record, a missing key or an empty value all give an empty map,
     * never null.
     */
    public HashMap<String, Object> getAllRecordData() {
        HashMap<String, String> infoMap = FlightSaveRecordUtil.getUserInfoPageMap("Ctrip&NonMember%Record", "AirportInfoCacheBean");
        HashMap<String, Object> resultMap = new HashMap<>();
        if (infoMap != null && infoMap.containsKey(LAST_AIRPORT_CODE)) {
            String dataStr = infoMap.get(LAST_AIRPORT_CODE);
            if (!StringUtil.emptyOrNull(dataStr)) {
                resultMap.put(LAST_AIRPORT_CODE, dataStr);
            }
        }
        return resultMap;
    }
}
