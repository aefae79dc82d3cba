/*
 * Holds invoice details in eleven annotated fields indexed 0 to 10, none of them required. They
 * hold a title, detail and amount as text, a delivery-type integer whose format note lists codes 1
 * to 3, and address and contact text. The amount is a Dynamic string rather than a PriceType, so
 * any arithmetic on it needs parsing first. Defaults are empty strings and 0, so a fresh instance
 * carries no delivery code from that list until one is assigned. The constructor sets
 * realServiceCode, and clone copies via super.clone, returning null on failure.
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
public class FlightTicketInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Sets only the inherited realServiceCode. Every field gets its value from its own
	 * initializer, which runs before this body.
	 */
	public FlightTicketInvoiceInformationModel() {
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
     * Every field is a String or an int, so the copy returned by super.clone holds no mutable
     * object that is also reachable from this one.
     */
    @Override
    public FlightTicketInvoiceInformationModel clone() {
        FlightTicketInvoiceInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTicketInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            // Logs and swallows the exception. cloneModel is then still null and is returned as
            // such.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
