/*
 * Carries the hotel details shown on a flight-plus-hotel order: the hotel name, bed type,
 * breakfast, check-in time and check-out texts, all as display-ready strings. Each field is
 * declared with a SerializeField index and a ProtoBufferField tag one higher, and unlike the
 * sibling models its format and serverType are left empty. The fields start as empty strings, so a
 * field the response leaves out reads as "" rather than null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 订单：酒店标签
 */

public class FlightHotelOrderInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	酒店名称
	适用范围	机+酒预订场景
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=0, length=0, require=false, serverType="")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String name = "";
	/**
	床型（1张1.5米大床）
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=1, length=0, require=false, serverType="")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bedTypeMark = "";
	/**
	含单早/双早/无早
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=2, length=0, require=false, serverType="")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String breakfastMark = "";
	/**
	入住时间：14:00间入住
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=3, length=0, require=false, serverType="")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkInTime = "";
	/**
	通常15:00间退房
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=4, length=0, require=false, serverType="")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String overNightMark = "";

    /**
     * Sets realServiceCode to a code different from the one the product-side hotel models use,
     * which ties this model to the order response.
     */
    public FlightHotelOrderInformationModel(){
		super.realServiceCode = "10401002";
	}
    
	/**
	 * Copies through super.clone(); any exception is swallowed after printing its stack trace, and
	 * the method then returns null.
	 */
	@Override
	public FlightHotelOrderInformationModel clone() {
		FlightHotelOrderInformationModel result = null;
		try {
			result = (FlightHotelOrderInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
