/*
 * Request bean for the flight recommended hotel list query. The constructor binds it to service
 * code 13024901, and callers fill its public fields. Annotations give each field a protobuf tag
 * and a SerializeField index, and here the index is always the tag minus one. clone() copies the
 * bean and then reassigns both list fields from BusinessListUtil.cloneList, so the copy does not
 * keep this bean's list references.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.HotelExtendInformationModel;
import ctrip.android.flight.business.model.HotelPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票推荐酒店列表查询
 */
public class FlightRecommendHotelListSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * Writes the service code into the inherited realServiceCode field; the matching response
	 * class sets the same code.
	 */
	public FlightRecommendHotelListSearchRequest() {
		// 设置真实的服务代码
		super.realServiceCode = "13024901";
	}

	/**
	 * Required. The format text gives 1 for the domestic app and 2 for the international app, so
	 * the default 0 matches neither.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, length = 0, format = "1=国内App 2=国际App", serverType = "Int32")
	public int sourceType = 0;

	/**
	 * Required. The format text lists cases 1 to 9: a single-hotel date change on the deals page,
	 * a multi-hotel deals list, the international booking-flow middle page and hotel list, the
	 * domestic recommended list, backfill of a hotel picked in the hotel unit's list, the jump
	 * from the domestic fill-in page, and the two international flight-plus-hotel package pages.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 1, require = true, type = SerializeType.Int10, length = 0, format = "1=调整人离日期的查询（需要推荐一个酒店的数据）(特惠页默认酒店更换) 2=查询更多酒店列表（需要多个推荐酒店数据）（特惠页酒店列表） 3=国际预定流程中间页获取酒店（712） 4=国际预定流程酒店列表（712）" +
			" 5=国内推荐酒店列表（713） 6=酒店BU列表选择的酒店回填填写页（713） 7=国内填写页跳转到酒店推荐列表页 （715）"+
			" 8=国际机酒打包首页入口 9=国际机酒打包落地页")
	public int searchType = 0;

	/**
	 * Check-in and check-out are plain strings serialized as DateTime, and an empty string is the
	 * unset default.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 2, require = false, type = SerializeType.DateTime, length = 0, format = "", serverType = "DateTime")
	public String checkInDate = "";

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 3, require = false, type = SerializeType.DateTime, length = 0, format = "", serverType = "DateTime")
	public String checkOutDate = "";

	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 4, require = false, type = SerializeType.Int4, length = 0, format = "", serverType = "Int32")
	public int roomCount = 0;

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 5, require = false, type = SerializeType.Dynamic, length = 0, format = "", serverType = "String")
	public String paramString = "";

	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
	@SerializeField(index = 6, require = false, type = SerializeType.List, length = 0, format = "", serverType = "HotelPassengerInformation")
	public ArrayList<HotelPassengerInformationModel> passengersList = new ArrayList<HotelPassengerInformationModel>();

	/**
	 * The format text gives entry kinds: 1 is a hotel ID, 2 is a room ID, and 3 is a parameter
	 * string from the hotel unit that the server is noted as not yet handling.
	 */
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
	@SerializeField(index = 7, require = false, type = SerializeType.List, length = 0, format = "1=HotelID 2=RoomID " +
			" 3=客户端从酒店BU选择的酒店参数串（该参数串是酒店BU前端给到机票BU前端，机票前端给到服务端，目前先预留该传值，服务端不做该传值的处理，产品预留）", serverType = "HotelExtendInformation")
	public ArrayList<HotelExtendInformationModel> extendlistList = new ArrayList<HotelExtendInformationModel>();

	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 8, require = false, type = SerializeType.Int4, length = 0, format = "", serverType = "Int32")
	public int hotelCount = 0;

	@Override
	public FlightRecommendHotelListSearchRequest clone() {
		// This stays null if super.clone() throws, so callers can receive null.
		FlightRecommendHotelListSearchRequest cloneObj = null;
		try {
			// Object.clone copies every field reference as is, so both lists are still shared with
			// this bean until the two assignments below.
			cloneObj = (FlightRecommendHotelListSearchRequest) super.clone();

			cloneObj.passengersList = BusinessListUtil.cloneList(this.passengersList);
			cloneObj.extendlistList = BusinessListUtil.cloneList(this.extendlistList);
								
		} catch (Exception e) {
			// Exceptions are only printed. If a cloneList call throws after super.clone(), the
			// partly built copy is returned, and any list not yet reassigned is still shared.
			e.printStackTrace();
		}
		return cloneObj;
	}

}
