/*
 * Same pattern as the flight-package train information bean, but its list holds
 * FlightTrainSectionInformationModel legs from the inland package and it has no voucher field. Its
 * flag format adds the value 4, marking an air-rail package, to 1 (departure train, first leg) and
 * 2 (arrival train, leg after arrival).
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.TrainInformationModel;

import ctrip.android.flight.business.inland.model.FlightTrainSectionInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class TrainItemInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 *标识
	 */
	@SerializeField(format = "1=出发火车（出发第一段）;2=到达火车（到达后一段）;4=是空铁套餐", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	/**
	 *火车各段信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightTrainSectionInformation", type = SerializeType.List)
	public ArrayList<FlightTrainSectionInformationModel> trainSectionList = new ArrayList<FlightTrainSectionInformationModel>();
	/**
	 *说明
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainTicketRemark = "";

	public TrainItemInformationModel() {
		super.realServiceCode = "10400202";
	}
	
	@Override
	public TrainItemInformationModel clone() {
		TrainItemInformationModel clone = null;
		try {
			clone = (TrainItemInformationModel) super.clone();
			// The section list is rebuilt through BusinessListUtil.cloneList so the copy does not
			// keep the original's list reference. If this line throws, the exception is logged and
			// the returned copy holds whatever list super.clone put there.
			clone.trainSectionList = BusinessListUtil.cloneList(trainSectionList);
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
