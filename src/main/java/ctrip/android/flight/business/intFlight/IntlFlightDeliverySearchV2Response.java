/*
 * Holds the decoded reply of the delivery-search V2 service: delivery options, payment
 * information, promotions, invoice types and two free-text fields. Each field is read at the
 * position its SerializeField index gives. The constructor sets the same service code as the
 * request bean, which pairs the two. clone builds a copy and then reassigns its three lists and
 * its payment model with cloned values, so the copy does not keep the references that super.clone
 * copied.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Request;

import ctrip.android.flight.business.global.model.FlightIntlDeliveryInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlPaymentInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlPromotionDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailInvoiceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @类说明: 获取配送方式详情V2接口
 *
 */
public class IntlFlightDeliverySearchV2Response extends CtripBusinessBean implements Cloneable
{
    /**
     * Its documented value 1 means coupons are supported. The field is optional and defaults to 0.
     */
    @SerializeField(index = 0, require = false, serverType = "", type = SerializeType.Int4, format="1=支持优惠券")
    public int flag = 0;

    @SerializeField(index = 1, require = true, serverType = "FlightIntlDeliveryInformation", type = SerializeType.List)
    public ArrayList<FlightIntlDeliveryInformationModel> deliveryList = new ArrayList<FlightIntlDeliveryInformationModel>();

    /**
     * The type is NullableClass, so this reference may be null. clone checks it for null before
     * copying it.
     */
    @SerializeField(index = 2, require = true, serverType = "FlightIntlPaymentInformation", type = SerializeType.NullableClass)
    public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

    @SerializeField(index = 3, require = false, serverType = "FlightIntlPromotionDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPromotionDetailInformationModel> promotionList = new ArrayList<FlightIntlPromotionDetailInformationModel>();

    @SerializeField(index = 4, require = false, serverType = "FlightIntlDetailInvoiceInformation", type = SerializeType.List)
    public ArrayList<FlightIntlDetailInvoiceInformationModel> invoiceTypeInfoList = new ArrayList<FlightIntlDetailInvoiceInformationModel>();

    @SerializeField(index = 5, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";

    @SerializeField(index = 6, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    
    public IntlFlightDeliverySearchV2Response()
    {
        super.realServiceCode = "11000302";
    }

    @Override
    public IntlFlightDeliverySearchV2Response clone()
    {
        IntlFlightDeliverySearchV2Response responseModel = null;
        try
        {
            // super.clone copies every field reference shallowly. The steps below replace the
            // lists and the payment model with cloned values.
            responseModel = (IntlFlightDeliverySearchV2Response) super.clone();

            responseModel.deliveryList = BusinessListUtil.cloneList(this.deliveryList);

            // If the payment model is null, the copy keeps the null reference it got from
            // super.clone.
            if (this.paymentInfoModel != null)
            {
                responseModel.paymentInfoModel = this.paymentInfoModel.clone();
            }

            // Like deliveryList, the two optional lists go through BusinessListUtil.cloneList with
            // no null check here.
            responseModel.promotionList = BusinessListUtil.cloneList(this.promotionList);

            responseModel.invoiceTypeInfoList = BusinessListUtil.cloneList(this.invoiceTypeInfoList);
        }
        catch (Exception ex)
        {
            // The exception is logged and responseModel is returned as it is. It is null if
            // super.clone failed, or a partly cloned copy if a later step threw.
            BusinessLogUtil.d("Exception", ex);
        }
        return responseModel;
    }
    
}
