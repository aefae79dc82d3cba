/*
 * Groups the price options for one flight leg (1 outbound, 2 return): a nullable basic package
 * description, a list of price entries and a list of price notes, serialized in that order. clone
 * copies the basic model through its own clone and both lists through BusinessListUtil.cloneList.
 * The copy's list fields then hold what cloneList returns rather than the source's list
 * references.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightMutilPriceBasicPackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightMutilPackageInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 航班程序号
	 */
	@SerializeField(format="1=第一程（去程）;2=第二程（返程）",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
	public int segmentNo = 0;
	
	/**
	 * 多种价格产品组合的基础信息
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="FlightMutilPriceBasicPackageInformation",type=SerializeType.NullableClass)
	public FlightMutilPriceBasicPackageInformationModel basicInforModel = new FlightMutilPriceBasicPackageInformationModel();
	
	/**
	 * 多种价格信息列表
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="FlightInlandMutilPriceInformation",type=SerializeType.List)
	public ArrayList<FlightInlandMutilPriceInformationModel> priceInforList = new ArrayList<FlightInlandMutilPriceInformationModel>();
	
	/**
	 * 多种价格说明信息列表
	 */
	@SerializeField(format="",index=3,length=0,require=false,serverType="FlightInlandMutilPackagePriceNoteInformation",type=SerializeType.List)
	public ArrayList<FlightInlandMutilPackagePriceNoteInformationModel> packagePriceNoteList = new ArrayList<FlightInlandMutilPackagePriceNoteInformationModel>();
	
	public FlightMutilPackageInformationModel()
	{
		realServiceCode = "10400202";
	}
	
	public FlightMutilPackageInformationModel clone(){
		FlightMutilPackageInformationModel cloneModel = null;
		try {
			// super.clone copies the segment number and shares the three object references until
			// they are replaced just after this.
			cloneModel = (FlightMutilPackageInformationModel)super.clone();
			
			// A null basic model, which NullableClass permits, is left null in the copy.
			if(this.basicInforModel != null)
				cloneModel.basicInforModel = this.basicInforModel.clone();
			cloneModel.priceInforList = BusinessListUtil.cloneList(this.priceInforList);
			cloneModel.packagePriceNoteList = BusinessListUtil.cloneList(this.packagePriceNoteList);
		} catch (Exception e) {
			// Any failure is logged and swallowed rather than thrown; a failed super.clone leaves
			// the result null.
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}
