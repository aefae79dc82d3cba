/*
 * Holds a sale-information record: an invoice flag and a repeated list of per-passenger sale
 * models, each field annotated with its ProtoBufferField tag, label and datatype. clone() copies
 * the record and swaps in the list that BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPassengerSaleInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageSaleInformationModel extends CtripBusinessBean
	implements Cloneable {

    /**
     * Sets the same service code string that the Sortord, Switch and PassengerSale models in this
     * package set.
     */
    public FlightInlandPackageSaleInformationModel() {
        super.realServiceCode = "10400202";
    }

    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isHaveInvoice = false;
    @ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandPassengerSaleInformationModel> passengerPolicyList = new ArrayList<FlightInlandPassengerSaleInformationModel>();

    @Override
    public FlightInlandPackageSaleInformationModel clone() {
        FlightInlandPackageSaleInformationModel mClone = null;
        // A throw from super.clone() leaves mClone null, so the caller gets null after the stack
        // trace is printed.
        try {
            mClone = (FlightInlandPackageSaleInformationModel) super.clone();
            mClone.passengerPolicyList = BusinessListUtil.cloneList(this.passengerPolicyList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}
