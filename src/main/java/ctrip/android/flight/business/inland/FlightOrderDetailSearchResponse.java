/*
 * Holds the server's reply to an order-detail lookup as public fields. Each field carries
 * @SerializeField metadata: index, wire type, declared length and required flag. Every field
 * starts at a non-null default, such as 0, false, "", an empty ArrayList, a fresh model instance
 * or an enum NULL constant. The constructor fixes the service code for the bean. clone() first
 * copies the object through super.clone(), then replaces each list field with
 * BusinessListUtil.cloneList of the original and each nested model with its own clone().
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.FlightInvoiceTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.intFlight.model.FlightPaymentLimitInformationModel;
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
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Description:查询订单详情 响应
 */
public class FlightOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * flag is a bit set, and each power of two in the format string marks one order property, so
     * test it with a mask rather than equality. For example, flag = 65 is 64 + 1: the paid bit (1)
     * and the refund bit (64) are set, while the rebook bit (32) is clear.
     */
    @SerializeField(format = "最低位1表示是否已支付;;第2位：是否补扣款 [是:补扣款，否:重新支付]; ;4:可以取消订单 ;8:表示要显示“取消订单”的按钮; ;16:是否可申请返现; ;32:可以改签; ;64:可以退票;;128:是否已申请返现;256:是否惠选机票;512：是否支持修改配送方式;1024：是否支持修改发票抬头;4096：是否旅行套餐;2048：是否可催票;8192：是否首单立减;16384:是否航变;32768：中转航班;65536:空铁特惠;131072：航司直销;262144：需要风控", index = 0, length = 6, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;                                         /** 选填:订单航程类型 */
    /**
     * The doc comment at the end of each line in this block describes the field declared on the
     * next line, not the one it trails. tripType keeps the NULL constant until it is assigned one
     * of the 1/2/4 trip codes.
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", index = 1, length = 0, require = false, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;      /** 选填:订单ID */
    /**
     * orderId is a Java int, so it cannot hold ids above Integer.MAX_VALUE (2147483647).
     * longOrderId on the next field is a long encoded as Int20 and is marked required.
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderId = 0;                                          /** 必填:大订单Id */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long longOrderId = 0;                          /** 选填:下单时间 */
    /**
     * orderTime is declared DateTime on the server but kept as raw text here, and nothing in this
     * class parses it.
     */
    @SerializeField(format = "", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String orderTime = "";                      /** 选填:订单状态 */
    /**
     * orderStatus codes are the powers of two 1 through 128 listed in the format, for example 16
     * for cancelled and 64 for completed. The default 0 matches none of them.
     */
    @SerializeField(format = "1：U（未提交）;2：W（未处理）;4：P（处理中）;8：R（全部退票）;16：C（已取消）;32：T（部分退票）;64：S（已成交）;128：Z（未出行）", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;                                           /** 选填:是否已催票 */
    /**
     * urgedStatus uses 1 for not urged and 2 for urged, so the default 0 means neither value has
     * been assigned.
     */
    @SerializeField(format = "1:未催票;2：已催票", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int urgedStatus = 0;                                           /** 选填:相关订单信息 */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightRelatedOrderInformation", type = SerializeType.List)
    public ArrayList<FlightRelatedOrderInformationModel> relatedOrderInfoList = new ArrayList<>();                      /** 必填:连住团队订单ID */
    /**
     * masterOrderId and masterOrderType are both marked required even though their defaults are 0.
     * masterOrderType's format lists only the values 1, 2 and 3.
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long masterOrderId = 0;                                /** 必填:连住团队订单类型 */
    @SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int masterOrderType = 0;                                 /** 选填:订单状态描述 */
    @SerializeField(format = "", index = 10, length = 24, require = false, serverType = "String", type = SerializeType.Default)
    public String orderStatusRemark = "";            /** 选填:总价 */
    /**
     * Decimal amounts such as orderAmount, deliveryFee and rebateAmount are kept as text so the
     * server's value is never rounded through a float. Parse them, for example with BigDecimal,
     * before doing arithmetic.
     */
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String orderAmount = "";                               /** 选填:联系人姓名 */
    @SerializeField(format = "", index = 13, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String contact = "";                   /** 选填:联系人手机 */
    @SerializeField(format = "", index = 14, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String contactMobile = "";                 /** 选填:联系人E-mail */
    @SerializeField(format = "", index = 15, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String contactMail = "";                   /** 选填:联系人电话 */
    @SerializeField(format = "", index = 16, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String contactPhone = "";                  /** 选填:配送姓名*/
    @SerializeField(format = "", index = 19, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String delivery = "";                      /** 选填:配送类型*/
    /**
     * deliveryType is a Code3 string, unlike the Default-typed strings around it, which declare
     * explicit lengths.
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String deliveryType = "";             /** 必填:是否需要配送状态 */
    /**
     * isNeedDeliveryStatus is required, and its default false is also what an unassigned instance
     * reports.
     */
    @SerializeField(format = "", index = 21, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
    public boolean isNeedDeliveryStatus = false;                         /** 选填:配送费用 */
    @SerializeField(format = "", index = 22, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String deliveryFee = "";                               /** 必填:配送支付方式  0表示用钱支付，1表示积分兑换 */
    @SerializeField(format = "0表示用钱支付，1表示积分兑换  ", index = 23, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int deliveryPayType = 0;
    /** 选填:配送地址*/
    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryAddress = "";                       /** 选填:配送时间*/
    /**
     * The Dynamic strings from deliveryAddress onward declare length 0, unlike the fixed-length
     * Default strings above them.
     */
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryTime = "";                     /** 选填:订单备注 */
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderRemark = "";                       /** 选填:订单特殊备注 */
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderSpecialRemark = "";                /** 选填:订单优惠券备注 */
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderCouponRemark = "";                 /** 选填:订单支付失败备注 */
    @SerializeField(format = "", index = 29, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderPayFailRemark = "";                /** 选填:航班套餐服务信息 */
    @SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String packageInfo = "";                         /** 选填:航班信息列表 */
    /**
     * flightList, rebookInfoList and refundInfoList start as empty lists, so iterating them needs
     * no null check unless a null is assigned later.
     */
    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "FlightEntity", type = SerializeType.List)
    public ArrayList<FlightEntityModel> flightList = new ArrayList<>();                                /** 选填:改签信息列表 */
    @SerializeField(format = "", index = 33, length = 0, require = false, serverType = "FlightInlandRebookDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandRebookDetailInformationModel> rebookInfoList = new ArrayList<>();
    /** 选填:退票信息列表 */
    @SerializeField(format = "", index = 34, length = 0, require = false, serverType = "FlightRefundInformationList", type = SerializeType.List)
    public ArrayList<FlightRefundInformationListModel> refundInfoList = new ArrayList<>();
    /** 选填:动车信息实体 */
    @SerializeField(format = "", index = 35, length = 0, require = false, serverType = "TrainInformation", type = SerializeType.NullableClass)
    public TrainInformationModel trainInforModel = new TrainInformationModel();
    /** 选填:订单备注IDs */
    @SerializeField(format = "", index = 36, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteIDs = "";
    /** 选填:乘机人信息列表 */
    @SerializeField(format = "", index = 38, length = 0, require = false, serverType = "PassengerEntity", type = SerializeType.List)
    public ArrayList<PassengerEntityModel> passengerList = new ArrayList<>();
    /** 选填:支付信息列表 */
    @SerializeField(format = "", index = 39, length = 0, require = false, serverType = "PayInfoEntity", type = SerializeType.List)
    public ArrayList<PayInfoEntityModel> payTypeList = new ArrayList<>();

    /** 选填:重新支付信息列表 */
    @SerializeField(format = "", index = 40, length = 0, require = false, serverType = "FlightRePayInfoInOrderDetail", type = SerializeType.List)
    public ArrayList<FlightRePayInfoInOrderDetailModel> rePayInfoList = new ArrayList<>();

    /** 选填:通行证使用信息 */
    @SerializeField(format = "", index = 41, length = 0, require = false, serverType = "PassBookInfo", type = SerializeType.NullableClass)
    public PassBookInfoModel passBookModel = new PassBookInfoModel();

    /**
     * length:8 选填:返现金额
     */
    @SerializeField(format = "", index = 42, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String rebateAmount = "";


    /**
     * 选填:扩展信息
     */
    @SerializeField(format = "", index = 43, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * 选填:该套餐包含服务模块
     */
    @SerializeField(format = "", index = 44, length = 0, require = false, serverType = "FlightPackageDisplay", type = SerializeType.List)
    public ArrayList<FlightPackageDisplayModel> flightPackageList = new ArrayList<>();

    /**
     * 选填:机票+国旅产品
     */
    @SerializeField(format = "", index = 45, length = 0, require = false, serverType = "FlightTourTicketInformation", type = SerializeType.NullableClass)
    public FlightTourTicketInformationModel flightTourTicketModel = new FlightTourTicketInformationModel();

    /**
     * required:可用的报销操作（原无需凭证，改邮寄行程单；原无需凭证，改邮寄发票；原机场自取，改邮寄行程单；原无需凭证，改邮寄行程单+差额发票）
     * 目前6.5服务端只可能下发其中一种，1优先于2,4和1/2不可能同时出现
     */
    @SerializeField(format = "1=原无需凭证，改邮寄行程单;2=原无需凭证，改邮寄发票;4=原机场自取，改邮寄行程单;8=原无需凭证，改邮寄行程单+差额发票;目前6.5服务端只可能下发其中一种，1优先于2,4和1/2不可能同时出现", index = 46, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int reimbursementOpType = 0;
    /**
     * required:是否默认合并填发票
     */
    @SerializeField(format = "", index = 47, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isDefaultMergeInvoice = false;


    /**
     * required:可用发票的乘机人列表信息
     */
    @SerializeField(format = "", index = 48, length = 0, require = true, serverType = "AvaliableInvoicePassengerInformation", type = SerializeType.List)
    public ArrayList<AvaliableInvoicePassengerInformationModel> avaliableInvoicePassengerList = new ArrayList<>();
    /**
     * required:可用发票信息列表
     */
    @SerializeField(format = "", index = 49, length = 0, require = true, serverType = "AvaliableInvoiceInformation", type = SerializeType.List)
    public ArrayList<AvaliableInvoiceInformationModel> avaliableInvoiceList = new ArrayList<>();

    /**
     * optional:开票类型枚举
     */
    @SerializeField(format = "1=Package=套餐发票;2=Balance=行程单+差额发票", index = 50, length = 0, require = false, serverType = "FlightInvoiceType", type = SerializeType.Enum)
    public FlightInvoiceTypeEnum invoiceType= FlightInvoiceTypeEnum.NULL;

    /**
     * optional:开票信息
     */
    @SerializeField(format = "", index = 51, length = 0, require = false, serverType = "FlightInlandOrderInvoiceInformation", type = SerializeType.NullableClass)
    public FlightInlandOrderInvoiceInformationModel invoiceInfoModel = new FlightInlandOrderInvoiceInformationModel();
    /**
     * optional:发票信息
     */
    @SerializeField(format = "", index = 52, length = 0, require = false, serverType = "FlightInvoiceInformation", type = SerializeType.List)
    public ArrayList<FlightInvoiceInformationModel> orderInvoiceInfoList = new ArrayList<>();

    /**
     * required:订单配送信息
     */
    @SerializeField(format = "", index = 53, length = 0, require = true, serverType = "FlightOrderDeliveryInformation", type = SerializeType.List)
    public ArrayList<FlightOrderDeliveryInformationModel> deliveryList = new ArrayList<>();

    /**
     * optional:支付限时规则
     */
    @SerializeField(format = "", index = 54, length = 0, require = false, serverType = "FlightPaymentLimitInformation", type = SerializeType.NullableClass)
    public FlightPaymentLimitInformationModel paymentInfoModel = new FlightPaymentLimitInformationModel();
    /**
     * optional:订单优惠券信息
     */
    @SerializeField(format = "", index = 55, length = 0, require = false, serverType = "FlightOrderCouponInformation", type = SerializeType.List)
    public ArrayList<FlightOrderCouponInformationModel> couponInfoList = new ArrayList<>();

    /**
     * optional:航班变更摘要信息
     */
    @SerializeField(format = "", index = 56, length = 0, require = false, serverType = "FlightChangeSummaryInformation", type = SerializeType.NullableClass)
    public FlightChangeSummaryInformationModel flightChangeSummaryInfoModel = new FlightChangeSummaryInformationModel();

    /**
     * optional:礼包码id列表
     */
    @SerializeField(format = "", index = 57, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String giftIds = "";

    /**
     * optional: 订单里的附加包
     */
    @SerializeField(format = "", index = 58, length = 0, require = false, serverType = "FlightInlandOrderDetailCartridgeInformation", type = SerializeType.List)
    public ArrayList<FlightInlandOrderDetailCartridgeInformationModel> cartridgeList = new ArrayList<>();

    /**
     * Every instance built through this constructor carries the same realServiceCode inherited
     * from CtripBusinessBean.
     */
    public FlightOrderDetailSearchResponse() {

        super.realServiceCode = "10200301";
    }

    /**
     * Builds a copy in two phases: super.clone() copies the field values, then each list and
     * nested model is reassigned so the copy holds its own copies. If any step throws, the
     * exception is printed and whatever was built so far is returned.
     */
    @Override
    public FlightOrderDetailSearchResponse clone() {
        // Starting from null means a failure inside super.clone() returns null to the caller.
        FlightOrderDetailSearchResponse response = null;
        try {
            // Primitives, strings and enum fields are not touched after this line, so the copy
            // keeps the values super.clone() gave them.
            response = (FlightOrderDetailSearchResponse) super.clone();
            // Each list is replaced with BusinessListUtil.cloneList of the original. Without this,
            // the copy would keep the list references super.clone() produced.
            response.relatedOrderInfoList = BusinessListUtil.cloneList(this.relatedOrderInfoList);
            response.flightList = BusinessListUtil.cloneList(this.flightList);
            response.rebookInfoList = BusinessListUtil.cloneList(this.rebookInfoList);
            response.refundInfoList = BusinessListUtil.cloneList(this.refundInfoList);
            // The null guard avoids calling clone() on a null model; when the source is null, the
            // copy keeps super.clone()'s value for that field.
            if (this.trainInforModel != null) {
                response.trainInforModel = this.trainInforModel.clone();
            }
            response.passengerList = BusinessListUtil.cloneList(this.passengerList);
            response.payTypeList = BusinessListUtil.cloneList(this.payTypeList);
            response.rePayInfoList = BusinessListUtil.cloneList(this.rePayInfoList);
            if (this.passBookModel != null) {
                response.passBookModel = this.passBookModel.clone();
            }
            response.flightPackageList = BusinessListUtil.cloneList(this.flightPackageList);
            if (this.flightTourTicketModel != null) {
                response.flightTourTicketModel = this.flightTourTicketModel.clone();
            }
            response.avaliableInvoicePassengerList = BusinessListUtil.cloneList(this.avaliableInvoicePassengerList);
            response.avaliableInvoiceList = BusinessListUtil.cloneList(this.avaliableInvoiceList);

            if (this.invoiceInfoModel != null) {
                response.invoiceInfoModel = this.invoiceInfoModel.clone();
            }
            response.orderInvoiceInfoList = BusinessListUtil.cloneList(this.orderInvoiceInfoList);
            response.deliveryList = BusinessListUtil.cloneList(this.deliveryList);
            if (this.paymentInfoModel != null) {
                response.paymentInfoModel = this.paymentInfoModel.clone();
            }
            response.couponInfoList = BusinessListUtil.cloneList(this.couponInfoList);
            if (this.flightChangeSummaryInfoModel != null) {
                response.flightChangeSummaryInfoModel = this.flightChangeSummaryInfoModel.clone();
            }
            // Any list or model field added to this class must also be reassigned in this block,
            // otherwise the copy keeps the reference super.clone() produced.
            response.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);
        } catch (Exception e) {

            // The exception is swallowed after printing. The caller gets null if super.clone()
            // failed, or a partly copied object if a later clone call failed.
            e.printStackTrace();
        }
        // Callers must handle a null result, because the catch block never rethrows.
        return response;
    }

}
