/*
 * A serializable record of one flight in a flight-change request, covering flight number, cabin
 * grade, departure and arrival times, airports, terminal short names, nested aircraft details and
 * label list. Each field is annotated with a position index and wire type. The constructor tags
 * the instance with a service code. clone() first takes super.clone() and then replaces the two
 * reference-typed children. This lets a copy be edited without going through this instance's
 * nested model or list fields.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightBasicModifyInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format says 1 means the original flight and 2 the target flight; the default 0 matches
     * neither.
     */
    @SerializeField(require = false, index = 0, type = SerializeType.Int4, format = "1=原始航班;2=目标航班", length = 0, serverType = "")
    public int modifyType = 0;
    @SerializeField(require = false, index = 1, type = SerializeType.Code8, format = "", length = 0, serverType = "")
    public String flightNo = "";
    @SerializeField(require = false, index = 2, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String classGrade = "";
    @SerializeField(require = false, index = 3, type = SerializeType.DateTime, format = "", length = 0, serverType = "")
    public String departDate = "";
    @SerializeField(require = false, index = 4, type = SerializeType.DateTime, format = "", length = 0, serverType = "")
    public String arriveDate = "";
    @SerializeField(index = 7, require = false, type = SerializeType.Code3, format = "", length = 0, serverType = "")
    public String departAirportCode = "";
    @SerializeField(index = 8, require = false, type = SerializeType.Code3, format = "", length = 0, serverType = "")
    public String arriveAirportCode = "";
    @SerializeField(index = 11, require = false, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String departBuildingShortName = "";
    @SerializeField(index = 12, require = false, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String arriveBuildingShortName = "";
    /**
     * This field starts non-null, but its wire type is NullableClass and clone() checks it for
     * null, so readers should check it too.
     */
    @SerializeField(require = false, serverType = "FlightModifyCraftInformation", index = 13, type = SerializeType.NullableClass, format = "", length = 0)
    public FlightModifyCraftInformationModel craftInfoModel = new FlightModifyCraftInformationModel();
    @SerializeField(require = false, serverType = "LabelInformation", index = 14, type = SerializeType.List, format = "", length = 0)
    public ArrayList<LabelInformationModel> labelList = new ArrayList<>();

    /**
     * The code is stored in the inherited realServiceCode field; FlightChangePassengerDetailModel
     * sets the same value.
     */
    public FlightBasicModifyInformationModel() {
        super.realServiceCode = "13002701";
    }

    @Override
    public FlightBasicModifyInformationModel clone() {
        FlightBasicModifyInformationModel bean = null;
        try {
            bean = (FlightBasicModifyInformationModel) super.clone();
            if (craftInfoModel != null) {
                // This is skipped when craftInfoModel is null, so the copy keeps whatever
                // super.clone() gave it, which is null in that case.
                bean.craftInfoModel = craftInfoModel.clone();
            }
            bean.labelList = BusinessListUtil.cloneList(labelList);
        } catch (Exception e) {
            // If super.clone() throws, bean stays null and null is returned; if a later step
            // throws, the partly updated copy is returned instead.
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
