/*
 * Holds one insurance provider entry: an integer provider code, a PriceType amount and a currency
 * string. Each field carries both a SerializeField index and a ProtoBufferField tag, so it can be
 * mapped in either wire format. The constructor sets the inherited service code, and clone returns
 * a typed copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 保险供应商信息
 */
public class InsuranceProviderInformationModel extends CtripBusinessBean implements Cloneable {

	// 供应商ID
	@SerializeField(format = "1=携程保代 2=众诚泰", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label=Label.OPTIONAL)
    public int provider = 0;

	// 金额
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(tag = 2, type = Datatype.Price,label=Label.OPTIONAL)
    public PriceType amount = new PriceType();

	// 货币
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING,label=Label.OPTIONAL)
    public String currency = "";

    public InsuranceProviderInformationModel() {
        // Set in the constructor, so every instance carries this service code, including empty
        // ones built before deserialization.
        this.realServiceCode = "10401002";
    }

    @Override
    public InsuranceProviderInformationModel clone() {
        // Stays null if super.clone throws; the stack trace is printed and callers get null
        // instead of a copy.
        InsuranceProviderInformationModel object = null;
        try {
        	object=(InsuranceProviderInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
   
}
