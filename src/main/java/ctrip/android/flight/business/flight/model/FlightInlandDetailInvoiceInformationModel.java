/*
 * Names the invoice option shown in an inland flight detail: a numeric invoice type and its
 * display name.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandDetailInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 1 package invoice, 2 itinerary receipt plus a difference invoice. 0 is the unset default.
	 */
	@SerializeField(format = "1=套餐发票;2=行程单+差额发票", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int invoiceType = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String invoiceName = "";
	public FlightInlandDetailInvoiceInformationModel(){super.realServiceCode = "10400202";}
	/**
	 * An int and a string need no deep copy, so super.clone suffices. A failure is logged and
	 * gives null.
	 */
	public FlightInlandDetailInvoiceInformationModel clone(){
		FlightInlandDetailInvoiceInformationModel tempModel = null;
		try{
			tempModel = (FlightInlandDetailInvoiceInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
