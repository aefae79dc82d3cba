/*
 * Gathers everything shown for one flight in a domestic change result: opaque flight data handed
 * back when rebooking, display hints, basic data, departure and arrival airports, stop cities,
 * dates, aircraft type and the fare policies. The group model holds a list of these. clone first
 * makes the superclass copy, then replaces each nested object with its own clone and each list
 * with the result of cloneList, so the copy does not hold the original's nested instances unless a
 * step fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

//国内机票 更改改签拉取的更改改签详情信息信息
public class FlightInlandChangeDetailInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String rebookingFlightData = "";//返回订单使用的机票数据
    /**
     * Every NullableClass field starts as an empty instance, but clone still null-checks each one
     * before copying, so a null set later survives cloning as whatever super.clone produced.
     */
    @SerializeField(format = "无线服务端根据航班信息，对该航班界面显示做特殊指定", index = 1, length = 0, require = false, serverType = "FlightInlandChangeSpecialDisplayInformation", type = SerializeType.NullableClass)
    public FlightInlandChangeSpecialDisplayInformationModel specialDisplayInfoModel = new FlightInlandChangeSpecialDisplayInformationModel();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandChangeBasicInformation", type = SerializeType.NullableClass)
    public FlightInlandChangeBasicInformationModel basicInfoModel = new FlightInlandChangeBasicInformationModel();
    /**
     * Departure and arrival airports share one type and serverType; only their indexes 3 and 4
     * tell them apart when serialized.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandChangeAirportInformation", type = SerializeType.NullableClass)
    public FlightInlandChangeAirportInformationModel departAirportInfoModel = new FlightInlandChangeAirportInformationModel();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandChangeAirportInformation", type = SerializeType.NullableClass)
    public FlightInlandChangeAirportInformationModel arriveAirportInfoModel = new FlightInlandChangeAirportInformationModel();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInlandChangeStopCityInformation", type = SerializeType.List)
    public ArrayList<FlightInlandChangeStopCityInformationModel> flightStopCityList = new ArrayList<>();//经停城市
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandChangeDateTimeInformation", type = SerializeType.NullableClass)
    public FlightInlandChangeDateTimeInformationModel dateInfoModel = new FlightInlandChangeDateTimeInformationModel();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightInlandChangeCraftTypeInformation", type = SerializeType.NullableClass)
    public FlightInlandChangeCraftTypeInformationModel craftInfoModel = new FlightInlandChangeCraftTypeInformationModel();
    /**
     * The only field in this model marked require = true; every other slot is optional.
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightInlandChangePolicyDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandChangePolicyDetailInformationModel> policyList = new ArrayList<>();//政策列表

    public FlightInlandChangeDetailInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangeDetailInformationModel clone() {
        FlightInlandChangeDetailInformationModel cloneBase = null;
        try{
            // If this superclass copy throws, cloneBase stays null and null is returned.
            cloneBase = (FlightInlandChangeDetailInformationModel)super.clone();
            if(specialDisplayInfoModel != null)
                cloneBase.specialDisplayInfoModel = specialDisplayInfoModel.clone();
            if(basicInfoModel != null)
                cloneBase.basicInfoModel = basicInfoModel.clone();
            if(departAirportInfoModel != null)
                cloneBase.departAirportInfoModel = departAirportInfoModel.clone();
            if(arriveAirportInfoModel != null)
                cloneBase.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            // Lists go straight to BusinessListUtil.cloneList without the null check the nested
            // objects receive.
            cloneBase.flightStopCityList = BusinessListUtil.cloneList(flightStopCityList);
            if(dateInfoModel != null)
                cloneBase.dateInfoModel = dateInfoModel.clone();
            if(craftInfoModel != null)
                cloneBase.craftInfoModel = craftInfoModel.clone();
            cloneBase.policyList = BusinessListUtil.cloneList(policyList);
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
