/*
 * Holds one tag's display data for the annotation-driven serializer, in SerializeField index order
 * 0 to 3. The order is a style code (1 image, 2 text only, 3 background plus text, 4 border color
 * plus text, 5 DIY), a display area (0 outside known areas, 1 to 4 numbered areas), then two
 * nullable nested models for size and content. Construction stamps realServiceCode. clone makes a
 * copy whose nested models come from their own clone methods, so the copy does not share them by
 * reference.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightTagImageSizeInformationModel;

import ctrip.android.flight.business.inland.model.FlightTagContentInformationModel;

import ctrip.android.flight.business.inland.model.FlightMutilPriceBasicPackageInformationModel;

import ctrip.android.flight.business.inland.model.FlightMutilPackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签源数据详细信息 实体类
 */
public class FlightInlandTagDetailInformationModel extends CtripBusinessBean implements Cloneable{

	
	/**
	 * 标签样式，1=图片类型；2=纯文案；3=Background+Text；4=BorderColor+Text；5=DIY(限时抢购)
	 */
	@SerializeField(format="1=Image（图片类型）;2=Text（纯文案）;3=Background+Text;4=BorderColor+Text;5=DIY(限时抢购)",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
	public int subTagType = 0;
	
	/**
	 * 区域类型，0：不在已知区域内展示;1：区域一;2：区域二;3：区域三;4：区域四
	 */
	@SerializeField(format="0=不在已知区域内展示;1=区域一;2=区域二;3=区域三;4=区域四",index=1,length=0,require=false,serverType="",type=SerializeType.Int4)
	public int displayArea = 0;
	
	/**
	 * 标签大小信息
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="FlightTagImageSizeInformation",type=SerializeType.NullableClass)
	public FlightTagImageSizeInformationModel sizeInfoModel = new FlightTagImageSizeInformationModel();
	
	
	/**
	 * 标签内容信息
	 */
	@SerializeField(format="",index=3,length=0,require=false,serverType="FlightTagContentInformation",type=SerializeType.NullableClass)
	public FlightTagContentInformationModel contentInforModel = new FlightTagContentInformationModel();
	
	public FlightInlandTagDetailInformationModel()
	{
		// Stamped on every instance; FlightMutilPackageInformationModel and
		// FlightMutilPriceBasicPackageInformationModel set the same value.
		realServiceCode = "10400202";
	}
	
	public FlightInlandTagDetailInformationModel clone(){
		FlightInlandTagDetailInformationModel cloneModel = null;
		try {
			// Object.clone copies each field by reference, so both nested models stay shared with
			// the source until they are replaced just after this.
			cloneModel = (FlightInlandTagDetailInformationModel)super.clone();
			
			// A nested model may be null because NullableClass permits it; a null stays null in
			// the copy, as super.clone already set.
			if(this.sizeInfoModel != null)
				cloneModel.sizeInfoModel = this.sizeInfoModel.clone();
			if(this.contentInforModel != null)
				cloneModel.contentInforModel = this.contentInforModel.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}
