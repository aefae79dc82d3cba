/*
 * Request with two optional string identifiers, a policy ID (index 0, tag 1) and a product ID
 * (index 1, tag 2). Both default to empty strings, and clone copies them field for field.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class IntlBookingWaitPageInforSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String policyID = "";

    @SerializeField(index = 1 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String productID = "";

    /**
     * The service code here matches IntlBookingWaitPageInforSearchResponse and the models nested
     * in it.
     */
    public IntlBookingWaitPageInforSearchRequest() {
        super();
        this.realServiceCode = "13024501";
    }

    /**
     * Both fields are immutable Strings, so super.clone alone gives an independent copy. On an
     * exception the trace is printed and null is returned.
     */
    @Override
    public IntlBookingWaitPageInforSearchRequest clone() {
        IntlBookingWaitPageInforSearchRequest copy = null;
        try {
            copy = (IntlBookingWaitPageInforSearchRequest) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
