/*
 * Holds the server's answer to the invoice and delivery lookup for service code 13008001. It
 * carries bit flags for the allowed reimbursement changes, a default invoice-merge flag, four
 * lists of passenger, invoice, delivery and per-order invoice records, and plain delivery and
 * contact strings. Every field starts non-null (empty lists, empty strings, zero, false), so
 * readers need no null check before a response is filled. clone copies the bean and then replaces
 * each list with the one BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;
import ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.FlightOrderDeliveryInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 获取发票配送信息查询_应用支持获取发票及配送信息查询_ 业务方法码 ： 13008001
 */
public class FlightOrderDeliveryInfoResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Bit flags per the format text: 1, 2, 4 and 8 each pick a switch to mailed documents, 16
     * allows changing the delivery method and 32 allows changing the invoice title; for example 48
     * = 16 + 32 grants both changes, 1 wins over 2 when both are set, and 4 never comes together
     * with 1 or 2.
     */
    @SerializeField(format = "1=原无需凭证，改邮寄行程单;2=原无需凭证，改邮寄发票;4=原机场自取，改邮寄行程单;8=原无需凭证，改邮寄行程单+差额发票;16=可以修改配送方式;32=可以修改发票抬头;1优先于2;4和1|2不可能同时出现;",
            type = SerializeType.Int4, require = true, index = 0)
    public int reimbursementOpType = 0;

    @SerializeField(type = SerializeType.Boolean, require = true, index = 1)
    public boolean isDefaultMergeInvoice = false;

    @SerializeField(serverType = "AvaliableInvoicePassengerInformation", type = SerializeType.List, require = true, index = 2)
    public ArrayList<AvaliableInvoicePassengerInformationModel> avaliableInvoicePassengerList = new ArrayList<AvaliableInvoicePassengerInformationModel>();

    @SerializeField(serverType = "AvaliableInvoiceInformation", type = SerializeType.List, require = true, index = 3)
    public ArrayList<AvaliableInvoiceInformationModel> avaliableInvoiceList = new ArrayList<AvaliableInvoiceInformationModel>();

    @SerializeField(serverType = "FlightOrderDeliveryInformation", type = SerializeType.List, require = true, index = 4)
    public ArrayList<FlightOrderDeliveryInformationModel> deliveryList = new ArrayList<FlightOrderDeliveryInformationModel>();

    /**
     * The only list marked require = false; the required fields hold indices 0 to 4 and the
     * optional strings continue from 6 to 12.
     */
    @SerializeField(serverType = "FlightInvoiceInformation", type = SerializeType.List, require = false, index = 5)
    public ArrayList<FlightInvoiceInformationModel> orderInvoiceInfoList = new ArrayList<FlightInvoiceInformationModel>();


    @SerializeField(type = SerializeType.Dynamic, require = false, index = 6)
    public String delivery = "";

    /**
     * Typed Code3, unlike the Dynamic strings around it.
     */
    @SerializeField(type = SerializeType.Code3, require = false, index = 7)
    public String deliveryType = "";

    @SerializeField(type = SerializeType.Dynamic, require = false, index = 8)
    public String deliveryAddress = "";

    @SerializeField(type = SerializeType.Dynamic, require = false, index = 9)
    public String packageInfo = "";

    @SerializeField(type = SerializeType.Dynamic, require = false, index = 10)
    public String contact = "";

    @SerializeField(type = SerializeType.Dynamic, require = false, index = 11)
    public String contactMobile = "";

    @SerializeField(type = SerializeType.Dynamic, require = false, index = 12)
    public String estimateDeliveryDesc = "";


    public FlightOrderDeliveryInfoResponse() {
        super.realServiceCode = "13008001";
    }

    @Override
    public FlightOrderDeliveryInfoResponse clone() {
        FlightOrderDeliveryInfoResponse done = null;
        try {
            done = (FlightOrderDeliveryInfoResponse) super.clone();
            // super.clone copies field references, so without these four steps the copy would
            // share its lists with this response; the strings need no step since Java strings are
            // immutable.
            done.avaliableInvoicePassengerList = BusinessListUtil.cloneList(avaliableInvoicePassengerList);
            done.avaliableInvoiceList = BusinessListUtil.cloneList(avaliableInvoiceList);
            done.deliveryList = BusinessListUtil.cloneList(deliveryList);
            done.orderInvoiceInfoList = BusinessListUtil.cloneList(orderInvoiceInfoList);
        } catch (Exception e) {
            // The exception is only logged: done stays null if super.clone threw, or holds a copy
            // whose remaining lists still point at this object's if a cloneList call threw.
            BusinessLogUtil.d("Exception", e);
        }
        return done;
    }
}
