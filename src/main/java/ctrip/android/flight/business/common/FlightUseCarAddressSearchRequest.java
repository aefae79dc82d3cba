/*
 * Builds the request for an address suggestion search used for car service. It carries a service
 * type, an airport code, a search keyword, a GUID and a city code. airportCode, keyWord and
 * serviceType are marked require = true for the serializer, and airportCode and cityCode use the
 * Code3 serialize type. The constructor sets the service code that the matching response also
 * uses. clone() only calls super.clone(), because the class has no list or nested model fields to
 * rebuild.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightUseCarAddressSearchRequest extends CtripBusinessBean implements Cloneable
{
	/** 
	 服务类型

	 @"0=未知;1=国内代驾;2=国际代驾（海外代驾）" 
	 */
	@SerializeField(format = "0=未知;1=国内代驾;2=国际代驾（海外代驾）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int serviceType = 0;
 
	/** 
	 机场三字码
Hybrid调用可传多个机场三字码，中间用逗号分隔，服务端将依次下发多个机场附近的地址联想结果
	 */
	@SerializeField(format = "Hybrid调用可传多个机场三字码，中间用逗号分隔，服务端将依次下发多个机场附近的地址联想结果", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String airportCode = "";
 
	/** 
	 检索关键字（必传）
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String keyWord = "";
 
	/** 
	 GUID
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String gUID = "";
 
	/** 
	 城市三字码
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String cityCode = "";
	
	public FlightUseCarAddressSearchRequest()
	{
		// FlightUseCarAddressSearchResponse sets this same value, which pairs the request with its
		// response.
		super.realServiceCode="13006701";
	}

	@Override
	public FlightUseCarAddressSearchRequest clone()
	{
		FlightUseCarAddressSearchRequest cloneModel = null;
		try{
		// No field is reassigned after this call, because the class holds only an int and Strings.
		// A Java String cannot be changed in place, so a change to one object's string field never
		// alters the other object's text.
		cloneModel = (FlightUseCarAddressSearchRequest) super.clone();
		}catch(Exception ex){
			// If super.clone() throws, the trace is printed and null is returned.
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
