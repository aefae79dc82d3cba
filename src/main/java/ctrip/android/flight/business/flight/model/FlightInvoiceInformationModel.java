/*
 * Holds one selectable invoice option: a required integer index, then a title and body text,
 * serialized in that order. clone returns a field copy, which is complete here because the fields
 * are an int and two immutable strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInvoiceInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 可选发票索引
	 */
	@SerializeField(format="",index=0,length=0,serverType="",type = SerializeType.Int4, require=true)
	public int invoiceIndex = 0;

	
	/**
	 * 发票内容文本标题
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	public String title = "";

	/**
	 *发票内容文本内容
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	public String body = "";
	
	public FlightInvoiceInformationModel()
	{
		realServiceCode = "10200301";
	}
	
	public FlightInvoiceInformationModel clone(){
		FlightInvoiceInformationModel cloneModel = null;
		try {
			cloneModel = (FlightInvoiceInformationModel)super.clone();
		} catch (Exception e) {
			// On failure the exception is logged and the caller gets null instead of a copy.
			cloneModel = null;
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}
