/*
 * Holds one item built from two lists, one of FlightMutilSectionItemInformationModel and one of
 * TrainItemListInformationModel, plus noteIDs and remark text, under indices 0 to 3, none
 * required. It is the element type of FlightTrainGroupItemInformationModel.flightGroupList, and
 * that class's clone passes the list to BusinessListUtil.cloneList. The constructor sets
 * realServiceCode. clone takes a super.clone copy and then sets each list field to the cloneList
 * result for this object's list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 火车票信息
 *
 */
public class FlightTrainItemInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightTrainItemInformationModel() {
		realServiceCode = "10002501";
	}

    /**
     * flightMutilSectionList
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "FlightMutilSectionItemInformation", type = SerializeType.List)
    public ArrayList<FlightMutilSectionItemInformationModel> flightMutilSectionList = new ArrayList<FlightMutilSectionItemInformationModel>();
    /**
     * trainInfoList
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "TrainItemListInformation", type = SerializeType.List)
    public ArrayList<TrainItemListInformationModel> trainInfoList = new ArrayList<TrainItemListInformationModel>();
    /**
     * noteIDs
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteIDs = "";
    /**
     * remark
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";

    @Override
    public FlightTrainItemInformationModel clone() {
        FlightTrainItemInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTrainItemInformationModel) super.clone();
            // Both lists are reassigned in turn after super.clone, so the copy does not rely on
            // the list references super.clone produced. noteIDs and remark are immutable Strings
            // and need no such step.
            cloneModel.flightMutilSectionList = BusinessListUtil.cloneList(this.flightMutilSectionList);
            cloneModel.trainInfoList = BusinessListUtil.cloneList(this.trainInfoList);
        } catch (Exception e) {
            // Exceptions from any of the three steps are logged, not rethrown; a failure in
            // super.clone returns null.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
