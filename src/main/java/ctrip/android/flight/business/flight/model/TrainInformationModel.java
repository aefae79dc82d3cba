/*
 * Groups a train journey: a flag, the ordered list of TrainDetailSectionInformationModel legs, a
 * remark and a voucher description. Per its format note, flag 1 marks the departure train (the
 * first leg) and 2 the arrival train (the leg after arrival). Clone copies the fields and then
 * replaces the list reference.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class TrainInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 *标识
	 */
	@SerializeField(format = "1=出发火车（出发第一段）;2=到达火车（到达后一段）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	/**
	 *火车各段信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "TrainDetailSectionInformation", type = SerializeType.List)
	public ArrayList<TrainDetailSectionInformationModel> trainSectionList = new ArrayList<TrainDetailSectionInformationModel>();
	/**
	 *说明
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainTicketRemark = "";
	/**
	 *凭证描述
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String getTicketNo = "";

	public TrainInformationModel() {
		super.realServiceCode = "10200301";
	}
	
	@Override
	public TrainInformationModel clone() {
		TrainInformationModel clone = null;
		try {
			clone = (TrainInformationModel) super.clone();
			// The list is reassigned from BusinessListUtil.cloneList rather than keeping the
			// reference super.clone left in place. There is no null check, so a null
			// trainSectionList is passed to cloneList as is.
			clone.trainSectionList = BusinessListUtil.cloneList(trainSectionList);
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
