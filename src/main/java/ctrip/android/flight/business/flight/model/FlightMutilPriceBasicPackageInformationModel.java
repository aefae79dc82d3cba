/*
 * Describes one extra product that can be bundled with a fare: a type code whose format lists 20
 * as parking, a name, a remark and a description page address, serialized in that order. clone
 * returns a field copy, which suffices because the fields are an int and immutable strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightMutilPackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightMutilPriceBasicPackageInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 产品类型
	 */
	@SerializeField(format = "20=Parking=停车场产品（6.11）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageType = 0;
	
	/**
	 * 产品名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageName = "";
	
	/**
	 * 产品说明
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageRemark = "";
	
	/**
	 * 产品介绍链接地址
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageDescriptionURL = "";
	
	public FlightMutilPriceBasicPackageInformationModel()
	{
		// Set on construction; it matches the code that the tag detail and multi-package models
		// set.
		realServiceCode = "10400202";
	}
	
	public FlightMutilPriceBasicPackageInformationModel clone(){
		FlightMutilPriceBasicPackageInformationModel cloneModel = null;
		try {
			cloneModel = (FlightMutilPriceBasicPackageInformationModel)super.clone();
		} catch (Exception e) {
			// On failure the error is logged and null is returned, so callers must check before
			// use.
			cloneModel = null;
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}
