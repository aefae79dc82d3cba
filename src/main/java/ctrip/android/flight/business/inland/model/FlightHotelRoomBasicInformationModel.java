/*
 * Describes one bookable room type in a flight-plus-hotel result: its ID, name, stay dates,
 * display price, remaining room count, breakfast text, a server-built hotel parameter string and a
 * discount amount. FlightHotelRoomInformationModel holds a list of these, one per room label. The
 * dates are declared as DateTime for one serializer but as STRING for protobuf and are stored as
 * String, so no date parsing happens here. The two PriceType fields start as new objects and
 * roomID is a long to match the Int64 server type; each SerializeField index is one less than its
 * protobuf tag.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 产品：房型标签内容，一个房型对应一个标签信息结构
 */

public class FlightHotelRoomBasicInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	房型ID
	适用范围	机+酒搜索列表、查看“其他可预订酒店”填写页
	*/
	@SerializeField(format="", type=SerializeType.Int20, index=0, length=0, require=false, serverType="Int64")
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long roomID = 0;
	/**
	房型名称
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=1, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String name = "";
	/**
	入住日期
	*/
	@SerializeField(format="", type=SerializeType.DateTime, index=2, length=0, require=false, serverType="DateTime")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkInDate = "";
	/**
	离店日期
	*/
	@SerializeField(format="", type=SerializeType.DateTime, index=3, length=0, require=false, serverType="DateTime")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkOutDate = "";
	/**
	用于进行展示的人民币价格
	*/
	@SerializeField(format="", type=SerializeType.Price, index=4, length=0, require=false, serverType="")
	@ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price = new PriceType();
	/**
	当前房型可以预订的间数
	*/
	@SerializeField(format="", type=SerializeType.Int4, index=5, length=0, require=false, serverType="Int32")
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomCount = 0;
	/**
	含双早
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=6, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String breakfastMark = "";
	/**
	机+酒服务端生成的酒店参数串，选酒后直接带到填写页下单
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=7, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelParamString = "";
	
	/**
	优惠额度
	*/
	@SerializeField(format="", type=SerializeType.Price, index=8, length=0, require=false, serverType="")
	@ProtoBufferField(tag = 9, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType discountAmount = new PriceType();

    /**
     * Sets realServiceCode to the same fixed code as the note, room-list and ABT models.
     */
    public FlightHotelRoomBasicInformationModel(){
		super.realServiceCode = "10400202";
	}
    
	/**
	 * Copies through super.clone() and returns null after printing the trace if that throws.
	 * Unlike roomMarkList in FlightHotelRoomInformationModel, neither the price nor the
	 * discountAmount PriceType is reassigned here, so the copy holds whatever super.clone() put in
	 * those two fields.
	 */
	@Override
	public FlightHotelRoomBasicInformationModel clone() {
		FlightHotelRoomBasicInformationModel result = null;
		try {
			result = (FlightHotelRoomBasicInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
