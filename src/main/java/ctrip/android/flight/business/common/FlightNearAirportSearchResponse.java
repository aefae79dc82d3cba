/*
 * Holds the reply to the nearby-airport search: a result code, the airport city's code, name and
 * IDs, a count, a flag and a list of nearby airports. Each field is read from the annotated serial
 * format by index or from protobuf by tag, and the tag is always the index plus one, so a new
 * field takes index 9 and tag 10. clone copies the scalars and gives the copy a separate airport
 * list.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Nothing in this class ties recordCount to the size of airportInfoList; each is decoded on its
 * own, so code that reads one cannot assume the other matches.
 */
public class FlightNearAirportSearchResponse extends CtripBusinessBean implements Cloneable{
/**0=成功;1=失败  **/
@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
public int result = 0;
/**机场城市三字码  **/
@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code3)
@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
public String cityCode = "";
/**机场城市名称  **/
@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
public String cityName = "";
/** 返回结果数  **/
@SerializeField(format = "返回结果数", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
public int recordCount = 0;
/**1=支持查询（航司空铁特惠）  **/
@SerializeField(format = "1=支持查询（航司空铁特惠）", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT64)
public long flag = 0;
/** 附近机场信息数组  **/
@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightCloseAirportInformation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.model.FlightCloseAirportInformationModel> airportInfoList = new ArrayList<ctrip.android.flight.business.model.FlightCloseAirportInformationModel>();
/**返回POI ID  **/
@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int20)
@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT64)
public long poiid = 0;
/**返回City ID  **/
@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int10)
@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
public int cityId = 0;
/**返回城市类型：1 国内，2 港澳台，3 国际  **/
@SerializeField(format = "1=国内;2=港澳台;3=国际", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int10)
@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
public int cityType = 0;


	/**
	 * Uses the same service code as FlightNearAirportSearchRequest, which pairs this response with
	 * that request.
	 */
	public FlightNearAirportSearchResponse() {
		realServiceCode = "13002601";
	}

	@Override
	public FlightNearAirportSearchResponse clone() {
		FlightNearAirportSearchResponse response = null;
		try {
			// super.clone copies result, the strings and the numeric fields by value; flag and
			// poiid are 64-bit (Int20 in the serial format, INT64 in protobuf), while cityId and
			// cityType are 32-bit.
			response = (FlightNearAirportSearchResponse)super.clone();
			// Reassigned so the copy does not share the original's list object; if cloneList
			// throws, the copy is returned with the shared list still in place.
			response.airportInfoList = BusinessListUtil.cloneList(airportInfoList);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
