/*
 * Holds an int option type and a payment-limit string as two protobuf fields. Both have non-null
 * defaults, and clone returns null when super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandSubmitPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int optionType;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paymentLimitInfo;

    public FlightInlandSubmitPaymentLimitInformationModel() {
        super.realServiceCode = "10401002";
        // optionType 0 is the default, so it is also what a reader sees when no value has been
        // set.
        optionType = 0;
        paymentLimitInfo = "";
    }

    @Override
    public FlightInlandSubmitPaymentLimitInformationModel clone() {
        FlightInlandSubmitPaymentLimitInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandSubmitPaymentLimitInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
