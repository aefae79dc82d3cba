/*
 * Describes one package option: an integer type, a display name, remaining and total seat counts,
 * a 64-bit flag, and two repeated lists. One list holds FlightMemberInterestSaleInformationModel
 * price items; the other holds note models imported from a common model package. Both lists start
 * empty, so missing tags 2 and 6 give zero entries. Instances are collected in the xPackageList of
 * FlightMemberInterestPackageInformationModel.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightPackageInterestNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 特惠套餐的详细信息
 */
	
public class FlightMemberInterestPackageDetailInformationModel extends CtripBusinessBean implements Cloneable{

	public FlightMemberInterestPackageDetailInformationModel(
		) {
        // Fixed service code shared with the other package-record classes.
        super.realServiceCode = "13011301";
    }

	/**
     * 套餐类型（packageType） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public
	int packageType = 0;
	
	/**
     * 套餐附加价信息列表（packagePlusPriceInforList） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public
	ArrayList<FlightMemberInterestSaleInformationModel> packagePlusPriceInforList = new ArrayList<FlightMemberInterestSaleInformationModel>();
	
	/**
     * 套餐余座数（restCount） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public
	int restCount = 0;
	
	/**
     * 标志（flag） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT64)
	public
	long flag = 0;
	
	/**
     * 套餐总座位数（totalCount） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public
	int totalCount = 0;
	
	/**
     * 套餐文案列表（packageInterestNoteList） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
	public
	ArrayList<FlightPackageInterestNoteInformationModel> packageInterestNoteList = new ArrayList<FlightPackageInterestNoteInformationModel>();
	
	/**
     * 套餐展示名称（packageDisplayName） 	
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public
	String packageDisplayName = "";
	

	@Override
	public FlightMemberInterestPackageDetailInformationModel clone(){
		
		FlightMemberInterestPackageDetailInformationModel cloneObj = null;
		
		try
		{
			cloneObj = (FlightMemberInterestPackageDetailInformationModel)super.clone();
			// Each list is rebuilt by BusinessListUtil.cloneList rather than kept as the reference
			// from the base copy. The price list is done first, so if it throws, the note list is
			// never reached.
			cloneObj.packagePlusPriceInforList = BusinessListUtil.cloneList(this.packagePlusPriceInforList);
			cloneObj.packageInterestNoteList = BusinessListUtil.cloneList(this.packageInterestNoteList);
		}
		catch (Exception e)
		{
			// The trace is printed and cloneObj is returned as it stands. That is null if the base
			// copy failed, otherwise a copy whose list fields may not all have been replaced.
			e.printStackTrace();
		}
		
		return cloneObj;
	}
}
