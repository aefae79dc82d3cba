/*
 * Carries one invoice option, a type code and its name, both marked require = true, under service
 * code 10200301, which AvaliableInvoicePassengerInformationModel also uses. clone returns the
 * superclass copy, which is enough because the fields are an int and a String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AvaliableInvoiceInformationModel extends CtripBusinessBean implements
		Cloneable {
	public AvaliableInvoiceInformationModel() {
		super.realServiceCode = "10200301";
	}

	/**
	 * Only 1 and 2 are listed: 1 is a package invoice, and 2 is an itinerary receipt plus an
	 * invoice for the difference.
	 */
	@SerializeField(format="1=套餐发票;2=行程单+差额发票",type=SerializeType.Int4,require = true,index = 0,length = 0,serverType = "")
	public int invoiceType = 0;

	@SerializeField(format="",type=SerializeType.Dynamic,require = true,index = 1,length = 0,serverType = "")
	public String invoiceName = "";

	@Override
	public AvaliableInvoiceInformationModel clone(){
		AvaliableInvoiceInformationModel cloneObj = null;
		try {
			cloneObj = (AvaliableInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
