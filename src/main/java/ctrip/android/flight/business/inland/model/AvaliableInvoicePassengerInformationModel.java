/*
 * Pairs a passenger name with that passenger's sequence numbers, both marked require = true. clone
 * is the plain superclass copy, since both fields are strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AvaliableInvoicePassengerInformationModel extends CtripBusinessBean implements Cloneable {
	public AvaliableInvoicePassengerInformationModel() {
		super.realServiceCode = "10200301";
	}

	@SerializeField(format="",type=SerializeType.Dynamic,require = true,index = 0,length = 0,serverType = "")
	public String passengerName = "";

	/**
	 * The sequences are one comma-separated string, for example "1,2" for two entries; splitting
	 * on the comma gives the individual numbers.
	 */
	@SerializeField(format="例如：”1,2”",type=SerializeType.Dynamic,require = true,index = 1,length = 0,serverType = "")
	public String sequences = "";

	@Override
	public AvaliableInvoicePassengerInformationModel clone(){
		AvaliableInvoicePassengerInformationModel cloneObj = null;
		try {
			cloneObj = (AvaliableInvoicePassengerInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
