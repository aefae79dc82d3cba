/*
 * Carries the detail of one flight order as public fields, each tagged with a SerializeField
 * annotation that records its type, server type, index and, for some fields, a length or a format
 * note. Scalars start at 0, false or an empty string, lists start as empty ArrayLists, and nested
 * models start as fresh instances, so an optional field that is never filled reads as empty rather
 * than null. The constructor sets the inherited realServiceCode. clone() copies the bean and then
 * reassigns every list and nested-model field so the copy does not hold the source's references to
 * them.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightInvoiceTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;
import ctrip.android.flight.business.inland.model.FlightChangeSummaryInformationModel;
import ctrip.android.flight.business.inland.model.FlightEntityModel;
import ctrip.android.flight.business.flight.model.FlightInlandOrderDetailCartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandOrderInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandRebookDetailInformationModel;
import ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.android.flight.business.flight.model.FlightOrderDeliveryInformationModel;
import ctrip.android.flight.business.flight.model.FlightPackageDisplayModel;
import ctrip.android.flight.business.flight.model.FlightRePayInfoInOrderDetailModel;
import ctrip.android.flight.business.inland.model.FlightRefundInformationListModel;
import ctrip.android.flight.business.inland.model.FlightRelatedOrderInformationModel;
import ctrip.android.flight.business.flight.model.FlightTourTicketInformationModel;
import ctrip.android.flight.business.flight.model.PassBookInfoModel;
import ctrip.android.flight.business.inland.model.PassengerEntityModel;
import ctrip.android.flight.business.inland.model.PayInfoEntityModel;
import ctrip.android.flight.business.inland.model.TrainInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightPaymentLimitInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Implementing Cloneable is what lets super.clone() inside clone() succeed. The flag field above
 * is a bit set tested with masks: for example, flag 97 is 64 + 32 + 1, so the paid, can-rebook and
 * can-refund bits are all set. The format string also documents bits 512 and 1024, which the
 * Javadoc above it leaves out.
 */
public class FlightOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 标记位，表示当前当前订单的状态。
	 *  当前该数值的含义如下： 最低位1表示是否已支付； 第2位：是否补扣款 [是:补扣款，否:重新支付]; 
	 *  ;4:可以取消订单 ;8:表示要显示“取消订单”的按钮;;16:是否可申请返现;;32:可以改签 ;64:可以退票;
	 *  ;128:是否已申请返现; ;256:是否惠选机票;;4096:是否旅行套餐;;2048:是否可催票;;8192:是否首单立减;;16384:是否航变;
	 *  ;32768：中转航班，;65536:空铁特惠，;131072：航司直销;262144：需要风控
	 */
	@SerializeField(format = "最低位1表示是否已支付;;第2位：是否补扣款 [是:补扣款，否:重新支付]; "
			+ ";4:可以取消订单 ;8:表示要显示“取消订单”的按钮; "
			+ ";16:是否可申请返现; "
			+ ";32:可以改签; "
			+ ";64:可以退票;"
			+ ";128:是否已申请返现"
			+ ";256:是否惠选机票"
			+ ";512：是否支持修改配送方式"
			+ ";1024：是否支持修改发票抬头"
			+ ";4096：是否旅行套餐"
			+ ";2048：是否可催票"
			+ ";8192：是否首单立减"
			+ ";16384:是否航变"
			+ ";32768：中转航班"
			+ ";65536:空铁特惠"
			+ ";131072：航司直销"
			+ ";262144：需要风控",type = SerializeType.Default, serverType = "Int32", index = 0, require = false, length = 6)
	public int flag = 0;
	/**
	 * 1表示单程,2表示往返,4表示多程
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程",type = SerializeType.Enum, serverType = "FlightTripType", index = 1, require = false, length = 0)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	/**
	 * This Int32 id sits beside longOrderId below, which is required and uses the Int20 type.
	 * Readers must pick which id they use; the two are not derived from each other here.
	 */
	@SerializeField(type = SerializeType.Default, serverType = "Int32", index = 2, require = false, length = 10)
	public int orderId = 0;
	@SerializeField(type = SerializeType.Int20, serverType = "", index = 3, require = true, length = 0)
	public long longOrderId = 0;
	/**
	 * The server type is DateTime, but the value is kept as a String. Callers parse it themselves,
	 * and the empty default means no time was supplied.
	 */
	@SerializeField(type = SerializeType.Default, serverType = "DateTime", index = 4, require = false, length = 14)
	public String orderTime = "";
	/**
	 * Each documented status code is a distinct power of two from 1 to 128. The default 0 matches
	 * none of them.
	 */
	@SerializeField(type = SerializeType.Default, serverType = "Int32", index = 5, require = false, length = 4, format = "1：U（未提交）;"
			+ "2：W（未处理）;"
			+ "4：P（处理中）;"
			+ "8：R（全部退票）;"
			+ "16：C（已取消）;"
			+ "32：T（部分退票）;"
			+ "64：S（已成交）;128：Z（未出行）")
	public int orderStatus=0 ;
	/**
	 * The default 0 is neither documented value (1 or 2). A bean that was never filled therefore
	 * reports neither the not-urged nor the urged state.
	 */
	@SerializeField(type = SerializeType.Int4, serverType = "", index = 6, require = false, format="1:未催票;2：已催票")
	public int urgedStatus = 0;
	// 订单信息
	@SerializeField(format = "", type = SerializeType.List, serverType = "FlightRelatedOrderInformation", index = 7, require = false)
	public ArrayList<FlightRelatedOrderInformationModel> relatedOrderInfoList = new ArrayList<FlightRelatedOrderInformationModel>();
	@SerializeField(format = "", type = SerializeType.Int20, serverType = "", index = 8, require = true)
	public long masterOrderId = 0;
	/**
	 * The default 0 lies outside the documented range of 1 to 3, even though the field is marked
	 * required.
	 */
	@SerializeField(format = "1=成人;2=儿童;3=婴儿", type = SerializeType.Int4, serverType = "", index = 9, require = true,  length = 0)
	public int masterOrderType = 0;
	@SerializeField(type = SerializeType.Default, serverType = "String", format = "", index = 10, require = false, length = 24)
	public String orderStatusRemark = "";
	/**
	 * Decimal amounts are held as text. Parsing the empty default, for example with new
	 * BigDecimal(""), throws NumberFormatException, so check for empty before doing arithmetic.
	 * Index values in this class are unique and rise in declaration order, but skip 12, 17, 18, 31
	 * and 37.
	 */
	@SerializeField(type = SerializeType.Default, serverType = "Decimal", index = 11, require = false, length = 10)
	public String orderAmount = "";
	// 订单联系人信息
	@SerializeField(type = SerializeType.Default, serverType = "String", index = 13, require = false, length = 32)
	public String contact = "";
	@SerializeField(type = SerializeType.Default, serverType = "String", index = 14, require = false, length = 16)
	public String contactMobile = "";
	@SerializeField(type = SerializeType.Default, serverType = "String", index = 15, require = false, length = 32)
	public String contactMail = "";
	// 联系人固话
	@SerializeField(type = SerializeType.Default, serverType = "String", index = 16, require = false, length = 16)
	public String contactPhone = "";
	@SerializeField(type = SerializeType.Default, serverType = "String", format = "", index = 19, require = false, length = 16)
	public String delivery = "";
	/**
	 * Code3 is its own serialize type, distinct from the Default strings around it.
	 */
	@SerializeField(format = "", index = 20, type = SerializeType.Code3, serverType = "", require = false)
	public String deliveryType = "";
	@SerializeField(type = SerializeType.Boolean, serverType = "Boolean", index = 21, require = true)
	public boolean isNeedDeliveryStatus = false;
	/**
	 * Same text-held Decimal as orderAmount, with the same empty-string caveat.
	 */
	@SerializeField(type = SerializeType.Default, serverType = "Decimal", index = 22, require = false, length = 8)
	public String deliveryFee = "";
	 @SerializeField(type=SerializeType.Int4, serverType="", index=23, require=true,format="0表示用钱支付，1表示积分兑换  ")
	public int deliveryPayType = 0;
	/**
	 * These Dynamic strings carry no length attribute, unlike the Default strings above, which
	 * each declare a fixed length.
	 */
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 24, require = false)
	public String deliveryAddress = "";
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 25, require = false)
	public String deliveryTime = "";
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 26, require = false)
	public String orderRemark = "";
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 27, require = false)
	public String orderSpecialRemark = "";
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 28, require = false)
	public String orderCouponRemark = "";
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 29, require = false)
	public String orderPayFailRemark = "";
	/*
	 * 套餐展示信息
	 */
	@SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 30, require = false)
	public String packageInfo = "";
	/**
	 * 航段信息
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "FlightEntity", index = 32, require = false)
	public ArrayList<FlightEntityModel> flightList = new ArrayList<FlightEntityModel>();
	/**
	 * 改签信息
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "FlightInlandRebookDetailInformation", index = 33, require = false)
	public ArrayList<FlightInlandRebookDetailInformationModel> rebookInfoList = new ArrayList<FlightInlandRebookDetailInformationModel>();
	/**
	 * 退票信息
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "FlightRefundInformationList", index = 34, require = false)
	public ArrayList<FlightRefundInformationListModel> refundInfoList = new ArrayList<FlightRefundInformationListModel>();
	/**
	 * 火车信息
	 */
	@SerializeField(format = "", type = SerializeType.NullableClass, serverType = "TrainInformation", index = 35, require = false)
	public TrainInformationModel trainInforModel = new TrainInformationModel();
	/**
	 * Kept as one Dynamic string rather than a list, so nothing in this class splits it.
	 */
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 36, require = false)
	public String noteIDs = "";
	/**
	 * 乘机人列表
	 */
	@SerializeField(type = SerializeType.List, serverType = "PassengerEntity", index = 38, require = false)
	public ArrayList<PassengerEntityModel> passengerList = new ArrayList<PassengerEntityModel>();
	/** 支付方式列表 */
	@SerializeField(type = SerializeType.List, serverType = "PayInfoEntity", index = 39, require = false)
	public ArrayList<PayInfoEntityModel> payTypeList = new ArrayList<PayInfoEntityModel>();
	/** 重新支付信息列表 */
	@SerializeField(type = SerializeType.List, serverType = "FlightRePayInfoInOrderDetail", index = 40, require = false)
	public ArrayList<FlightRePayInfoInOrderDetailModel> rePayInfoList = new ArrayList<FlightRePayInfoInOrderDetailModel>();
	/**
	 * 
	 * 凭证信息
	 */
	@SerializeField(type = SerializeType.NullableClass, serverType = "PassBookInfo", index = 41, require = false)
	public PassBookInfoModel passBookModel = new PassBookInfoModel();
	/**
	 * Another Decimal held as a String; it defaults to empty, not "0".
	 */
	@SerializeField(type = SerializeType.Default, serverType = "Decimal", index = 42, require = false, length = 8)
	public String rebateAmount = "";
	
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 43, require = false)
	public String extension = "";
	@SerializeField(type = SerializeType.List, serverType = "FlightPackageDisplay", index = 44, require = false)
	public ArrayList<FlightPackageDisplayModel> flightPackageList = new ArrayList<FlightPackageDisplayModel>();
	// 旅行套餐（组合产品）
	@SerializeField(type = SerializeType.NullableClass, serverType = "FlightTourTicketInformation", index = 45, require = false)
	public FlightTourTicketInformationModel flightTourTicketModel = new FlightTourTicketInformationModel();
	/**
	 * The default 0 matches none of the documented values 1, 2, 4 or 8.
	 */
	@SerializeField(format="1=原无需凭证，改邮寄行程单;2=原无需凭证，改邮寄发票;4=原机场自取，改邮寄行程单;8=原无需凭证，改邮寄行程单+差额发票;目前6.5服务端只可能下发其中一种，1优先于2,4和1/2不可能同时出现",type = SerializeType.Int4, serverType = "", index = 46, require = true, length = 0)
	public int reimbursementOpType = 0;
	@SerializeField(type = SerializeType.Boolean, serverType = "", index = 47, require = true)
	public boolean isDefaultMergeInvoice = false;
	/**
	 * Marked required, yet it starts as an empty list, so an unfilled bean still has a non-null
	 * list here.
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "AvaliableInvoicePassengerInformation", index = 48, require = true)
	public ArrayList<AvaliableInvoicePassengerInformationModel> avaliableInvoicePassengerList = new ArrayList<AvaliableInvoicePassengerInformationModel>();
	@SerializeField(format = "", type = SerializeType.List, serverType = "AvaliableInvoiceInformation", index = 49, require = true)
	public ArrayList<AvaliableInvoiceInformationModel> avaliableInvoiceList = new ArrayList<AvaliableInvoiceInformationModel>();
	/**
	 * Defaults to the NULL enum constant rather than a Java null, so calling methods on it is fine
	 * before it is filled.
	 */
	@SerializeField(format="1=Package=套餐发票;2=Balance=行程单+差额发票",type = SerializeType.Enum, serverType = "FlightInvoiceType", index = 50, require = false, length = 0)
	public FlightInvoiceTypeEnum invoiceType = FlightInvoiceTypeEnum.NULL;
	/**
	 * This single invoice model sits beside the orderInvoiceInfoList below; the two are separate
	 * fields and are cloned separately.
	 */
	@SerializeField(type = SerializeType.NullableClass, serverType = "FlightInlandOrderInvoiceInformation", index = 51, require = false)
	public FlightInlandOrderInvoiceInformationModel invoiceInfoModel = new FlightInlandOrderInvoiceInformationModel();
	@SerializeField(type = SerializeType.List, serverType = "FlightInvoiceInformation", index = 52, require = false)
	public ArrayList<FlightInvoiceInformationModel> orderInvoiceInfoList = new ArrayList<FlightInvoiceInformationModel>();
	@SerializeField(format = "", type = SerializeType.List, serverType = "FlightOrderDeliveryInformation", index = 53, require = true)
	public ArrayList<FlightOrderDeliveryInformationModel> deliveryList = new ArrayList<FlightOrderDeliveryInformationModel>();
	
	/**
	 * 支付限制信息实体
	 */
	@SerializeField(type = SerializeType.NullableClass, serverType = "FlightPaymentLimitInformation", index = 54, require = false)
	public FlightPaymentLimitInformationModel paymentInfoModel = new FlightPaymentLimitInformationModel();
	
	/**
	 * 优惠券信息
	 */
	@SerializeField(type = SerializeType.List, serverType = "FlightOrderCouponInformation", index = 55, require = false)
	public ArrayList<FlightOrderCouponInformationModel> couponInfoList = new ArrayList<FlightOrderCouponInformationModel>();
	
	/**
	 * 航变摘要信息
	 */
	@SerializeField(type = SerializeType.NullableClass, serverType = "FlightChangeSummaryInformation", index = 56, require = false)
	public FlightChangeSummaryInformationModel flightChangeSummaryInfoModel = new FlightChangeSummaryInformationModel();
	
	/**
	 * Like noteIDs, this is held as a single Dynamic string.
	 */
	@SerializeField(type = SerializeType.Dynamic, serverType = "", index = 57, require = false)
	public String giftIds = "";
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandOrderDetailCartridgeInformation", index = 58, require = false)
	public ArrayList<FlightInlandOrderDetailCartridgeInformationModel> cartridgeList = new ArrayList<FlightInlandOrderDetailCartridgeInformationModel>();
	
	/**
	 * Sets only realServiceCode; every other field keeps its declared default until it is filled.
	 * The order-list request and response classes use a different code, which they share with each
	 * other.
	 */
	public FlightOrderDetailSearchResponse() {
		realServiceCode = "10200301";
	}
	
	/**
	 * Returns a copy in which each of the 14 list fields and 6 nested-model fields is reassigned,
	 * while primitives, Strings and the two enums are shared as-is.
	 */
	@Override
	public FlightOrderDetailSearchResponse clone() {
		// Stays null if super.clone() throws, so a failed clone returns null.
		FlightOrderDetailSearchResponse response = null;
		try {
			// Object.clone copies every field by reference. Primitives, immutable Strings and enum
			// constants can be shared safely, but lists and models would be aliased without the
			// reassignments that follow.
			response = (FlightOrderDetailSearchResponse) super.clone();
			// The copy receives whatever BusinessListUtil.cloneList returns for each list.
			response.relatedOrderInfoList = BusinessListUtil.cloneList(relatedOrderInfoList);
			response.flightList = BusinessListUtil.cloneList(flightList);
			response.rebookInfoList = BusinessListUtil.cloneList(rebookInfoList);
			response.refundInfoList = BusinessListUtil.cloneList(refundInfoList);
			// When the source model is null, the shallow copy already holds null. Skipping the
			// call keeps it null instead of throwing NullPointerException; the other five model
			// fields use the same guard.
			if (trainInforModel != null) {
				response.trainInforModel = trainInforModel.clone();
			}
			response.passengerList = BusinessListUtil.cloneList(passengerList);
			response.payTypeList = BusinessListUtil.cloneList(payTypeList);
			response.rePayInfoList = BusinessListUtil.cloneList(rePayInfoList);
			if (passBookModel != null) {
				response.passBookModel = passBookModel.clone();
			}
			response.flightPackageList = BusinessListUtil.cloneList(flightPackageList);
			if (flightTourTicketModel != null) {
				response.flightTourTicketModel = flightTourTicketModel.clone();
			}
			response.avaliableInvoicePassengerList = BusinessListUtil.cloneList(avaliableInvoicePassengerList);
			response.avaliableInvoiceList= BusinessListUtil.cloneList(avaliableInvoiceList);
			if (invoiceInfoModel != null) {
				response.invoiceInfoModel = invoiceInfoModel.clone();
			}
			response.orderInvoiceInfoList = BusinessListUtil.cloneList(orderInvoiceInfoList);
			response.deliveryList = BusinessListUtil.cloneList(deliveryList);
			if (paymentInfoModel != null) {
				response.paymentInfoModel = paymentInfoModel.clone();
			}
			response.couponInfoList = BusinessListUtil.cloneList(couponInfoList);
			if (flightChangeSummaryInfoModel != null) {
				response.flightChangeSummaryInfoModel = flightChangeSummaryInfoModel.clone();
			}
			// Any list or nested-model field added to this class must also be reassigned here, or
			// the original and the copy will share it.
			response.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
		} catch (Exception e) {
			// The exception is logged and swallowed. If it happens after super.clone(), the partly
			// reassigned copy is still returned, and any field not yet reached still points at the
			// source's objects.
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
