/*
 * Describes the invoice option for a package: whether to show an invoice title, the invoice type
 * code and the name shown for that type. The field comments pair invoiceType 1 with a shown title
 * and types 2 and 3 with none, but nothing here keeps isShowInvoiceTitle and invoiceType in step,
 * since each is set on its own. Fields map to SerializeField indexes 0 to 2 and protobuf tags 1 to
 * 3.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * isShowInvoiceTitle is a boolean although its description uses 0 and 1; protobuf sends it as
 * BOOL, so false stands for 0 and true for 1.
 */
public class FlightIntlPackageInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	//0=不展示发票抬头（如：电子发票，定额发票）;1=展示发票抬头（如：普通发票）
	@SerializeField(format = "0=不展示发票抬头（如：电子发票，定额发票）;1=展示发票抬头（如：普通发票）", index = 0, length = 0, require = false, serverType = "",type = SerializeType.Boolean)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.BOOL)
	public boolean isShowInvoiceTitle = false;
	//1=普通发票（支持填写发票抬头，需要配送）;2=定额发票（不支持发票抬头，需要配送）;3=电子发票（不支持发票抬头，不需要配送）
	@SerializeField(format = "1=普通发票（支持填写发票抬头，需要配送）;2=定额发票（不支持发票抬头，需要配送）;3=电子发票（不支持发票抬头，不需要配送）", index = 1, length = 0, require = false, serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type=Datatype.INT32)
	public int invoiceType = 0;
	//1=下发（如：发票）;2=下发（如：发票）;3=下发（如：电子发票）
	@SerializeField(format = "1=下发（如：发票）;2=下发（如：发票）;3=下发（如：电子发票）", index = 2, length = 0, require = false, serverType = "",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type=Datatype.STRING)
	public String invoiceName = "";
	
	public FlightIntlPackageInvoiceInformationModel(){
		// Uses the same service code as the package discount model.
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlPackageInvoiceInformationModel clone() {  
		FlightIntlPackageInvoiceInformationModel mode=null;
		try{
			mode=(FlightIntlPackageInvoiceInformationModel)super.clone();
		}catch(Exception e){
			// Any exception is printed and null is returned instead of a copy.
			e.printStackTrace();
		}		
		return mode;
	}
	
}
