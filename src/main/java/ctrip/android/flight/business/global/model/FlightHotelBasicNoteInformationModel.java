/*
 * Pairs a hotel note type code with the text shown for it, for a flight plus hotel booking flow as
 * described in the format lists. The int selects the kind of note and the string carries its
 * wording, with matching numbers in both format lists. The constructor sets the service code, and
 * clone copies the pair.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightHotelBasicNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Selects which note the content belongs to; the default 0 is not among the listed codes, and
	 * the list skips 7.
	 */
	@SerializeField(format = "1=填写页的飞宿特惠标签内容 2=预订酒店支付提示信息 3=查询酒店详情的按钮文案 "
			+ "4=您选择的价格仅限单人预订，如下多人请分开预订 "
			+ "5=机+酒填写页显示的名称（例如：机票+酒店1晚）（7.03） "
			+ "6=填写页价格明细中，用户更换了更高价格的酒店时，需要补差价的名称（例如：补差价）（7.03） "
			+ "8=目前飞宿产品仅支持单人单间预订（7.03.2） "
			+ "9=填写页增加优惠额度文案下发（7.06） "
			+ "10=酒店浮层展示的标签文案（7.06） "
			+ "11=酒店浮层展示的标签后面的描述文案（7.06）",
			type = SerializeType.Int4,length=0,serverType="Int32",require=false,index=0)
	@ProtoBufferField(tag = 1, type = Datatype.INT32,label=Label.OPTIONAL)
	public int hotelNoteType=0;
	/**
	 * This format list mirrors the hotelNoteType codes; for example, type 9 pairs with a savings
	 * sentence in which [xx] marks where an amount appears.
	 */
	@SerializeField(format = "1=飞宿特惠 2=支付成功后酒店不支持更换，目前仅提供单人预订 "
			+ "3=查看详情/更换酒店 4=您选择的价格仅限单人预订，如下多人请分开预订 "
			+ "9=比分开预定省[xx]元（7.06） 10=已省[xx] "
			+ "11=比分开预订相同航班，相同房型酒店省[xx]",
			type = SerializeType.Dynamic,length=0,serverType="String",require=false,index=1)
	@ProtoBufferField(tag = 2, type = Datatype.STRING,label=Label.OPTIONAL)
	public String hotelContent="";
	
	public FlightHotelBasicNoteInformationModel(){
		super.realServiceCode="11001701";
	}

	/**
	 * Both fields are a primitive and an immutable String, so the inherited copy needs no extra
	 * step; null comes back if it throws.
	 */
	public FlightHotelBasicNoteInformationModel clone(){
        FlightHotelBasicNoteInformationModel temp=null;
        try{
            temp=(FlightHotelBasicNoteInformationModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
