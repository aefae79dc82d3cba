/*
 * Describes one insurance provider entry: an integer provider code, a premium held as a PriceType
 * and a currency string, as optional fields with tags 1 to 3. The currency is a separate field, so
 * read the amount together with it.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.InlandFlightCreatePriceDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     保险供应商信息

*/
public class InsuranceProviderInformationModel extends CtripBusinessBean implements Cloneable {

    public InsuranceProviderInformationModel() {
        super();
        // Same fixed service code as the price detail model.
        this.realServiceCode = "10401002";
    }

    //保险供应商
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int provider = 0;

    //保险费用
    @ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();
    //货币类型
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";

    public InsuranceProviderInformationModel clone() {
        InsuranceProviderInformationModel cloneObj = null;
        try {
            // Failure prints the trace and returns null.
            cloneObj = (InsuranceProviderInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
