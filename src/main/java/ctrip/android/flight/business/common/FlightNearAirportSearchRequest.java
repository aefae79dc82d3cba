/*
 * Builds a request for airports near a position, given as latitude and longitude strings plus an
 * optional city ID. The version and both coordinates are annotated require = true, unlike cityId.
 * The coordinates are Strings in both formats: SerializeType.Decimal6 in the annotated one and a
 * protobuf string.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightNearAirportSearchRequest extends CtripBusinessBean implements Cloneable{
/** 服务版本  **/
@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
public int serviceVersion = 0;
/**纬度  **/
@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
public String latitude = "";
/**经度  **/
@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
public String longitude = "";
/**定位城市ID  **/
@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
public int cityId = 0;


	/**
	 * Stamps the service code shared with FlightNearAirportSearchResponse.
	 */
	public FlightNearAirportSearchRequest() {
		realServiceCode = "13002601";
	}

	@Override
	public FlightNearAirportSearchRequest clone() {
		FlightNearAirportSearchRequest request = null;
		try {
			// A shallow copy is enough because every field is an int or a String; on failure the
			// trace prints and null is returned.
			request = (FlightNearAirportSearchRequest)super.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return request;
	}
}
