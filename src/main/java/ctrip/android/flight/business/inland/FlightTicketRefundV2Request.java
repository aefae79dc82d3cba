/*
 * Submits a ticket refund: the order, which segments to refund, contact, delivery and invoice
 * details, two price amounts and a submit type. clone reassigns the segment list and, when
 * non-null, calls clone on the three nested models.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightDeliverySettingModel;
import ctrip.android.flight.business.flight.model.FlightInlandCancelInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.RefundContactInfoModel;
import ctrip.android.flight.business.flight.model.RefundSegmentModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTicketRefundV2Request extends CtripBusinessBean implements Cloneable {

    /**
     * Fields marked require = true here are orderId, the segment list, contact, flag, submitType,
     * delivery and extension.
     */
    @SerializeField(index = 0, type = SerializeType.Int20, require = true)
    public long orderId = 0;

    @SerializeField(index = 1, type = SerializeType.List, require = true,
                serverType = "RefundSegment")
    public ArrayList<RefundSegmentModel> refundSegmentList = new ArrayList<RefundSegmentModel>();

    @SerializeField(index = 2, type = SerializeType.Class, require = true,
                serverType = "RefundContactInfo")
    public RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();

    /**
     * According to the format, 0 is domestic and 1 is international. Values 2 and 3 are the same
     * two cases with the extra payment the format names for other fees.
     */
    @SerializeField(index = 3, type = SerializeType.Int10,
                format = "0 = 国内;1 = 国际;2=国内+有游票支付（其他费用）;3=国际+有游票支付（其他费用）", require = true)
    public int flag = 0;

    /**
     * Indexes 4 and 10 are unused in this class. According to the format, 0 is a refund the user
     * chose and 1 is a refund caused by a flight change.
     */
    @SerializeField(index = 5, type = SerializeType.Int4, format = "0 = 自主退票;1 = 航变退票 ", require = true)
    public int submitType = 0;

    /**
     * This field is marked require = true but typed NullableClass, so it may hold null; clone
     * checks for that.
     */
    @SerializeField(index = 6, type = SerializeType.NullableClass, require = true,
                serverType = "FlightDeliverySetting")
    public FlightDeliverySettingModel deliveryInfoModel = new FlightDeliverySettingModel();

    @SerializeField(index = 7, type = SerializeType.NullableClass,
                serverType = "FlightInlandCancelInvoiceInformation")
    public FlightInlandCancelInvoiceInformationModel invoiceInforModel
                = new FlightInlandCancelInvoiceInformationModel();

    /**
     * cancelFee and refundFee are not reassigned in clone, so a copy shares these PriceType
     * instances with the original.
     */
    @SerializeField(index = 8, type = SerializeType.Price,
                serverType = "")
    public PriceType cancelFee = new PriceType();

    @SerializeField(index = 9, type = SerializeType.Price,
                serverType = "")
    public PriceType refundFee = new PriceType();

    @SerializeField(index = 11, type = SerializeType.Dynamic, require = true)
    public String extension = "";

    public FlightTicketRefundV2Request() {
        // Sets the service code for this request.
        super.realServiceCode = "10400702";
    }

    @Override
    public FlightTicketRefundV2Request clone() {
        FlightTicketRefundV2Request bean = null;
        try {
            // If this throws, null is returned. A failure in any later step leaves the remaining
            // nested fields shared with this object.
            bean = (FlightTicketRefundV2Request)super.clone();
            bean.refundSegmentList = BusinessListUtil.cloneList(this.refundSegmentList);
            if (null != this.refundContactInfoModel) {
                bean.refundContactInfoModel = this.refundContactInfoModel.clone();
            }
            if (null != this.deliveryInfoModel) {
                bean.deliveryInfoModel = this.deliveryInfoModel.clone();
            }
            if (null != this.invoiceInforModel) {
                bean.invoiceInforModel = this.invoiceInforModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
