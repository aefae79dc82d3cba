/*
 * Describes one leg of a multi-leg itinerary using the same nested models as
 * FlightMutilSectionInformationModel, plus a list of stop-city entries. That list takes index 6,
 * so comfortLevel moves to index 7. clone copies the bean through super.clone, then gives the copy
 * its own clone of each non-null nested model and a list built by BusinessListUtil.cloneList. The
 * constructor sets realServiceCode.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 内陆多行程实体类
 *
 * @see FlightMutilSectionInformationModel
 */
public class FlightMutilSectionItemInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int indexNo = 0;//行程序号（1,2,3）
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandBasicListInformation", type = SerializeType.NullableClass)
    public FlightInlandBasicListInformationModel basicInfoModel = new FlightInlandBasicListInformationModel();//航班列表基础信息
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();//出发机场信息
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();// 到达机场信息
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();//起降时间信息
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlCraftTypeInformation", type = SerializeType.NullableClass)
    public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();//飞机机型信息
    /**
     * The list is declared as SerializeType.List with element server type
     * FlightGroupStopCityInformation. It starts empty, not null.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightGroupStopCityInformation", type = SerializeType.List)
    public ArrayList<FlightGroupStopCityInformationModel> flightStopCityItemList = new ArrayList<>();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String comfortLevel = "";//舒适等级

    public FlightMutilSectionItemInformationModel() {
        super.realServiceCode = "10002501";
    }

    @Override
    public FlightMutilSectionItemInformationModel clone() {

        FlightMutilSectionItemInformationModel newModel = null;
        try {
            // If super.clone throws, nothing below runs, and the method logs the exception and
            // returns null.
            newModel = (FlightMutilSectionItemInformationModel) super.clone();
            // Nested models are cloned one at a time, and a null one stays null in the copy. If a
            // call throws part-way, later models stay as super.clone set them, and newModel is
            // still returned.
            if (this.basicInfoModel != null) {
                newModel.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.departAirportInfoModel != null) {
                newModel.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if (this.arriveAirportInfoModel != null) {
                newModel.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if (this.dateInfoModel != null) {
                newModel.dateInfoModel = this.dateInfoModel.clone();
            }
            if (this.craftInfoModel != null) {
                newModel.craftInfoModel = this.craftInfoModel.clone();
            }
            // Unlike the nested models, the list is reassigned without a null check. Whatever
            // cloneList returns for the current list becomes the copy's list.
            newModel.flightStopCityItemList = BusinessListUtil.cloneList(flightStopCityItemList);

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
