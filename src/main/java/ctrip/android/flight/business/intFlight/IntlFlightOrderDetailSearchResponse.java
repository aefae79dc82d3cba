/*
 * Holds the decoded reply to an international flight order detail query: order identifiers and
 * type, a bit-coded status, trip type, payment, delivery, contact, policy and price models,
 * passengers, flight segments, invoices, coupons, refunds and related orders. Each public field
 * carries a SerializeField annotation giving its index, whether it is required, its wire type and
 * its server type name for the framework's serializer. Fields start as zero, empty strings, empty
 * lists or fresh model instances, so a newly constructed bean holds no nulls. The constructor
 * stores the service code, and clone builds a copy whose nested models and lists are copied rather
 * than shared.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;
import ctrip.android.flight.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.android.flight.business.flight.model.FlightOrderDeliveryInformationModel;
import ctrip.android.flight.business.flight.model.FlightRePayInfoInOrderDetailModel;
import ctrip.android.flight.business.flight.model.FlightTourTicketInformationModel;
import ctrip.android.flight.business.intFlight.model.ContactInfoInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.DeliverInfoInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlInvoiceInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlOrderDetailCartridgeInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlRebateInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlRefundInformationListModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlRelatedOrderInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightPaymentLimitInformationModel;
import ctrip.android.flight.business.intFlight.model.PassengerInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.PayInfoInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.PriceInfoInOrderDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * orderID is an int limited by the annotation to length 10 of Int32, while longOrderID at
     * index 2 holds an order identifier as a long; both are required.
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Default, format = "", length = 10, serverType = "Int32")
    public int orderID = 0;
    /**
     * Per the format, 1 is adult, 2 child, 3 infant and 4 student abroad; masterOrderType at index
     * 5 lists only codes 1 to 3.
     */
    @SerializeField(index = 1, require = true, type = SerializeType.Int4, format = "1=成人;2=儿童;3=婴儿;4=留学生")
    public int orderType = 0;
    @SerializeField(index = 2, require = true, type = SerializeType.Int20, format = "")
    public long longOrderID = 0;
    @SerializeField(index = 3, require = false, type = SerializeType.List, serverType = "FlightIntlRelatedOrderInformation", format = "")
    public java.util.ArrayList<FlightIntlRelatedOrderInformationModel> relatedOrderInfoList = new java.util.ArrayList<>();
    @SerializeField(index = 4, require = true, type = SerializeType.Int20, format = "")
    public long masterOrderId = 0;
    @SerializeField(index = 5, require = true, type = SerializeType.Int4, format = "1=成人;2=儿童;3=婴儿")
    public int masterOrderType = 0;
    /**
     * Status codes are powers of two from 1 to 256, so each status has its own bit. For example,
     * 64 marks a completed deal and 256 marks awaiting payment. The list request's filter format
     * stops at 128.
     */
    @SerializeField(index = 6, length = 4, require = false, type = SerializeType.Default, serverType = "Int32", format = "1=U=未提交;2=W=未处理;4=P=处理中;8=R=全部退票;16=C=已取消;32=T=部分退票;64=S=已成交;128=Z=未出行;256=E=待付款")
    public int orderStatus = 0;
    @SerializeField(index = 7, require = true, type = SerializeType.Dynamic, serverType = "String", format = "")
    public String orderStatusRemark = "";
    @SerializeField(index = 8, require = false, type = SerializeType.Dynamic, format = "")
    public String orderPayFailRemark = "";
    @SerializeField(index = 9, require = false, type = SerializeType.Default, length = 8, serverType = "DateTime", format = "")
    public String orderDate = "";
    /**
     * Defaults to the enum constant FlightTripTypeEnum.NULL, not Java null, so the field is
     * non-null until decoding assigns it. Wire codes 1, 2 and 4 stand for one-way, round trip and
     * multi-city.
     */
    @SerializeField(index = 10, require = true, type = SerializeType.Enum, serverType = "FlightTripType", format = "1=OW=单程;2=RT=往返程;4=MT=多程")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    @SerializeField(index = 11, require = false, type = SerializeType.Class, serverType = "PayInfoInOrderDetail", format = "")
    public PayInfoInOrderDetailModel payInfoModel = new PayInfoInOrderDetailModel();
    @SerializeField(index = 12, require = false, type = SerializeType.List, serverType = "FlightRePayInfoInOrderDetail", format = "")
    public java.util.ArrayList<FlightRePayInfoInOrderDetailModel> rePayInfoList = new java.util.ArrayList<>();
    @SerializeField(index = 13, require = false, type = SerializeType.Class, serverType = "DeliverInfoInOrderDetail", format = "")
    public DeliverInfoInOrderDetailModel deliverInfoModel = new DeliverInfoInOrderDetailModel();
    @SerializeField(index = 14, require = false, type = SerializeType.Class, serverType = "ContactInfoInOrderDetail", format = "")
    public ContactInfoInOrderDetailModel contactInfoModel = new ContactInfoInOrderDetailModel();
    @SerializeField(index = 15, require = false, type = SerializeType.Class, serverType = "PolicyInfoInOrderDetail", format = "")
    public PolicyInfoInOrderDetailModel policyInfoModel = new PolicyInfoInOrderDetailModel();
    @SerializeField(index = 16, require = false, type = SerializeType.Class, serverType = "PriceInfoInOrderDetail", format = "")
    public PriceInfoInOrderDetailModel priceInfoModel = new PriceInfoInOrderDetailModel();
    @SerializeField(index = 17, require = false, type = SerializeType.List, serverType = "PassengerInOrderDetail", format = "")
    public java.util.ArrayList<PassengerInOrderDetailModel> passengerList = new java.util.ArrayList<>();
    @SerializeField(index = 18, require = false, type = SerializeType.List, serverType = "FlightInfoInOrderDetail", format = "")
    public java.util.ArrayList<FlightInfoInOrderDetailModel> flightInfoList = new java.util.ArrayList<>();
    /**
     * Bit mask of allowed actions: 4 can cancel, 8 show the cancel button, 32 can change, 64 can
     * refund, 128 delivery method changeable, 256 invoice title changeable, 512 first-order
     * discount, 1024 needs risk control. Test a capability with (flag & bit) != 0. For example,
     * flag 68 is 64 + 4, so refund and cancel are allowed but change (32) is not.
     */
    @SerializeField(index = 19, length = 10, require = false, type = SerializeType.Default, serverType = "Int32", format = "4:可以取消订单,;8:表示要显示“取消订单”的按钮;32:可以改签; ;64:可以退票;;128：是否支持修改配送方式;256：是否支持修改发票抬头;512：是否首单立减;1024：需要风控")
    public int flag = 0;
    @SerializeField(index = 20, require = true, type = SerializeType.Boolean, serverType = "", format = "true:可返现;false:不可返现")
    public boolean isCanRebate = false;
    @SerializeField(index = 21, require = false, type = SerializeType.Dynamic, format = "")
    public String orderCouponRemark = "";
    /**
     * Declared NullableClass, while payInfoModel and the other models are plain Class. clone
     * null-checks both kinds alike before copying.
     */
    @SerializeField(index = 22, require = false, type = SerializeType.NullableClass, serverType = "FlightIntlRebateInformation", format = "")
    public FlightIntlRebateInformationModel flightRebateInfoModel = new FlightIntlRebateInformationModel();
    @SerializeField(index = 23, require = true, type = SerializeType.Boolean, serverType = "", format = "")
    public boolean isTemp = false;
    @SerializeField(index = 24, require = false, type = SerializeType.Boolean, serverType = "", format = "")
    public boolean isCanTempToImme = false;
    @SerializeField(index = 25, require = false, type = SerializeType.Dynamic, serverType = "String", format = "")
    public String extension = "";
    @SerializeField(index = 26, require = false, type = SerializeType.NullableClass, serverType = "FlightTourTicketInformation", format = "")
    public FlightTourTicketInformationModel flightTourTicketModel = new FlightTourTicketInformationModel();
    @SerializeField(index = 27, require = false, type = SerializeType.List, serverType = "FlightIntlInvoiceInformation", format = "")
    public java.util.ArrayList<FlightIntlInvoiceInformationModel> orderInvoiceInfoList = new java.util.ArrayList<>();
    @SerializeField(index = 28, require = true, type = SerializeType.List, serverType = "FlightOrderDeliveryInformation", format = "")
    public java.util.ArrayList<FlightOrderDeliveryInformationModel> deliveryList = new java.util.ArrayList<>();
    @SerializeField(index = 29, require = false, type = SerializeType.NullableClass, serverType = "FlightPaymentLimitInformation", format = "")
    public FlightPaymentLimitInformationModel paymentInfoModel = new FlightPaymentLimitInformationModel();
    @SerializeField(index = 30, require = false, type = SerializeType.List, serverType = "FlightOrderCouponInformation", format = "")
    public java.util.ArrayList<FlightOrderCouponInformationModel> couponInfoList = new java.util.ArrayList<>();
    @SerializeField(index = 31, require = false, type = SerializeType.Dynamic, format = "")
    public String giftIds = "";
    @SerializeField(index = 32, require = false, type = SerializeType.List, serverType = "FlightIntlOrderDetailCartridgeInformation", format = "")
    public java.util.ArrayList<FlightIntlOrderDetailCartridgeInformationModel> cartridgeList = new java.util.ArrayList<>();
    @SerializeField(index = 33, require = false, type = SerializeType.List, serverType = "FlightIntlRefundInformationList", format = "")
    public java.util.ArrayList<FlightIntlRefundInformationListModel> refundInfoList = new java.util.ArrayList<>();
    /**
     * Codes from the format: 1 means no voucher originally, now mail itinerary; 2 means no voucher
     * originally, now mail invoice; 4 means airport pickup originally, now mail itinerary. Only
     * one code is sent, with 1 preferred over 2, and 4 never appears with 1 or 2, so compare for
     * equality rather than testing bits.
     */
    @SerializeField(index = 35, require = true, type = SerializeType.Int4, serverType = "", format = "1=原无需凭证，改邮寄行程单;2=原无需凭证，改邮寄发票;4=原机场自取，改邮寄行程单;;目前6.5服务端只可能下发其中一种，1优先于2,4和1/2不可能同时出现")
    public int reimbursementOpType = 0;
    @SerializeField(index = 36, require = true, type = SerializeType.Boolean, serverType = "", format = "")
    public boolean isDefaultMergeInvoice = false;
    @SerializeField(index = 37, require = true, type = SerializeType.List, serverType = "AvaliableInvoicePassengerInformation", format = "")
    public ArrayList<AvaliableInvoicePassengerInformationModel> avaliableInvoicePassengerList = new ArrayList<>();
    @SerializeField(index = 38, require = true, type = SerializeType.List, serverType = "AvaliableInvoiceInformation", format = "")
    public ArrayList<AvaliableInvoiceInformationModel> avaliableInvoiceList = new ArrayList<>();


    /**
     * Stores this bean's service code in the inherited realServiceCode field; every other field
     * keeps its declared default. Request and response pairs in this package, such as the order
     * list pair, use one code for both sides.
     */
    public IntlFlightOrderDetailSearchResponse()
    {
        super.realServiceCode = "11000701";
    }

    @Override
    public IntlFlightOrderDetailSearchResponse clone() {
        IntlFlightOrderDetailSearchResponse obj = null;
        try {
            obj = (IntlFlightOrderDetailSearchResponse) super.clone();
            obj.relatedOrderInfoList = BusinessListUtil.cloneList(this.relatedOrderInfoList);
            // A null model is left null in the copy, as super.clone already set it. Calling clone
            // on it would throw NullPointerException and skip every copy step after it.
            if (this.payInfoModel != null) {
                obj.payInfoModel = this.payInfoModel.clone();
            }
            obj.rePayInfoList = BusinessListUtil.cloneList(this.rePayInfoList);
            if (this.deliverInfoModel != null) {
                obj.deliverInfoModel = this.deliverInfoModel.clone();
            }
            if (this.contactInfoModel != null) {
                obj.contactInfoModel = this.contactInfoModel.clone();
            }
            if (this.policyInfoModel != null) {
                obj.policyInfoModel = this.policyInfoModel.clone();
            }
            if (this.priceInfoModel != null) {
                obj.priceInfoModel = this.priceInfoModel.clone();
            }
            obj.passengerList = BusinessListUtil.cloneList(this.passengerList);
            obj.flightInfoList = BusinessListUtil.cloneList(this.flightInfoList);
            if (this.flightRebateInfoModel != null) {
                obj.flightRebateInfoModel = this.flightRebateInfoModel.clone();
            }
            if (this.flightTourTicketModel != null) {
                obj.flightTourTicketModel = this.flightTourTicketModel.clone();
            }
            obj.orderInvoiceInfoList = BusinessListUtil.cloneList(this.orderInvoiceInfoList);
            obj.deliveryList = BusinessListUtil.cloneList(this.deliveryList);
            if (this.paymentInfoModel != null) {
                obj.paymentInfoModel = this.paymentInfoModel.clone();
            }
            obj.couponInfoList = BusinessListUtil.cloneList(this.couponInfoList);
            obj.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);
            obj.refundInfoList = BusinessListUtil.cloneList(this.refundInfoList);

            obj.avaliableInvoicePassengerList = BusinessListUtil.cloneList(this.avaliableInvoicePassengerList);
            obj.avaliableInvoiceList = BusinessListUtil.cloneList(this.avaliableInvoiceList);

        }
        catch (Exception e) {
            // Any exception is logged and swallowed. If super.clone failed, null is returned; if a
            // later step failed, a partly copied object is returned whose remaining fields still
            // point at the original's objects.
            BusinessLogUtil.d("Exception",e);
        }
        return obj;
    }
}
