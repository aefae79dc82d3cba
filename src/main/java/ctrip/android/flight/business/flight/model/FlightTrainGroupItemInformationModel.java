/*
 * Groups two lists: FlightTrainItemInformationModel entries under index 0 and
 * FlightTrainGroupPolicyInformationModel entries under index 1, each starting as an empty
 * ArrayList. The constructor sets realServiceCode. clone first takes a copy through super.clone,
 * then sets each list field to the result of BusinessListUtil.cloneList on this object's list.
 * That way the copy's list fields do not keep the references super.clone produced.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 火车票产品信息
 *
 */
public class FlightTrainGroupItemInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightTrainGroupItemInformationModel() {
		realServiceCode = "10002501";
	}

    /**
     * flightGroupList
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "FlightTrainItemInformation", type = SerializeType.List)
    public ArrayList<FlightTrainItemInformationModel> flightGroupList = new ArrayList<FlightTrainItemInformationModel>();
    /**
     * flightSubClassInforList
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "FlightTrainGroupPolicyInformation", type = SerializeType.List)
    public ArrayList<FlightTrainGroupPolicyInformationModel> flightSubClassInforList = new ArrayList<FlightTrainGroupPolicyInformationModel>();

    @Override
    public FlightTrainGroupItemInformationModel clone() {
        FlightTrainGroupItemInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTrainGroupItemInformationModel) super.clone();
            // These lists are reassigned after super.clone because, if super.clone copies the
            // field reference, both objects would hold the same ArrayList. Adds or removes on the
            // copy would then show up here.
            cloneModel.flightGroupList = BusinessListUtil.cloneList(this.flightGroupList);
            cloneModel.flightSubClassInforList = BusinessListUtil.cloneList(this.flightSubClassInforList);
        } catch (Exception e) {
            // Any exception from super.clone or either cloneList call is logged and not rethrown.
            // If super.clone is the step that fails, the result is null.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
