/*
 * Holds one comfort or service detail as a single optional string.
 * FlightTrainListMainInformationModel keeps a list of these.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTrainListComfortInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:服务细节 */
	@SerializeField(require = false, index = 0,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 1, label = Label.OPTIONAL)
	public String detailInfo = "";

	/**
	 *  构造函数
	 */
	public FlightTrainListComfortInformationModel(){
		// Same realServiceCode as every FlightTrainList model.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListComfortInformationModel clone() {
		FlightTrainListComfortInformationModel o = null;
		try {
			// A single String field means the super.clone() result is complete.
			o = (FlightTrainListComfortInformationModel)super.clone();

		} catch (Exception e) {
			// On failure null is returned; the containing list copy in the main model may then
			// hold a null entry.
			e.printStackTrace();
		}
		return o;
	}
	
}
