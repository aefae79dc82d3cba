package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Times and status for one listed flight. Protobuf tags run from 1 to 10, each the serialize index
 * plus one, so keep that pairing when adding fields.
 */
public class FlightInlandListDateTimeInformationModel extends CtripBusinessBean implements Cloneable{
 	/**
 	 * DateTime fields travel as protobuf strings, so no date parsing happens in this class.
 	 */
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.DateTime, format = "" , serverType = "")
 	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String departDate = "";
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.DateTime, format = "" , serverType = "")
 	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String arriveDate = "";
 	@SerializeField(index = 2, require = false, length = 0, type = SerializeType.Boolean, format = "" , serverType = "")
 	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.BOOL)
 	public boolean isFly = false;
 	@SerializeField(index = 3, require = false, length = 0, type = SerializeType.Int4, format = "" , serverType = "")
 	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int journeyTime = 0;
 	@SerializeField(index = 4, require = false, length = 0, type = SerializeType.Int4, format = "" , serverType = "")
 	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int dayCount = 0;
 	/**
 	 * The Decimal1 serialize type is sent as a protobuf string. Read it as text, not as a number.
 	 */
 	@SerializeField(index = 5, require = false, length = 0, type = SerializeType.Decimal1, format = "" , serverType = "")
 	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String punctualityRate = "";
 	/**
 	 * The format text describes only 1, for delayed. The default 0 is not described.
 	 */
 	@SerializeField(index = 6, require = false, length = 0, type = SerializeType.Int4, format = "1=延误" , serverType = "")
 	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int flightStatus = 0;
 	@SerializeField(index = 7, require = false, length = 0, type = SerializeType.DateTime, format = "" , serverType = "")
 	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String planDepartTime = "";
 	/**
 	 * The format text says this is sent only under a particular fare policy, as a range such as
 	 * 07:00~11:00. Otherwise it stays empty.
 	 */
 	@SerializeField(index = 8, require = false, length = 0, type = SerializeType.Dynamic, format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00" , serverType = "")
 	@ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String departTimeRange = "";
 	/**
 	 * The arrival counterpart of departTimeRange, for example 11:00~16:00.
 	 */
 	@SerializeField(index = 9, require = false, length = 0, type = SerializeType.Dynamic, format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00" , serverType = "")
 	@ProtoBufferField(tag = 10, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String arriveTimeRange = "";
	public FlightInlandListDateTimeInformationModel() {
		super.realServiceCode = "10400102";
	}
	@Override
	public FlightInlandListDateTimeInformationModel clone() {
		FlightInlandListDateTimeInformationModel clone = null;
		try {
			// All ten fields are strings, ints or booleans, so the shallow copy shares nothing
			// mutable.
			clone = (FlightInlandListDateTimeInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
