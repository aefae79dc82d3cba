/*
 * Holds one entry of a recommended product pool as a serializable bean with three fields: a
 * package type code, a switch style code and a free-form extend string. Each field is annotated
 * for both the service serializer and protobuf. The constructor stamps the inherited service code,
 * and clone returns a field copy, or null if copying fails.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*
推荐商品池
 */
public class FlightFreeZoneInformationModel extends CtripBusinessBean implements Cloneable{

	/*
	 支持：1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券
				8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 12=休息室 13=国际延误险 14=行李额（套餐包装中的行李额）（6.20） 15=国际购物券（6.22） 999=经港飞车船（6.22）
	 * */
	@SerializeField(format = "1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 "
			+ "10=签证券 11=接送机券 12=休息室 13=国际延误险 14=行李额（套餐包装中的行李额）（6.20） 15=国际购物券（6.22） 999=经港飞车船（6.22）",
			type = SerializeType.Int4,length=0,serverType="Int32",require=false,index=0)
	@ProtoBufferField(tag = 1, type = Datatype.INT32,label=Label.OPTIONAL)
	public int packageTypeId=0;
	
	
	/*
	 * 1、等于1时认为适用于持需要用户填写相关信息的卡券。
	 * 2、等于2时认为适用于持开关类卡券。
	 * 3、等于3时认为适用于持无需开关的卡券。
	 * */
	@SerializeField(format = "1=免费领取类型（针对经港飞送车船需要填写用户信息的样式） 2=开关类型（例如：免费赠送休息室等） 3=无开关类型（赠送的产品不需要开关，不需要用户可操作）",
			type = SerializeType.Int4,length=0,serverType="Int32",require=false,index=1)
	@ProtoBufferField(tag = 2, type = Datatype.INT32,label=Label.OPTIONAL)
	public int switchType=0;

	/**
	 * Has no documented format, and it starts as an empty string rather than null until it is
	 * populated.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic,length=0,serverType="String",require=false,index=2)
	@ProtoBufferField(tag = 3, type = Datatype.STRING,label=Label.OPTIONAL)
	public String extend="";

	public FlightFreeZoneInformationModel(){
		// Sets the inherited realServiceCode on every new instance; the grade detail and hotel
		// note models assign this same code.
		super.realServiceCode="11001701";
	}

	/**
	 * Returns the inherited clone cast to this type; the catch only prints the trace, so any
	 * failure yields null and callers must check for it.
	 */
	public FlightFreeZoneInformationModel clone(){
        FlightFreeZoneInformationModel temp=null;
        try{
            temp=(FlightFreeZoneInformationModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
