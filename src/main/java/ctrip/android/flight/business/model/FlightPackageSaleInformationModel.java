/*
 * Describes the sale rules for a package: whether an invoice is offered, and a list of count
 * limits per passenger type. It is serialized by index only and has no protobuf tags. clone makes
 * a shallow copy and then replaces the list with what BusinessListUtil.cloneList returns for it.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPackageSaleInformationModel extends CtripBusinessBean implements Cloneable{
	{
    	super.realServiceCode = "10400202";
    }
    @SerializeField(index = 0, require = false, type = SerializeType.Boolean, serverType = "", length = 0, format = "")
	public boolean isHaveInvoice = false;
    @SerializeField(index = 1, require = false, type = SerializeType.List, serverType = "FlightPassengerSaleInformation", length = 0, format = "")
	public ArrayList<FlightPassengerSaleInformationModel> passengerPolicyList = new ArrayList<FlightPassengerSaleInformationModel>();
	
	
	/**
	 * On failure the stack trace is printed, and the method returns null or a copy that still
	 * shares the list.
	 */
	@Override
	public FlightPackageSaleInformationModel clone(){
		FlightPackageSaleInformationModel model=null;
		try{
			model=(FlightPackageSaleInformationModel)super.clone();
			model.passengerPolicyList=(ArrayList<FlightPassengerSaleInformationModel>)BusinessListUtil.cloneList(this.passengerPolicyList);
		}catch(Exception exp){
			exp.printStackTrace();
		}
		
		return model;
	}
}
