/*
 * Groups everything one fare policy offers for a flight group: a policy ID, cabin grade entries,
 * promotions, tags, the ticket quantity, a currency code, prices and area settings. Five of its
 * eight fields are lists, each typed on the wire by the serverType string of its SerializeField.
 * clone() makes a shallow copy and then replaces all five lists, leaving policyID, quantity and
 * currency as copied values, which is enough for two Strings and an int.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightTagInformationModel;

import ctrip.android.flight.business.global.model.FlightPromotionTinyInformationModel;

import ctrip.android.flight.business.global.model.FlightPriceListInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * areaSettingList holds FlightIntlGroupListTagAreasetInformationModel entries that place content
 * in list display areas; it is the last field, at index 7.
 */
public class FlightIntlGroupPolicyListInformationModel extends CtripBusinessBean implements Cloneable {
	//政策ID
	@SerializeField(index = 0,type = SerializeType.Dynamic)
	public String policyID = "";
	//舱位等级列表
	@SerializeField(index = 1,serverType = "FlightGroupGradeListInformation",type = SerializeType.List)
	public ArrayList<FlightGroupGradeListInformationModel> gradesList = new ArrayList<FlightGroupGradeListInformationModel>();
	//优惠信息列表
	@SerializeField(index = 2,serverType = "FlightPromotionTinyInformation",type = SerializeType.List)
	public ArrayList<FlightPromotionTinyInformationModel> promotionList = new ArrayList<FlightPromotionTinyInformationModel>();
	//标签列表
	@SerializeField(index = 3,serverType = "FlightTagInformation",type = SerializeType.List)
	public ArrayList<FlightTagInformationModel> tagList = new ArrayList<FlightTagInformationModel>();
	//政策内机票数量
	@SerializeField(index = 4,type = SerializeType.Int4)
	public int quantity = 0;
	//货币
	@SerializeField(index = 5,type = SerializeType.Code4)
	public String currency = "";
	//价格列表
	@SerializeField(index = 6,serverType = "FlightPriceListInformation",type = SerializeType.List)
	public ArrayList<FlightPriceListInformationModel> priceList = new ArrayList<FlightPriceListInformationModel>();
	//区域设置列表
	@SerializeField(index = 7,serverType = "FlightIntlGroupListTagAreasetInformation",type = SerializeType.List)
	public java.util.ArrayList<FlightIntlGroupListTagAreasetInformationModel> areaSettingList = new java.util.ArrayList<FlightIntlGroupListTagAreasetInformationModel>();
	/**
	 * Sets the same fixed realServiceCode as the area setting model held in areaSettingList.
	 */
	public FlightIntlGroupPolicyListInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupPolicyListInformationModel clone() {
		FlightIntlGroupPolicyListInformationModel ret = null;
		try {
			ret = (FlightIntlGroupPolicyListInformationModel)super.clone();
			// super.clone() copied only references, so without these five lines the copy and the
			// original would share every list object.
			ret.gradesList = BusinessListUtil.cloneList(gradesList);
			ret.promotionList = BusinessListUtil.cloneList(promotionList);
			ret.tagList = BusinessListUtil.cloneList(tagList);
			ret.priceList = BusinessListUtil.cloneList(priceList);
			// Lists are replaced in field order, so a failure partway leaves the later lists still
			// shared with the original.
			ret.areaSettingList = BusinessListUtil.cloneList(areaSettingList);
		}catch(Exception exc) {
			// If a cloneList call throws, the already replaced lists stay replaced and that
			// partial copy is returned after logging.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
