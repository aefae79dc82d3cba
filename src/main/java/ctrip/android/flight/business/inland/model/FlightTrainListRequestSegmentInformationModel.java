/*
 * Holds one requested route segment: departure and arrival city codes, departure date, and
 * optional city names. The first three fields have require = true in SerializeField, while their
 * protobuf labels stay OPTIONAL, so the requirement is expressed only in the positional scheme.
 * City codes use the Code3 type and the date uses DateTime, but all are Java Strings sent as
 * protobuf STRING.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Unlike the list response models, this type describes what is asked for rather than a result
 * entry, and it has no nested models.
 */
public class FlightTrainListRequestSegmentInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:出发城市 */
	@SerializeField(require = true, index = 0,  type = SerializeType.Code3,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 1, label = Label.OPTIONAL)
	public String departCityCode = "";

	/** 说明:到达城市 */
	@SerializeField(require = true, index = 1,  type = SerializeType.Code3,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 2, label = Label.OPTIONAL)
	public String arriveCityCode = "";

	/** 说明:出发日期 */
	@SerializeField(require = true, index = 2,  type = SerializeType.DateTime,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 3, label = Label.OPTIONAL)
	public String departDate = "";

	/** 说明:出发城市 */
	@SerializeField(require = false, index = 3,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 4, label = Label.OPTIONAL)
	public String departCity = "";

	/** 说明:到达城市 */
	@SerializeField(require = false, index = 4,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 5, label = Label.OPTIONAL)
	public String arriveCity = "";

	/**
	 *  构造函数
	 */
	public FlightTrainListRequestSegmentInformationModel(){
		// Uses the same realServiceCode as the FlightTrainList response models.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListRequestSegmentInformationModel clone() {
		FlightTrainListRequestSegmentInformationModel o = null;
		try {
			// All five fields are Strings, so the shallow copy needs no further steps.
			o = (FlightTrainListRequestSegmentInformationModel)super.clone();

		} catch (Exception e) {
			// If copying fails, null is returned instead of an exception, so a caller building a
			// request from a clone must check for null.
			e.printStackTrace();
		}
		return o;
	}
	
}
