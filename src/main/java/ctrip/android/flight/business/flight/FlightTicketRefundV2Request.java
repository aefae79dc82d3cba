/*
 * Second refund submission request. It adds submit type, delivery settings, invoice cancellation
 * details and two fee prices to the first form. Most fields are marked required. The constructor
 * fills each object and list field with an empty instance. clone copies the segment list and the
 * three nested models, but leaves the two price objects to super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.global.model.FlightDeliverySettingModel;
import ctrip.android.flight.business.flight.model.FlightInlandCancelInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.RefundContactInfoModel;
import ctrip.android.flight.business.flight.model.RefundSegmentModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketRefundV2Request extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, serverType = "", type = SerializeType.Int20, require = true, length = 0, format = "")
    public long orderId;
    @SerializeField(index = 1, serverType = "RefundSegment", type = SerializeType.List, require = true, length = 0, format = "")
    public ArrayList<RefundSegmentModel> refundSegmentList;
    @SerializeField(index = 2, serverType = "RefundContactInfo", type = SerializeType.Class, require = true, length = 0, format = "")
    public RefundContactInfoModel refundContactInfoModel;
    /**
     * 0 is domestic and 1 international. 2 and 3 mean the same two cases with part of the payment
     * made by voucher for other fees. So flag % 2 still tells domestic from international, e.g. 3
     * % 2 = 1.
     */
    @SerializeField(index = 3, serverType = "", type = SerializeType.Int10, require = true, length = 0, format = "0 = 国内;1 = 国际;2=国内+有游票支付（其他费用）;3=国际+有游票支付（其他费用）")
    public int flag;
    /**
     * 0 is a self-initiated refund and 1 a refund caused by a flight change. This numbering
     * differs from operateType in the lookup request, which uses 1 and 2.
     */
    @SerializeField(index = 4, serverType = "", type = SerializeType.Int4, require = true, length = 0, format = "0 = 自主退票;1 = 航变退票 ")
    public int submitType;
    /**
     * Both nullable and required. The constructor avoids the null case by starting it as an empty
     * FlightDeliverySettingModel.
     */
    @SerializeField(index = 5, serverType = "FlightDeliverySetting", type = SerializeType.NullableClass, require = true, length = 0, format = "")
    public FlightDeliverySettingModel deliveryInfoModel;
    @SerializeField(index = 6, serverType = "FlightInlandCancelInvoiceInformation", type = SerializeType.NullableClass, require = false, length = 0, format = "")
    public FlightInlandCancelInvoiceInformationModel invoiceInforModel;
    /**
     * Neither cancelFee nor refundFee is re-cloned, so a copy shares these PriceType objects with
     * the original.
     */
    @SerializeField(index = 7, serverType = "", type = SerializeType.Price, require = false, length = 0, format = "")
    public PriceType cancelFee;
    @SerializeField(index = 8, serverType = "", type = SerializeType.Price, require = false, length = 0, format = "")
    public PriceType refundFee;
    @SerializeField(index = 10, serverType = "", type = SerializeType.Dynamic, require = true, length = 0, format = "")
    public String extension;

    public FlightTicketRefundV2Request() {
        realServiceCode = "10400702";
        orderId = 0L;
        refundSegmentList = new ArrayList<>();
        refundContactInfoModel = new RefundContactInfoModel();
        flag = 0;
        submitType = 0;
        deliveryInfoModel = new FlightDeliverySettingModel();
        invoiceInforModel = new FlightInlandCancelInvoiceInformationModel();
        cancelFee = new PriceType();
        refundFee = new PriceType();
        extension = "";

    }

    @Override
    public FlightTicketRefundV2Request clone() {
        FlightTicketRefundV2Request cloneObject = null;
        try {
            cloneObject = (FlightTicketRefundV2Request) super.clone();
            // The segment list is copied first, then each non-null model in turn. A throw partway
            // through leaves the later models shared with the original.
            cloneObject.refundSegmentList = BusinessListUtil.cloneList(refundSegmentList);
            if (this.refundContactInfoModel != null) {
                cloneObject.refundContactInfoModel = this.refundContactInfoModel.clone();
            }
            if (this.deliveryInfoModel != null) {
                cloneObject.deliveryInfoModel = this.deliveryInfoModel.clone();
            }
            if (this.invoiceInforModel != null) {
                cloneObject.invoiceInforModel = this.invoiceInforModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null only when super.clone itself fails.
        return cloneObject;
    }
}
