/*
 * Holds one labelled text item for the flight-plus-hotel booking pages: hotelNoteType picks the
 * kind of note and hotelContent holds its text, matched by the parallel code lists in the two
 * format strings (code 9, for example, pairs with a template containing an [xx] placeholder). Each
 * field is described twice, by a SerializeField index and a ProtoBufferField tag one higher, so
 * both must change together. The defaults of 0 and empty string keep an unfilled model free of
 * nulls, and type 0 matches no listed code.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机+酒位置展示标签内容表
 */

public class FlightHotelNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	标签类型（表）：填写页的机票+酒店的标签内容
	适用范围	机+酒预订场景
	*/
	@SerializeField(format="1=填写页的飞宿特惠标签内容 "+
			"2=预订酒店支付提示信息 "+
			"3=查询酒店详情的按钮文案 "+
			"4=您选择的价格仅限单人预订，如下多人请分开预订 "+
			"5=机+酒填写页显示的名称（例如：机票+酒店1晚）（7.03） "+
			"6=填写页价格明细中，用户更换了更高价格的酒店时，需要补差价的名称（例如：补差价）（7.03） "+
			"8=目前飞宿产品仅支持单人单间预订（7.03.2） "+
			"9=填写页增加优惠额度文案下发（7.06） "+
			"10=酒店浮层展示的标签文案（7.06） "+
			"11=酒店浮层展示的标签后面的描述文案（7.06） "+
			"12=特性区域（机酒保障|机酒保障）（7.07） "+
			"13=酒店星级信息(例如:豪华,五星等) (7.07)",
			type=SerializeType.Int4, index=0, length=0, require=false, serverType="Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelNoteType = 0;

	/**
	标签内容：填写页的飞宿特惠标签内容
	*/
	@SerializeField(format="1=飞宿特惠 "+
			"2=支付成功后酒店不支持更换，目前仅提供单人预订 "+
			"3=查看详情/更换酒店 "+
			"4=您选择的价格仅限单人预订，如下多人请分开预订 "+
			"9=比分开预定省[xx]元（7.06） "+
			"10=已省[xx] "+
			"11=比分开预订相同航班，相同房型酒店省[xx] "+
			"12=特性区域（机酒保障|机酒保障）（7.07） "+
			"13=酒店星级信息(例如:豪华,五星等) (7.07)",
			type=SerializeType.Dynamic, index=1, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelContent = "";

    /**
     * Sets the inherited realServiceCode to a fixed code, the same one the room and ABT models
     * use.
     */
    public FlightHotelNoteInformationModel(){
		super.realServiceCode = "10400202";
	}
    
	/**
	 * Copies through super.clone(); if that throws, the trace is printed and null is returned, so
	 * callers must check for null.
	 */
	@Override
	public FlightHotelNoteInformationModel clone() {
		FlightHotelNoteInformationModel result = null;
		try {
			result = (FlightHotelNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
