/*
 * Serializable bean describing a user coupon checked against an order. It holds ids, the code,
 * validity dates, who and what the coupon applies to, how its discount is computed and which
 * payments it allows, plus three lists of strategies, notes and passengers. Each field has a
 * SerializeField index and a ProtoBufferField tag one higher, from index 0 / tag 1 to index 18 /
 * tag 19. The constructor sets the inherited realServiceCode, and clone gives a shallow copy whose
 * three lists are replaced through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUserCouponCheckInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * promotionID is a 32-bit int, while promotionNewID below is a 64-bit long (Int20 / INT64), so
	 * ids above 2147483647 fit only in promotionNewID.
	 */
	@SerializeField(format="",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=1, type=Datatype.INT32)
	public int promotionID = 0;
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=2, type=Datatype.STRING)
	public String couponCode = "";
	@SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=3, type=Datatype.INT32)
	public int couponTypeID = 0;
	@SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=4, type=Datatype.STRING)
	public String displayName = "";
	/**
	 * Dates are Strings, tagged DateTime for one format and STRING for protobuf. This bean does no
	 * parsing, so an empty string means no date.
	 */
	@SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.DateTime)
	@ProtoBufferField(label=Label.OPTIONAL, tag=5, type=Datatype.STRING)
	public String startDate = "";
	@SerializeField(format="",index=5,length=0,require=false,serverType="",type=SerializeType.DateTime)
	@ProtoBufferField(label=Label.OPTIONAL, tag=6, type=Datatype.STRING)
	public String disableDate = "";
	/**
	 * Passenger type the coupon targets: 1 adult, 2 child, 4 infant.
	 */
	@SerializeField(format="1=成人;2=儿童;4=婴儿",index=6,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=7, type=Datatype.INT32)
	public int flag = 0;
	/**
	 * Unit the coupon applies per: 1 per person, 2 per order, 3 per flight segment.
	 */
	@SerializeField(format="1=按人;2=按订单（6.15仅支持按订单）;3=按航段",index=7,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=8, type=Datatype.INT32)
	public int unitType = 0;
	/**
	 * How the discount is computed: 1 a fixed amount off, 2 a percentage, 3 tiered.
	 */
	@SerializeField(format="1:固定立减,;2:百分比,;3:阶梯",index=8,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=9, type=Datatype.INT32)
	public int deductionStrategyType = 0;
	/**
	 * Starts as an empty list, as do noteList and passengerList, so all three can be iterated
	 * before data arrives.
	 */
	@SerializeField(format="",index=9,length=0,require=false,serverType="FlightCheckDeductionStrategy",type=SerializeType.List)
	@ProtoBufferField(label=Label.REPEATED, tag=10, type=Datatype.MESSAGE)
	public ArrayList<FlightCheckDeductionStrategyModel> deductionStrategyList = new ArrayList<FlightCheckDeductionStrategyModel>();
	@SerializeField(format="",index=10,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=11, type=Datatype.STRING)
	public String extension = "";
	@SerializeField(format="",index=11,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=12, type=Datatype.STRING)
	public String remark = "";
	/**
	 * JSON-like text. SupportPayType and SubSupportPayType are bit flags for the allowed payment
	 * classes, BlackCardTypes and PayWayWhiteList are semicolon-separated lists,
	 * CardNumSegmentList holds comma-separated card number ranges, and MaxUseCount of 0 means no
	 * limit. The bean keeps all of it as one raw String.
	 */
	@SerializeField(format="{    SupportPayType: 支持的支付方式大类（位操作）,;    SubSupportPayType: 支持的支付方式小类（位操作）,;    BlackCardTypes:  银行卡类别(多个时用分号分隔)（黑名单，例如：DQ_ICBC，DQ_JSB）,;    PayWayWhiteList: 支付白名单（多个用分号隔开，例如：DQ_ICBC，DQ_JSB）,;    CardNumSegmentList: 卡号段（多个使用逗号分隔开，例如：DQ_ICBC-00000000-87654321，DQ_JSB-11111111-77777777）,;    MaxUseCount: 最大使用次数（0表示不限制）,    ;}",index=12,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=13, type=Datatype.STRING)
	public String paymentLimitInfo = "";
	/**
	 * Product the coupon belongs to: 1 flight, 2 flight plus train, 3 airport transfer, 4 WIFI, 5
	 * lounge, 6 coupon, 7 parking, 8 security channel.
	 */
	@SerializeField(format="1=Flight:机票,;2=FlightTrain:机+铁,;3=Shuttle:接送机,;4=WIFI:WIFI,;5=Lounge:休息室,;6=Coupon:优惠券,;7=Parking:停车场;8=安检通道",index=13,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=14, type=Datatype.INT32)
	public int couponType = 0;
	@SerializeField(format="",index=14,length=0,require=false,serverType="",type=SerializeType.Int20)
	@ProtoBufferField(label=Label.OPTIONAL, tag=15, type=Datatype.INT64)
	public long promotionNewID = 0L;
	/**
	 * Coupon source: 1 product coupon, 2 payment coupon, 3 campaign coupon.
	 */
	@SerializeField(format="1=ProductCoupon=产品优惠券;2=payCoupon=支付优惠券;3=CtripCoupon=携程活动优惠券",index=15,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=16, type=Datatype.INT32)
	public int couponSubType = 0;
	@SerializeField(format="",index=16,length=0,require=false,serverType="FlightCouponNoteInformation",type=SerializeType.List)
	@ProtoBufferField(label=Label.REPEATED, tag=17, type=Datatype.MESSAGE)
	public ArrayList<FlightCouponNoteInformationModel> noteList = new ArrayList<FlightCouponNoteInformationModel>();
	@SerializeField(format="",index=17,length=0,require=false,serverType="FlightCouponPassengerInformation",type=SerializeType.List)
	@ProtoBufferField(label=Label.REPEATED, tag=18, type=Datatype.MESSAGE)
	public ArrayList<FlightCouponPassengerInformationModel> passengerList = new ArrayList<FlightCouponPassengerInformationModel>();
	/**
	 * The only field in this bean marked require=true. 0 is an ordinary coupon and 1 an exclusive
	 * coupon, for example one limited to specific passengers.
	 */
	@SerializeField(format="0=普通券;1=专享券（例如：限制到具体乘客的券）",index=18,length=0,require=true,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=19, type=Datatype.INT32)
	public int couponUseType = 0;
	
	public FlightUserCouponCheckInformationModel() {
		super();
		super.realServiceCode = "13002401";
	}
	
	@Override
	public FlightUserCouponCheckInformationModel clone() {
		FlightUserCouponCheckInformationModel t = null;
		// If super.clone throws, t stays null and null is returned after the trace is printed.
		try {
			t = (FlightUserCouponCheckInformationModel) super.clone();
			// super.clone copies only the three list references, so each list field is replaced in
			// turn to keep the copy's lists apart from this object's.
			t.deductionStrategyList = BusinessListUtil.cloneList(deductionStrategyList);
			t.noteList = BusinessListUtil.cloneList(noteList);
			t.passengerList = BusinessListUtil.cloneList(passengerList);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
