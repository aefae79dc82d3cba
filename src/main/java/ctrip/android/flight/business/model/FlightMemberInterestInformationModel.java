/*
 * Describes one traveller in a package: name, phone with country code, a 64-bit flag and a
 * repeated list of FlightMemberInterestIDCardInformationModel documents. The list starts empty
 * rather than null, so an absent tag 2 leaves zero entries. The clone gives the copy a list built
 * by BusinessListUtil instead of the reference carried over by the base copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 特惠套餐的个人信息
 */
	
public class FlightMemberInterestInformationModel extends CtripBusinessBean implements Cloneable{

	public FlightMemberInterestInformationModel(
		) {
        // Fixed service code shared with the other package-record classes.
        super.realServiceCode = "13011301";
    }

	/**
     * 旅客姓名（name） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public
	String name = "";
	
	/**
     * 证件信息列表（memberIDCardInfoSaveList） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public
	ArrayList<FlightMemberInterestIDCardInformationModel> memberIDCardInfoSaveList = new ArrayList<FlightMemberInterestIDCardInformationModel>();
	
	/**
     * 电话（contactPhone） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public
	String contactPhone = "";
	
	/**
     * 电话区号（countryCode） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public
	String countryCode = "";
	
	/**
     * 标志（flag） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT64)
	public
	long flag = 0;
	

	@Override
	public FlightMemberInterestInformationModel clone(){
		
		FlightMemberInterestInformationModel cloneObj = null;
		
		try
		{
			cloneObj = (FlightMemberInterestInformationModel)super.clone();
			// Replaces the list reference taken over by the base copy with the list
			// BusinessListUtil.cloneList builds from the original's entries. This runs only after
			// the base copy succeeds.
			cloneObj.memberIDCardInfoSaveList = BusinessListUtil.cloneList(this.memberIDCardInfoSaveList);
		}
		catch (Exception e)
		{
			// If the base copy throws, null is returned. If cloneList throws, the base copy is
			// returned with the list reference it already had. Either way only the trace is
			// printed.
			e.printStackTrace();
		}
		
		return cloneObj;
	}
}
