/*
 * Describes a train option: an integer type flag, a repeated list of train section entries and a
 * remark string, under protobuf tags 1 to 3. The section list starts empty instead of null. Clone
 * replaces the copy's list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightTrainSectionInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TrainItemInformationModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
火车票车次类型标识
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flag = 0;
		
	/** <pre>
火车票车次信息列表
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightTrainSectionInformationModel> trainSectionList = new ArrayList<FlightTrainSectionInformationModel>();
		
	/** <pre>
火车票信息备注
	 * </pre> */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String trainTicketRemark = "";
	
	public TrainItemInformationModel() {
		super();
		realServiceCode = "10400202";
	}
	
	@Override
	public TrainItemInformationModel clone() {
		TrainItemInformationModel result = null;
		try {
			result = (TrainItemInformationModel) super.clone();
			// The elements are the FlightTrainSectionInformationModel type imported from the
			// inland.model package. If cloneList throws, the exception is printed while result is
			// already set, so the copy comes back with its list as super.clone produced it.
			result.trainSectionList = BusinessListUtil
					.cloneList(trainSectionList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
