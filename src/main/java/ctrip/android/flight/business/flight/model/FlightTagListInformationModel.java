/*
 * Groups the tags of one type: a switch value, a tag type code from the 1–10 set, and a list of
 * tag detail entries. The import makes those entries the inland package's
 * FlightTagDetailInformationModel rather than this package's class of the same name.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 标签
 *
 */
public class FlightTagListInformationModel extends CtripBusinessBean implements
		Cloneable {
	
	/**
	 * 标签的开关
	 */
	@SerializeField(index = 0 , type = SerializeType.Int4)
	public int tagSwitch = 0;
		
	//unit : 标签类型
	@SerializeField(format="1=送礼品卡标签设置;2=返现标签设置;3=礼盒标签设置;4=候补申请标签设置;5=惠选机票标签设置;6=手机专享标签1设置（Background+Text）;7=手机专享标签2设置（Image）;8=商务优选标签设置;9=限时类标签设置;10=人气标签设置",index = 1 , type = SerializeType.Int4)
	public int tagType = 0;
		
	//unit : 具体的标签列表
	@SerializeField(index = 2 , type = SerializeType.List, serverType = "FlightTagDetailInformation")
	public ArrayList<FlightTagDetailInformationModel> tagList = new ArrayList<FlightTagDetailInformationModel>();
		
	/**
	 * tagList starts as an empty list, so callers can append without a null check.
	 */
	public FlightTagListInformationModel () {
		super();
	    super.realServiceCode = "10401002";
		
	}
	
	public FlightTagListInformationModel clone() {
		FlightTagListInformationModel cloneModel = null;
		try {
			// After the superclass copy, tagList is replaced with BusinessListUtil.cloneList's
			// result, so the copy does not keep the list reference taken by super.clone.
			cloneModel = (FlightTagListInformationModel) super.clone();
			
			cloneModel.tagList = BusinessListUtil.cloneList(this.tagList);
		} catch( Exception ex ) {
			// If cloneList throws, the logged exception still leaves the copy from super.clone to
			// be returned. Null comes back only when super.clone fails.
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneModel;
	}

}
