/*
 * Holds one room offer as an annotated data bean. Its fields cover IDs, counts and description
 * strings, dates kept as strings, amounts as PriceType objects, and three nested lists of bed, tag
 * and extension models. Each field is described for two encodings at once, with a SerializeField
 * index and a ProtoBufferField tag. FlightHotelRoomMidInformationModel keeps these objects in its
 * roomMarkList. The clone method first copies the bean and then reassigns the three list fields
 * through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Every field pairs SerializeField index n with ProtoBufferField tag n + 1, from roomID at index
 * 0, tag 1 to roomExtendList at index 22, tag 23, so a new field should take index 23 and tag 24
 * to follow the pattern. All fields are marked require = false. Each starts at 0, an empty string,
 * a new PriceType or an empty list, so a freshly built bean has no null fields. The DateTime
 * fields checkInDate, checkOutDate and latestCancelTime are declared as Strings with a STRING
 * protobuf type.
 */
public class FlightHotelRoomBasicInMidformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the inherited realServiceCode to a fixed code string before any field is filled. The
	 * bed, tag and room-list models use the same value.
	 */
	public FlightHotelRoomBasicInMidformationModel() {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * 房型ID
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 1, type=ProtoBufferField.Datatype.INT64, label=ProtoBufferField.Label.OPTIONAL)
	public long roomID = 0l;
	/**
	 * 房型名称
	 * */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String name = "";
	/**
	 * 入住日期
	 * */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 3, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String checkInDate = "";
	/**
	 * 离店日期
	 * */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 4, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String checkOutDate = "";
	/**
	 * 总价
	 * */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 5, type=ProtoBufferField.Datatype.Price, label=ProtoBufferField.Label.OPTIONAL)
	public PriceType price = new PriceType();
	/**
	 * 预定间数
	 * */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	@ProtoBufferField(tag = 6, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int roomCount = 0;
	/**
	 * 早餐 
	 * */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String breakfastMark = "";
	/**
	 * 荷包字符串
	 * */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 8, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String hotelParamString = "";
	/**
	 * 折扣金额
	 * */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 9, type=ProtoBufferField.Datatype.Price, label=ProtoBufferField.Label.OPTIONAL)
	public PriceType discountAmount = new PriceType();
	/**
	 * 打印金额
	 * */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 10, type=ProtoBufferField.Datatype.Price, label=ProtoBufferField.Label.OPTIONAL)
	public PriceType printPrice = new PriceType();
	/**
	 * 原价对象
	 * */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 11, type=ProtoBufferField.Datatype.Price, label=ProtoBufferField.Label.OPTIONAL)
	public PriceType originalPrice = new PriceType();
	/**
	 * 床型信息列表
	 * */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightHotelRoomBedMidInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 12, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightHotelRoomBedMidInformationModel> roomBedInfoList = new ArrayList<FlightHotelRoomBedMidInformationModel>();
	/**
	 * 面积范围
	 * */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 13, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String acreageRange = "";
	/**
	 * 加床描述
	 * */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 14, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String additionBed = "";
	/**
	 * 吸烟描述
	 * */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 15, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String smokingRmk = "";
	/**
	 * 最晚取消时间
	 * */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 16, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String latestCancelTime = "";
	/**
	 * 宽带描述
	 * */
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 17, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String broadNet = "";
	/**
	 * 房型标签列表
	 * */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlightHotelRoomTagMidInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 18, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightHotelRoomTagMidInformationModel> roomTagsList = new ArrayList<FlightHotelRoomTagMidInformationModel>();
	/**
	 * 房态ID
	 * */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 19, type=ProtoBufferField.Datatype.INT64, label=ProtoBufferField.Label.OPTIONAL)
	public long checkavId = 0l;
	/**
	 * 价格计划唯一标识
	 * */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 20, type=ProtoBufferField.Datatype.INT64, label=ProtoBufferField.Label.OPTIONAL)
	public long rateplanId = 0l;
	/**
	 * 最大住客数目
	 * */
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	@ProtoBufferField(tag = 21, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int maxOccupancy = 0;
	/**
	 * 适用人数
	 * */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 22, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String applicabilityRmk = "";
	/**
	 * 房型附加信息
	 * */
	@SerializeField(format = "", index = 22, length = 0, require = false, serverType = "FlightRoomMidExtentInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 23, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightRoomMidExtentInformationModel> roomExtendList = new ArrayList<FlightRoomMidExtentInformationModel>();
	
	/**
	 * Builds the copy in two steps: super.clone() produces the copy, then each of the three list
	 * fields is reassigned to what BusinessListUtil.cloneList returns for the matching list of
	 * this instance. The PriceType fields and strings are not reassigned, so they hold whatever
	 * super.clone() gave them. No Exception escapes; it is printed and the result may be null or
	 * only partly rebuilt.
	 */
	@Override
	public FlightHotelRoomBasicInMidformationModel clone() {
		// Stays null if super.clone() throws, and that null is then what the method returns.
		FlightHotelRoomBasicInMidformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomBasicInMidformationModel)super.clone();
			// The lists are reassigned one by one, only after super.clone() succeeded. If one of
			// these calls throws, the returned copy keeps the later list fields as super.clone()
			// set them. For example, a failure on roomTagsList leaves both roomTagsList and
			// roomExtendList unchanged while roomBedInfoList is already replaced.
			detailInformationModel.roomBedInfoList = BusinessListUtil.cloneList(roomBedInfoList);
			detailInformationModel.roomTagsList = BusinessListUtil.cloneList(roomTagsList);
			detailInformationModel.roomExtendList = BusinessListUtil.cloneList(roomExtendList);

		} catch (Exception e) {
			// The failure is only logged as a stack trace, so callers get no exception and need to
			// check the result for null.
			e.printStackTrace();

		}
		
		// This is a full copy, a partly rebuilt copy, or null, depending on where an exception
		// occurred.
		return detailInformationModel;
	}
}
