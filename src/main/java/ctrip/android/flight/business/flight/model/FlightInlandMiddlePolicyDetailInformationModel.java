/*
 * Top-level bean for a route's product offer. It bundles a product ID, a nested basic-policy model
 * and five lists: promotions, per-segment packages, cabin-class notes, pop-up display rules and
 * tag areas. packageList and popFormatNoteList are marked require = true, and the other fields are
 * optional. clone rebuilds every nested reference after the inherited copy: the basic-policy model
 * through its own clone when it is non-null, and each of the five lists through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePromotionDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleClassInlandNoteInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleBasicPolicyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 航线产品套餐信息
 */
public class FlightInlandMiddlePolicyDetailInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * An optional Dynamic string at index 0 that defaults to empty. Because it is an immutable
	 * String, clone takes it from the inherited copy with no separate step.
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String productID = "";

	/**
	 * 
	 * 基本政策信息
	 */
	@SerializeField(index = 1, format = "", length = 0, serverType = "FlightInlandMiddleBasicPolicyInformation", type = SerializeType.NullableClass, require = false)
	public FlightInlandMiddleBasicPolicyInformationModel basicPolicyInfoModel = new FlightInlandMiddleBasicPolicyInformationModel();
	/**
	 * 推广活动列表
	 */
	@SerializeField(index = 2, format = "", length = 0, serverType = "FlightInlandMiddlePromotionDetailInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightInlandMiddlePromotionDetailInformationModel> promotionList = new ArrayList<>();

	/**
	 * 
	 * 套餐数据总集合
	 */
	@SerializeField(index = 3, format = "", length = 0, serverType = "FlightInlandMiddlePackageInformation", type = SerializeType.List, require = true)
	public ArrayList<FlightInlandMiddlePackageInformationModel> packageList = new ArrayList<>();
	/**
	 * 舱位备注列表
	 */
	@SerializeField(index = 4, format = "", length = 0, serverType = "FlightInlandMiddleClassInlandNoteInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightInlandMiddleClassInlandNoteInformationModel> flightClassNoteList = new ArrayList<>();

	/**
	 * 
	 * 显示规则列表
	 */
	@SerializeField(index = 5, format = "", length = 0, serverType = "FlightInlandMiddlePopFormatNoteInformation", type = SerializeType.List, require = true)
	public ArrayList<FlightInlandMiddlePopFormatNoteInformationModel> popFormatNoteList = new ArrayList<>();

	/**
	 * 
	 * 标签相关区域
	 */
	@SerializeField(index = 6, format = "", length = 0, serverType = "FlightInlandMiddleTagAreasetInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightInlandMiddleTagAreasetInformationModel> areaSettingList = new ArrayList<>();

	/**
	 * Uses the same realServiceCode literal as every other model in this document.
	 */
	public FlightInlandMiddlePolicyDetailInformationModel() {
		super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddlePolicyDetailInformationModel clone() {
		FlightInlandMiddlePolicyDetailInformationModel infoClone = null;
		try {
			infoClone = (FlightInlandMiddlePolicyDetailInformationModel) super.clone();
			// A null basicPolicyInfoModel, which NullableClass allows, is skipped, and the copy
			// keeps what the inherited clone set.
			if(this.basicPolicyInfoModel != null){
				infoClone.basicPolicyInfoModel = this.basicPolicyInfoModel.clone();
			}
			// The five lists are reassigned in declaration order. If one cloneList call throws,
			// the lists after it keep the references from the inherited copy, and the partly built
			// clone is still returned.
			infoClone.promotionList = BusinessListUtil.cloneList(this.promotionList);
			infoClone.packageList = BusinessListUtil.cloneList(this.packageList);
			infoClone.flightClassNoteList = BusinessListUtil.cloneList(this.flightClassNoteList);
			infoClone.popFormatNoteList = BusinessListUtil.cloneList(this.popFormatNoteList);
			infoClone.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);

		} catch (Exception e) {
			// The error is only logged; null is returned only when the inherited clone itself
			// fails.
			BusinessLogUtil.d("Exception", e);
		}
		return infoClone;
	}
}
