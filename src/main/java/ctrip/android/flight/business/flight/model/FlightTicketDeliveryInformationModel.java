/*
 * Holds a set of delivery details as text fields. Each field defaults to the empty string and
 * carries a SerializeField annotation that gives it an index from 0 to 7, marks it not required
 * and sets its type to Dynamic. The constructor sets the inherited realServiceCode. clone returns
 * a copy obtained from super.clone, or null when that call throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票配送信息
 *
 */
public class FlightTicketDeliveryInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Only realServiceCode is set here. The text fields get their empty-string values from their
	 * own initializers, which run before this body, so a new instance never holds null in them.
	 */
	public FlightTicketDeliveryInformationModel() {
		// FlightTicketInvoiceInformationModel and its V2 class set this same value.
		realServiceCode = "10400802";
	}

    /**
     * deliverType
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliverType = "";
    /**
     * deliverAddress
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliverAddress = "";
    /**
     * deliverTime
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliverTime = "";
    /**
     * province
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String province = "";
    /**
     * city
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String city = "";
    /**
     * distrinct
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String distrinct = "";
    /**
     * receiver
     */
    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String receiver = "";
    /**
     * postCode
     */
    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String postCode = "";

    /**
     * Only super.clone is called and no field is reassigned afterwards. That is enough here
     * because every field is an immutable String, so sharing one between copies cannot leak
     * changes.
     */
    @Override
    public FlightTicketDeliveryInformationModel clone() {
        FlightTicketDeliveryInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTicketDeliveryInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is logged and swallowed, which leaves cloneModel null, so callers have
            // to check the result for null.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
