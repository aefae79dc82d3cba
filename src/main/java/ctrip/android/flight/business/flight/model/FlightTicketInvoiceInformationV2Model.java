/*
 * Declares the same eleven fields, indices, types, format notes and defaults as
 * FlightTicketInvoiceInformationModel, and sets the same realServiceCode. It is a separate class
 * extending CtripBusinessBean directly, so an instance of one cannot be cast to the other, and
 * moving data between them means copying each field. The invoice amount is again text, and
 * invoiceDeliveryType starts at 0, outside the codes 1 to 3 listed for it. clone copies via
 * super.clone and gives null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票发票信息
 *
 */
public class FlightTicketInvoiceInformationV2Model extends CtripBusinessBean implements Cloneable {

	/**
	 * Only realServiceCode is assigned; the field initializers have already run by this point,
	 * leaving empty strings and 0.
	 */
	public FlightTicketInvoiceInformationV2Model() {
		realServiceCode = "10400802";
	}

    /**
     * invoiceTitle
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String invoiceTitle = "";
    /**
     * invoiceDetail
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String invoiceDetail = "";
    /**
     * invoiceMoney
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String invoiceMoney = "";
    /**
     * invoiceDeliveryType
     */
    @SerializeField(index = 3, format = "1：平信;2：挂号信;3：快递", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int invoiceDeliveryType = 0;
    /**
     * invoiceAddress
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String invoiceAddress = "";
    /**
     * province
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String province = "";
    /**
     * city
     */
    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String city = "";
    /**
     * distrinct
     */
    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String distrinct = "";
    /**
     * receiver
     */
    @SerializeField(index = 8, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String receiver = "";
    /**
     * postCode
     */
    @SerializeField(index = 9, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String postCode = "";
    /**
     * telephone
     */
    @SerializeField(index = 10, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String telephone = "";

    /**
     * No field is reassigned after super.clone, since all of them are Strings or ints and none can
     * be changed in place through a shared reference.
     */
    @Override
    public FlightTicketInvoiceInformationV2Model clone() {
        // This stays null if super.clone throws, and that null is what the method returns.
        FlightTicketInvoiceInformationV2Model cloneModel = null;
        try {
            cloneModel = (FlightTicketInvoiceInformationV2Model) super.clone();
        } catch (Exception e) {
            // The exception is logged and not rethrown.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
