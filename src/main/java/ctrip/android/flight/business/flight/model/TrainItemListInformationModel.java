/*
 * Holds a flag (1 departure train, 2 arrival train) and a list of
 * FlightTrainListSectionInformationModel legs, serialized at indexes 0 and 1. Its clone rebuilds
 * the list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class TrainItemListInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 *标识
	 */
	@SerializeField(format = "1=出发火车（出发第一段）;2=到达火车（到达后一段）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	/**
	 *火车各段信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightTrainListSectionInformation", type = SerializeType.List)
	public ArrayList<FlightTrainListSectionInformationModel> trainSectionList = new ArrayList<FlightTrainListSectionInformationModel>();

	public TrainItemListInformationModel() {
		super.realServiceCode = "10002501";
	}
	
	@Override
	public TrainItemListInformationModel clone() {
		TrainItemListInformationModel clone = null;
		try {
			clone = (TrainItemListInformationModel) super.clone();
			// The list is reassigned from BusinessListUtil.cloneList rather than left as
			// super.clone copied it. There is no null guard.
			clone.trainSectionList = BusinessListUtil.cloneList(trainSectionList);
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
