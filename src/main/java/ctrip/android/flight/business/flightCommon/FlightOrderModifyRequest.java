/*
 * Request bean for order modification under service code 13001501, carrying the order id, the
 * ticket source, which parts to modify and the new invoice and delivery data. The constructor
 * fixes the code. clone copies the bean, its invoice list through BusinessListUtil.cloneList and
 * its delivery model through that model's own clone.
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
 * 请求参数：订单修改_应用支持订单修改_业务方法码 ：13001501
 */
public class FlightOrderModifyRequest extends CtripBusinessBean implements Cloneable{

    @SerializeField(type = SerializeType.Int4, require = true, index = 0)
    public int serviceVersion = 0;

    @SerializeField(type = SerializeType.Int10, require = true, index = 1)
    public int orderID = 0;

    /**
     * Per the format text 1 is domestic and 2 international; the default 0 matches neither.
     */
    @SerializeField(format = "1:国内机票;2：国际机票", type = SerializeType.Int4, require = true, index = 2)
    public int sourceType = 0;

    /**
     * Per the format text 1 changes invoice data, 2 changes delivery data and 3 changes both.
     */
    @SerializeField(format = "1:修改发票信息;2：修改配送信息;3：修改发票及配送信息", type = SerializeType.Int4, require = true, index = 3)
    public int operateOption = 0;

    @SerializeField(serverType = "FlightModifyInvoiceInformation", type = SerializeType.List, require = false, index = 4)
    public ArrayList<FlightModifyInvoiceInformationModel> invoiceList = new ArrayList<FlightModifyInvoiceInformationModel>();

    /**
     * Required but typed NullableClass; it starts as an empty model, so it stays non-null unless a
     * caller sets it to null.
     */
    @SerializeField(serverType = "FlightModifyDeliveryInformation", type = SerializeType.NullableClass, require = true, index = 5)
    public FlightModifyDeliveryInformationModel deliveryInfoModel = new FlightModifyDeliveryInformationModel();

    public FlightOrderModifyRequest () {
        super.realServiceCode = "13001501";
    }

    @Override
    public FlightOrderModifyRequest clone() {
        FlightOrderModifyRequest done = null;
        try {
            done = (FlightOrderModifyRequest) super.clone();
            done.invoiceList = BusinessListUtil.cloneList(invoiceList);
            // A null model was already copied as null by super.clone, so only a present one needs
            // its own clone.
            if (deliveryInfoModel != null) {
                done.deliveryInfoModel = deliveryInfoModel.clone();
            }
        } catch (Exception e) {
            // Logged and swallowed; the caller gets null if super.clone failed.
            BusinessLogUtil.d("Exception", e);
        }
        return done;
    }
}
