/*
 * Describes one leg of a multi-leg trip for serialization: its position number, basic flight-list
 * info, departure and arrival airports, takeoff and landing times, aircraft type and comfort
 * level. Five of the seven fields are nested models declared NullableClass. clone gives the copy
 * its own clone of each nested model that is non-null and leaves nulls as null. The two simple
 * fields, indexNo and comfortLevel, are not reassigned after super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 内陆多行程实体类
 *
 * @see FlightMutilSectionItemInformationModel
 */
public class FlightMutilSectionInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int indexNo = 0;//行程序号（1,2,3）
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandBasicListInformation", type = SerializeType.NullableClass)
    public FlightInlandBasicListInformationModel basicInfoModel = new FlightInlandBasicListInformationModel();//航班列表基础信息
    /**
     * Departure and arrival share the FlightAirportInformation server type, so the two fields
     * differ only in their index, 2 versus 3.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();//出发机场信息
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();// 到达机场信息
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();//起降时间信息
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlCraftTypeInformation", type = SerializeType.NullableClass)
    public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();//飞机机型信息
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String comfortLevel = "";//舒适等级

    public FlightMutilSectionInformationModel() {
        super.realServiceCode = "10002401";
    }

    @Override
    public FlightMutilSectionInformationModel clone() {

        FlightMutilSectionInformationModel newModel = null;
        try {
            // A failing super.clone is caught below, and the method then returns null.
            newModel = (FlightMutilSectionInformationModel) super.clone();
            // Each nested model is cloned separately, in this order. If one of these clone calls
            // throws, the catch logs it and the method still returns newModel. The models cloned
            // so far are replaced, and the rest stay as super.clone left them.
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

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
