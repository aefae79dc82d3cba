/*
 * Holds one package-detail record of the member-interest data: a package type code, two counts, a
 * flag, and two lists of child records. Each field carries both a SerializeField slot and a
 * protobuf tag. The constructor stamps the service code on the base bean. clone does more than
 * store data: it copies the object through the superclass, then reassigns both list fields from
 * BusinessListUtil.cloneList so the copy's lists are obtained separately from the original's.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMemberInterestPackageDetailInformationModel extends CtripBusinessBean implements Cloneable {

  /**
   * Package type code whose format string lists the code for each product kind, with 999 set apart
   * for a pick-up product chosen on the confirmation page. In every field of this class the
   * SerializeField index is one less than the protobuf tag, and a changed tag no longer matches
   * data written with the old one.
   */
  @SerializeField(format = "1=Insurance=20元航意险 2=Coupon=礼品卡(30元) 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 12=InsuranceAndDelay40=40元组合险（6.4） 17=RefundInsurance=退票险（6.9） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 20=Parking=停车场产品（6.11） 21=MenPiaoCoupon =门票优惠券  22=BindingZFPackage =助飞套餐 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发） 25=DelayInsurance30=30元航延险 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon 34=AllYearInsurance=全年航意险（7.01） 46=飞行家权益包（7.04）  999=接送机产品（用999代表确认页接送机产品，如果从确认页选择了接送机产品Back回填写页，去掉机场自取的配送方式选择，并提示客人的判断条件）（6.19）(7.02增加在填写页下发999代表是接送机产品购买可一下享受的优惠活动，例如购接送机享受休息室免费)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int packageType = 0;

  /**
   * Repeated message field of sale records, each typed as
   * FlightMemberInterestSaleInformationModel; it starts as an empty list rather than null, so it
   * can be iterated before any data is set.
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightMemberInterestSaleInformation", type = SerializeType.List)
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<FlightMemberInterestSaleInformationModel> packagePlusPriceInforList = new ArrayList<>();

  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int restCount = 0;

  /**
   * 64-bit flag whose format names value 1 for sale on the middle page and value 2 for sale on the
   * fill-in page, each marked 1 for yes or 0 for no.
   */
  @SerializeField(format = "1=中间页售卖的X（1：是，0：否） 2=填写页售卖的X（1：是，0：否）", index = 3, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
  @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
  public long flag = 0;

  @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
  @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int totalCount = 0;

  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightPackageInterestNoteInformation", type = SerializeType.List)
  @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<FlightPackageInterestNoteInformationModel> packageInterestNoteList = new ArrayList<>();

  public FlightMemberInterestPackageDetailInformationModel() {
    super.realServiceCode = "13016801";
  }

  @Override
  public FlightMemberInterestPackageDetailInformationModel clone() {
    // result stays null if super.clone() throws, so callers get null instead of an exception; if a
    // cloneList call throws after that, the partly updated copy is returned.
    FlightMemberInterestPackageDetailInformationModel result = null;
    try {
      result = (FlightMemberInterestPackageDetailInformationModel) super.clone();
      // Without these two reassignments the copy would keep the list references exactly as
      // super.clone() left them.
      result.packagePlusPriceInforList = BusinessListUtil
          .cloneList(packagePlusPriceInforList);
      result.packageInterestNoteList = BusinessListUtil
          .cloneList(packageInterestNoteList);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }
}
