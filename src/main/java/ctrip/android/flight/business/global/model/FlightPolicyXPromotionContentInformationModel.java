/*
 * Describes one add-on product attached to a flight policy, reduced to a single integer subtype.
 * Its annotations place the field at serialization index 0 and protobuf tag 1 as an INT32. The
 * format text lists the codes, for example 3 for delay insurance and 999 for the airport transfer
 * product. The constructor stamps the inherited service code. Because the only field is a
 * primitive int, clone needs no extra step after super.clone to give the copy an independent
 * subtype value.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 附加产品定义
 * */
public class FlightPolicyXPromotionContentInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 附加产品类型
 *        3=DelayInsurance=延误险（20元航延险） 6=Insurance30=30元航意险 12=InsuranceAndDelay40=40元组合险（6.4） 17=RefundInsurance=退票险（6.9） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 20=Parking=停车场产品（6.11） 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2
	 *        32=TravelCouponProduct_3 33=FlightCoupon 34=AllYearInsurance=全年航意险（7.01） 999=接送机产品（用999代表确认页接送机产品，如果从确认页选择了接送机产品Back回填写页，去掉机场自取的配送方式选择，并提示客人的判断条件）（6.19）(7.02增加在填写页下发999代表是接送机产品购买可一下享受的优惠活动，例如购接送机享受休息室免费)
	 * */
	@SerializeField(format = "3=DelayInsurance=延误险（20元航延险） 6=Insurance30=30元航意险 12=InsuranceAndDelay40=40元组"
			+ "合险（6.4） 17=RefundInsurance=退票险（6.9） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） "
			+ "23=JSJTicket=售卖8元接送机卷（6.14常规增加） 20=Parking=停车场产品（6.11） 26=ApplyTicket=抢票保证金(Y+政策"
			+ "包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 "
			+ "31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon 34=AllYearInsurance=全年航意险（7.01） 999="
			+ "接送机产品（用999代表确认页接送机产品，如果从确认页选择了接送机产品Back回填写页，去掉机场自取的配送方式"
			+ "选择，并提示客人的判断条件）（6.19）(7.02增加在填写页下发999代表是接送机产品购买可一下享受的优惠活动，"
			+ "例如购接送机享受休息室免费)", index = 0, length = 0, require =false, serverType = "Int32", type = SerializeType.Int4)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.INT32)
	 public int packageSubType = 0;
	
	public FlightPolicyXPromotionContentInformationModel(){
		// Same fixed code as the sale-policy model, written into the inherited realServiceCode
		// field on every construction.
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPolicyXPromotionContentInformationModel clone(){
		FlightPolicyXPromotionContentInformationModel o = null;
		try {
			// packageSubType is a primitive, so the copy's value changes independently of the
			// source's. Nothing else has to be replaced here.
			o = (FlightPolicyXPromotionContentInformationModel) super.clone();
		} catch (Exception e) {
			// Failures are only printed. Callers receive null when super.clone throws, so they
			// must check the result before use.
			e.printStackTrace();
		}
		return o;
	}
}
