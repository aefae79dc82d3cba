/*
 * Carries one promotion content entry whose single field, packageSubType, is an integer product
 * code. It is read by protobuf tag 1 and serialize index 0, and defaults to 0. The default 0 is
 * not among the codes listed in the field's comment, so an unset value can be told apart from
 * every listed product. clone() needs nothing beyond the inherited copy because the only field is
 * a primitive int.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Implements Cloneable so that the inherited clone call in clone() is allowed for this type.
 */
public class FlightXPromotionContentInformationModel extends CtripBusinessBean implements Cloneable{
	
	public FlightXPromotionContentInformationModel(){
		// Uses the same fixed service code as FlightXPromotionNoteInformationModel.
		super.realServiceCode = "10400202";
	}
	
	@Override
	public FlightXPromotionContentInformationModel clone(){
		// Left null and returned as null if the inherited clone throws; the exception is only
		// printed, never rethrown.
		FlightXPromotionContentInformationModel cloneModel = null;
		try{
			cloneModel = (FlightXPromotionContentInformationModel) super.clone();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}
	
	/**3=DelayInsurance=延误险（20元航延险） 6=Insurance30=30元航意险 12=InsuranceAndDelay40=40元组合险（6.4） 17=RefundInsurance=退票险（6.9） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 20=Parking=停车场产品（6.11） 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon 34=AllYearInsurance=全年航意险（7.01） 999=接送机产品（用999代表确认页接送机产品，如果从确认页选择了接送机产品Back回填写页，去掉机场自取的配送方式选择，并提示客人的判断条件）（6.19）(7.02增加在填写页下发999代表是接送机产品购买可一下享受的优惠活动，例如购接送机享受休息室免费)*/
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	@SerializeField(type = SerializeType.Int4,  length = 0, index = 0, format = "3=DelayInsurance=延误险（20元航延险） 6=Insurance30=30元航意险 12=InsuranceAndDelay40=40元组合险（6.4） 17=RefundInsurance=退票险（6.9） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 20=Parking=停车场产品（6.11） 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon 34=AllYearInsurance=全年航意险（7.01） 999=接送机产品（用999代表确认页接送机产品，如果从确认页选择了接送机产品Back回填写页，去掉机场自取的配送方式选择，并提示客人的判断条件）（6.19）(7.02增加在填写页下发999代表是接送机产品购买可一下享受的优惠活动，例如购接送机享受休息室免费)", require = false, serverType = "Int32")
	public int packageSubType = 0;

}
