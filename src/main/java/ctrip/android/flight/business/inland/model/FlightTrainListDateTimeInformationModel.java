/*
 * Carries departure and arrival dates with a weekday text for each. The two date fields are
 * DateTime for the positional serializer but stay Java Strings and protobuf STRING. The weekday
 * fields are separate plain strings, and nothing in this model derives them from the dates, so the
 * sender must keep each pair consistent.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTrainListDateTimeInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:起飞日期 */
	@SerializeField(require = false, index = 0,  type = SerializeType.DateTime,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 1, label = Label.OPTIONAL)
	public String departDate = "";

	/** 说明:起飞日期星期几 */
	@SerializeField(require = false, index = 1,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 2, label = Label.OPTIONAL)
	public String departWeek = "";

	/** 说明:到达日期 */
	@SerializeField(require = false, index = 2,  type = SerializeType.DateTime,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 3, label = Label.OPTIONAL)
	public String arriveDate = "";

	/** 说明:到达日期星期几 */
	@SerializeField(require = false, index = 3,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 4, label = Label.OPTIONAL)
	public String arriveWeek = "";

	/**
	 *  构造函数
	 */
	public FlightTrainListDateTimeInformationModel(){
		// Same realServiceCode as the rest of the FlightTrainList models.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListDateTimeInformationModel clone() {
		FlightTrainListDateTimeInformationModel o = null;
		try {
			// Four Strings need no deep copy, so the shallow result is returned.
			o = (FlightTrainListDateTimeInformationModel)super.clone();

		} catch (Exception e) {
			// If super.clone() throws, null comes back, and the main model stores it in
			// dateInfoModel.
			e.printStackTrace();
		}
		return o;
	}
	
}
