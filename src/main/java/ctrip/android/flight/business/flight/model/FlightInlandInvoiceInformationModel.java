/*
 * Holds one invoice choice for order creation: a required invoice type enum, a required title and
 * an optional body. Its realServiceCode 10401002 differs from the other models beside it. clone is
 * a plain super.clone() because the fields are an enum and two Strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Starts as FlightCreatOrderInvoiceTypeEnum.NULL, not Java null, although the field is marked
     * required.
     */
    @SerializeField(format = "1=Package=套餐发票;2=Balance=行程单+差额发票;3=Xproduct=X产品发票（6.6）", index = 0, length = 0, require = true, serverType = "FlightCreatOrderInvoiceType", type = SerializeType.Enum)
    public FlightCreatOrderInvoiceTypeEnum invoiceType = FlightCreatOrderInvoiceTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String title = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String body = "";

    public FlightInlandInvoiceInformationModel() {
        realServiceCode = "10401002";
    }

    @Override
    public FlightInlandInvoiceInformationModel clone() {
        FlightInlandInvoiceInformationModel bean = null;

        try {
            bean = (FlightInlandInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
