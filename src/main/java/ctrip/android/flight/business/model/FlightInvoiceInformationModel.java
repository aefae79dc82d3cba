/*
 * Carries one invoice entry, an index with a title and body, for index-based serialization only,
 * since no field has a protobuf tag and every serverType is empty.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The only required field; it defaults to 0 while title and body default to empty strings
     * rather than null.
     */
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "", format = "")
    public int invoiceIndex = 0;
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "", format = "")
    public String title = "";
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "", format = "")
    public String body = "";


    public FlightInvoiceInformationModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * Returns null if the superclass clone throws, after printing the trace.
     */
    @Override
    public FlightInvoiceInformationModel clone() {
        Object cloneObj = null;
        try {
            cloneObj = super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (FlightInvoiceInformationModel) cloneObj;
    }
}
