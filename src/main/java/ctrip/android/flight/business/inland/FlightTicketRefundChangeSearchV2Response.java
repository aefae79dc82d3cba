/*
 * Holds the refund or change details for an order: ticket info, segments, delivery fee, invoice
 * details, payee bank options, fee texts, a flag and an extension. clone calls clone on each of
 * the three nested models when it is non-null and reassigns both lists, while the Strings and the
 * int are left as super.clone copied them.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.model.FlightInlandRefundDeliveryFeeInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandRefundInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.FlightRefundBankOptionInformationModel;
import ctrip.android.flight.business.flight.model.FlightSegmentModel;
import ctrip.android.flight.business.flight.model.FlightTicketInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTicketRefundChangeSearchV2Response extends CtripBusinessBean implements Cloneable
{
    /**
     * Like the other NullableClass fields here, this starts as an instance but may be null, so
     * clone guards each of them.
     */
    @SerializeField(index = 0, type = SerializeType.NullableClass, serverType = "FlightTicketInfo")
    public FlightTicketInfoModel ticketInfoModel = new FlightTicketInfoModel();

    @SerializeField(index = 1, type = SerializeType.List, serverType = "FlightSegment")
    public ArrayList<FlightSegmentModel> segmentList = new ArrayList<FlightSegmentModel>();

    /**
     * 快递费信息
     */
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "FlightInlandRefundDeliveryFeeInformation")
    public FlightInlandRefundDeliveryFeeInformationModel deliveryFeeInfoModel = new FlightInlandRefundDeliveryFeeInformationModel();

    /**
     * 发票信息
     */
    @SerializeField(index = 3, type = SerializeType.NullableClass, serverType = "FlightInlandRefundInvoiceInformation")
    public FlightInlandRefundInvoiceInformationModel orderInvoiceInfoModel = new FlightInlandRefundInvoiceInformationModel();

    /**
     * 收款方信息
     */
    @SerializeField(index = 4, type = SerializeType.List, serverType = "FlightRefundBankOptionInformation")
    public ArrayList<FlightRefundBankOptionInformationModel> bankInforList = new ArrayList<FlightRefundBankOptionInformationModel>();

    /**
     * 服务费应用场景描述
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic)
    public String serviceDescription = "";

    /**
     * 分享服务费提示文字
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic)
    public String ctripShareFeeRemark = "";

    /**
     * According to the format, 1 shows the invoice module and 2 means the order was paid with a
     * gift card.
     */
    @SerializeField(index = 7, type = SerializeType.Int10, format = "1=显示发票模组;2=订单有礼品卡支付")
    public int flag = 0;

    @SerializeField(index = 8, type = SerializeType.Dynamic)
    public String extension = "";

    public FlightTicketRefundChangeSearchV2Response()
    {
        // Matches the service code set by FlightTicketRefundChangeSearchV2Request.
        super.realServiceCode = "10400902";
    }

    @Override
    public FlightTicketRefundChangeSearchV2Response clone()
    {
        FlightTicketRefundChangeSearchV2Response bean = null;
        try
        {
            // After this shallow copy, every nested model and list is shared until it is replaced
            // below.
            bean = (FlightTicketRefundChangeSearchV2Response) super.clone();
            // The null check skips a null model, leaving the copy's field null as well.
            if(null != this.ticketInfoModel){
                bean.ticketInfoModel = this.ticketInfoModel.clone();
            }

            // Steps run in field order. If one throws, every later field stays shared; for
            // example, a failure cloning deliveryFeeInfoModel leaves orderInvoiceInfoModel and
            // bankInforList pointing at this object's instances.
            bean.segmentList = BusinessListUtil.cloneList(this.segmentList);

            if(null != this.deliveryFeeInfoModel){
                bean.deliveryFeeInfoModel = this.deliveryFeeInfoModel.clone();
            }

            if(null != this.orderInvoiceInfoModel){
                bean.orderInvoiceInfoModel = this.orderInvoiceInfoModel.clone();
            }

            // serviceDescription, ctripShareFeeRemark and extension need no handling because
            // Strings cannot be modified.
            bean.bankInforList = BusinessListUtil.cloneList(this.bankInforList);
        }
        catch (Exception e)
        {
            // Errors are printed, not rethrown; the caller gets null only if super.clone itself
            // failed.
            e.printStackTrace();
        }
        return bean;
    }
}
