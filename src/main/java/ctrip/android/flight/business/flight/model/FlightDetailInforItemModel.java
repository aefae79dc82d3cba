/*
 * Groups one routing leg of a flight detail: its routing index, the basic, policy and remark
 * sub-models, the stop cities and two text fields. It sets the same service code as
 * FlightDetailBasicModel, FlightDetailNoteModel and FlightDetailPolicyModel. Its clone calls each
 * nested model's clone, so the copy owns its own sub-objects.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDetailInforItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int routingIndex = 0;
    /**
     * Typed Class rather than NullableClass; the field starts with a new instance, so it is
     * non-null by default.
     */
    @SerializeField(index = 1, require = false, serverType = "FlightDetailBasic", type = SerializeType.Class)
    public FlightDetailBasicModel flightBasicModel = new FlightDetailBasicModel();
    @SerializeField(index = 2, require = false, serverType = "FlightDetailPolicy", type = SerializeType.Class)
    public FlightDetailPolicyModel flightPolicyModel = new FlightDetailPolicyModel();
    @SerializeField(index = 3, require = false, serverType = "FlightDetailRemark", type = SerializeType.Class)
    public FlightDetailRemarkModel flightRemarkModel = new FlightDetailRemarkModel();
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    public String extention = "";
    @SerializeField(index = 5, length = 0, require = false, serverType = "FlightStopCityItem", type = SerializeType.List)
    public ArrayList<FlightStopCityItemModel> flightStopCityItemList = new ArrayList<FlightStopCityItemModel>();
    @SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
    public String packageProductRemark = "";

    public FlightDetailInforItemModel() {
        super.realServiceCode = "10400201";
    }

    /**
     * Makes a shallow copy, then swaps in clones of the three nested models and the stop-city list
     * from BusinessListUtil.cloneList. A null nested model stays null. A failure is logged, giving
     * null if super.clone threw or a partly copied object if a later step threw.
     */
    public FlightDetailInforItemModel clone() {
        FlightDetailInforItemModel result = null;
        try {
            result = (FlightDetailInforItemModel) super.clone();
            result.flightBasicModel = this.flightBasicModel != null ? this.flightBasicModel.clone() : null;
            result.flightPolicyModel = this.flightPolicyModel != null ? this.flightPolicyModel.clone() : null;
            result.flightRemarkModel = this.flightRemarkModel != null ? this.flightRemarkModel.clone() : null;
            result.flightStopCityItemList = BusinessListUtil.cloneList(this.flightStopCityItemList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
