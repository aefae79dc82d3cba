/*
 * Holds one invoice entry as an index, a title and a body; unlike the other models beside it, it
 * has only SerializeField annotations and no protobuf tags.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The only field marked required; it stays 0 unless it is set.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int invoiceIndex = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String body = "";

    @Override
    public FlightInvoiceInformationModel clone() {
        FlightInvoiceInformationModel flightInvoiceInformationModel = null;
        try {
            flightInvoiceInformationModel = (FlightInvoiceInformationModel) super.clone();
            return flightInvoiceInformationModel;
        } catch (Exception e) {
            e.printStackTrace();
            return flightInvoiceInformationModel;
        }
    }

    /**
     * Its service code differs from that of every other model in this set.
     */
    public FlightInvoiceInformationModel() {
        this.realServiceCode = "10200301";
    }
}
