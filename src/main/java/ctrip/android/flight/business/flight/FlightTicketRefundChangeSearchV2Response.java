/*
 * Result of the second lookup form. It extends the first result with a delivery-fee model, an
 * invoice model, a list of bank options and an extra remark text. The constructor fills every
 * object and list field with an empty instance. clone copies each non-null nested model with its
 * own clone and rebuilds both lists through BusinessListUtil.cloneList. The fields are ordered by
 * annotation index 0 to 8, matching the order the constructor and clone follow.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightInlandRefundDeliveryFeeInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandRefundInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.FlightRefundBankOptionInformationModel;
import ctrip.android.flight.business.flight.model.FlightSegmentModel;
import ctrip.android.flight.business.flight.model.FlightTicketInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketRefundChangeSearchV2Response extends CtripBusinessBean implements Cloneable {
    /**
     * Nullable on the wire, like the delivery-fee and invoice models, so any of the three may
     * arrive null.
     */
    @SerializeField(index = 0,serverType = "FlightTicketInfo",type = SerializeType.NullableClass,require = false,length = 0,format = "")
    public FlightTicketInfoModel ticketInfoModel;
    @SerializeField(index = 1,serverType = "FlightSegment",type = SerializeType.List,require = false,length = 0,format = "")
    public ArrayList<FlightSegmentModel> segmentList;
    @SerializeField(index = 2,serverType = "FlightInlandRefundDeliveryFeeInformation",type = SerializeType.NullableClass,require = false,length = 0,format = "")
    public FlightInlandRefundDeliveryFeeInformationModel deliveryFeeInfoModel;
    @SerializeField(index = 3,serverType = "FlightInlandRefundInvoiceInformation",type = SerializeType.NullableClass,require = false,length = 0,format = "")
    public FlightInlandRefundInvoiceInformationModel orderInvoiceInfoModel;
    @SerializeField(index = 4,serverType = "FlightRefundBankOptionInformation",type = SerializeType.List,require = false,length = 0,format = "")
    public ArrayList<FlightRefundBankOptionInformationModel> bankInforList;
    @SerializeField(index = 5,serverType = "",type = SerializeType.Dynamic,require = false,length = 0,format = "")
    public String serviceDescription;
    @SerializeField(index = 6,serverType = "",type = SerializeType.Dynamic,require = false,length = 0,format = "")
    public String ctripShareFeeRemark;
    /**
     * 1 means the invoice section should be shown and 2 that the order was paid with a gift card.
     * Since both are powers of two, 3 would carry both.
     */
    @SerializeField(index = 7,serverType = "",type = SerializeType.Int10,require = false,length = 0,format = "1=显示发票模组;2=订单有礼品卡支付")
    public int flag;
    @SerializeField(index = 8,serverType = "",type = SerializeType.Dynamic,require = false,length = 0,format = "")
    public String extension;

    public FlightTicketRefundChangeSearchV2Response() {
        // Matches the code in FlightTicketRefundChangeSearchV2Request.
        realServiceCode = "10400902";
        ticketInfoModel = new FlightTicketInfoModel();
        segmentList = new ArrayList<>();
        deliveryFeeInfoModel = new FlightInlandRefundDeliveryFeeInformationModel();
        orderInvoiceInfoModel = new FlightInlandRefundInvoiceInformationModel();
        bankInforList = new ArrayList<>();
        serviceDescription = "";
        ctripShareFeeRemark = "";
        flag = 0;
        extension = "";

    }

    @Override
    public FlightTicketRefundChangeSearchV2Response clone() {
        FlightTicketRefundChangeSearchV2Response cloneObject = null;
        try {
            cloneObject = (FlightTicketRefundChangeSearchV2Response) super.clone();
            if (this.ticketInfoModel != null) {
                cloneObject.ticketInfoModel = this.ticketInfoModel.clone();
            }
            cloneObject.segmentList = BusinessListUtil.cloneList(segmentList);
            // Each nullable model is checked separately, so one null field does not stop the
            // others from being copied.
            if (this.deliveryFeeInfoModel != null) {
                cloneObject.deliveryFeeInfoModel = this.deliveryFeeInfoModel.clone();
            }
            if (this.orderInvoiceInfoModel != null) {
                cloneObject.orderInvoiceInfoModel = this.orderInvoiceInfoModel.clone();
            }
            // The bank option list is rebuilt just like segmentList, so list edits on the copy do
            // not touch this instance's list object.
            cloneObject.bankInforList = BusinessListUtil.cloneList(bankInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Returns null when super.clone fails. It returns a partly copied object when a later
        // nested clone throws.
        return cloneObject;
    }
}
