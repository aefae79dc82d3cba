/*
 * Top level of the package data: an interest type and text, a repeated list of
 * FlightMemberInterestPackageDetailInformationModel options, and a repeated list of traveller
 * records. The traveller type is imported from a common model package. That explicit import hides
 * the same-named class in this package, so editing the imports changes which type the list holds.
 * The clone rebuilds both lists with BusinessListUtil.cloneList, packages first, then travellers.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightMemberInterestInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 特惠套餐信息
 */
	
public class FlightMemberInterestPackageInformationModel extends CtripBusinessBean implements Cloneable{

	public FlightMemberInterestPackageInformationModel(
		) {
        // Fixed service code shared with the other package-record classes.
        super.realServiceCode = "13011301";
    }

	/**
     * 特惠类型（interestsType） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public
	int interestsType = 0;
	
	/**
     * 特惠文案（interestString） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public
	String interestString = "";
	
	/**
     * 套餐信息列表（xPackageList） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public
	ArrayList<FlightMemberInterestPackageDetailInformationModel> xPackageList = new ArrayList<FlightMemberInterestPackageDetailInformationModel>();
	
	/**
     * 套餐成员信息列表（memberInfosList） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public
	ArrayList<FlightMemberInterestInformationModel> memberInfosList = new ArrayList<FlightMemberInterestInformationModel>();
	

	@Override
	public FlightMemberInterestPackageInformationModel clone(){
		
		FlightMemberInterestPackageInformationModel cloneObj = null;
		
		try
		{
			cloneObj = (FlightMemberInterestPackageInformationModel)super.clone();
			// Only the two lists are replaced; the int and string fields need nothing after the
			// base copy.
			cloneObj.xPackageList = BusinessListUtil.cloneList(this.xPackageList);
			cloneObj.memberInfosList = BusinessListUtil.cloneList(this.memberInfosList);
		}
		catch (Exception e)
		{
			// If the base copy throws, null is returned, so callers must check the result.
			e.printStackTrace();
		}
		
		return cloneObj;
	}
}
