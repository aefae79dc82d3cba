package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Each instance is sent with service code 10400102. Each protobuf tag equals the serialize index
 * plus one.
 */
public class FlightInlandChannelInformationModel extends CtripBusinessBean implements Cloneable{
 	/**
 	 * The format text gives 1 for the H5 channel and 2 for the app channel. The default 0 is
 	 * neither.
 	 */
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.Int4, format = "1=H5渠道（目前支持H5的联付项目）;2=APP渠道" , serverType = "")
 	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int channelType = 0;
 	/**
 	 * Free-form parameter text, empty by default rather than null.
 	 */
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String channelParams = "";
	public FlightInlandChannelInformationModel() {
		super.realServiceCode = "10400102";
	}
	@Override
	public FlightInlandChannelInformationModel clone() {
		FlightInlandChannelInformationModel clone = null;
		try {
			clone = (FlightInlandChannelInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
