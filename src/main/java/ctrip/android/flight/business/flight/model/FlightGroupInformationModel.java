/*
 * Holds one combined flight option as a bean that the framework serializes in @SerializeField
 * index order from 0 to 2. It has a list of group item entries, a list of usable policy items and
 * a recommendation note string. clone() copies the bean and then gives the copy list values from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 组合航班信息
 */
public class FlightGroupInformationModel extends CtripBusinessBean implements
		Cloneable {
	/* 组合航班列表 */
	// 类型:列表，实体类型:FlightListGroupItemInformationModel
	@SerializeField(format = "", index = 0, serverType = "FlightListGroupItemInformation", length = 0, require = false, type = SerializeType.List)
	public ArrayList<FlightListGroupItemInformationModel> flightList = new ArrayList<FlightListGroupItemInformationModel>();
	/* 可行政策组合 */
	// 类型:列表，实体类型:FlightPolicyItemModel
	@SerializeField(format = "", index = 1, serverType = "FlightPolicyItem", length = 0, require = false, type = SerializeType.List)
	public ArrayList<FlightPolicyItemModel> flightPolicyList = new ArrayList<FlightPolicyItemModel>();
	/* 推荐说明 */
	// note:"是"为推荐组合
	// 类型:动态解析
	@SerializeField(format = "", index = 2, serverType = "", length = 0, require = false, type = SerializeType.Dynamic)
	public String recommendNote = "";

	/**
	 * 组合航班信息
	 */
	public FlightGroupInformationModel() {
		// Sets the inherited realServiceCode to a fixed value. FlightInlandBasicFilterSettingModel
		// sets the same value.
		super.realServiceCode = "10002301";
	}

	@Override
	public FlightGroupInformationModel clone() {
		FlightGroupInformationModel __result = null;
		try {
			__result = (FlightGroupInformationModel) super.clone();
			// Both lists are reassigned after super.clone(), so the copy holds whatever cloneList
			// returns. recommendNote is an immutable String and needs no such step.
			__result.flightList = BusinessListUtil.cloneList(flightList);
			__result.flightPolicyList = BusinessListUtil
					.cloneList(flightPolicyList);
		} catch (Exception e) {
			// The method still returns __result. That is null if super.clone() failed, or the copy
			// as built so far if a cloneList call failed.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
