/*
 * Second request form of order modification under code 13001502. It has the same shape as the
 * 13001501 request, but with a long order id, an optional source type, two extra operate options
 * and a required invoice type. clone copies the invoice list through BusinessListUtil.cloneList
 * and the delivery model through its own clone, skipping the model when it is null.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightModifyDeliveryInformationModel;
import ctrip.android.flight.business.common.model.FlightModifyInvoiceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 请求参数：订单修改_应用支持订单修改_业务方法码 ：13001502
 */
public class FlightOrderModifyV2Request extends CtripBusinessBean implements Cloneable{

    @SerializeField(type = SerializeType.Int4, require = true, index = 0)
    public int serviceVersion = 0;

    /**
     * A long serialized as Int20, where the 13001501 request uses an int serialized as Int10.
     */
    @SerializeField(type = SerializeType.Int20, require = true, index = 1)
    public long orderID = 0;

    @SerializeField(format = "1:国内机票;2：国际机票", type = SerializeType.Int4, require = false, index = 2)
    public int sourceType = 0;

    /**
     * Adds 4 (no document before, now a mailed invoice) and 5 (reissued itinerary plus difference
     * invoice) to the 1 to 3 choices of the older request.
     */
    @SerializeField(format = "1:修改发票信息;2：修改配送信息;3：修改发票及配送信息;4：原无需凭证，改邮寄发票;5：补开行程单+差额发票", type = SerializeType.Int4, require = true, index = 3)
    public int operateOption = 0;

    /**
     * Per the format text 1 is a package invoice and 2 is an itinerary plus a difference invoice.
     */
    @SerializeField(format = "1=套餐发票;2=行程单+差额发票", type = SerializeType.Int4, require = true, index = 4)
    public int invoiceType = 0;

    @SerializeField(serverType = "FlightModifyInvoiceInformation", type = SerializeType.List, require = false, index = 5)
    public ArrayList<FlightModifyInvoiceInformationModel> invoiceList = new ArrayList<FlightModifyInvoiceInformationModel>();

    @SerializeField(serverType = "FlightModifyDeliveryInformation", type = SerializeType.NullableClass, require = true, index = 6)
    public FlightModifyDeliveryInformationModel deliveryInfoModel = new FlightModifyDeliveryInformationModel();

    public FlightOrderModifyV2Request () {
        super.realServiceCode = "13001502";
    }

    @Override
    public FlightOrderModifyV2Request clone() {
        FlightOrderModifyV2Request done = null;
        try {
            done = (FlightOrderModifyV2Request) super.clone();
            done.invoiceList = BusinessListUtil.cloneList(invoiceList);
            // For a null model, keep the null that super.clone copied.
            if (deliveryInfoModel != null) {
                done.deliveryInfoModel = deliveryInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return done;
    }
}
