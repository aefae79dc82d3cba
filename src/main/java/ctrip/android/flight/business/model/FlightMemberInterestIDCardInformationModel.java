/*
 * Carries one identity document, as an integer type and a number string, inside a traveller's
 * package record. It is mapped only through protobuf tags 1 and 2, with no positional serialize
 * annotations.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 证件信息
 */
	
public class FlightMemberInterestIDCardInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Sets the same fixed service code that the other package-record classes in this package use.
	 */
	public FlightMemberInterestIDCardInformationModel(
		) {
        super.realServiceCode = "13011301";
    }

	/**
     * 证件类型（iDCardType） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public
	int iDCardType = 0;
	
	/**
     * 证件号码（iDCardNo） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public
	String iDCardNo = "";
	

	@Override
	public FlightMemberInterestIDCardInformationModel clone(){
		
		FlightMemberInterestIDCardInformationModel cloneObj = null;
		
		try
		{
			cloneObj = (FlightMemberInterestIDCardInformationModel)super.clone();
		}
		catch (Exception e)
		{
			// If the base copy throws, the trace is printed and null is returned.
			e.printStackTrace();
		}
		
		return cloneObj;
	}
}
