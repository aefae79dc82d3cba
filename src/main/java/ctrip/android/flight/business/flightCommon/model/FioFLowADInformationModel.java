/*
 * Groups an information-flow ad response: a page type code, a list of primary ads and a list of
 * appended ads, with list sizes set by the server. The format marks page type 24 as the
 * completion-page feed that can be requested page by page. clone copies both lists after the
 * shallow copy.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightADInformationsModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 信息流广告
 */
public class FioFLowADInformationModel extends CtripBusinessBean implements
		Cloneable {

	public FioFLowADInformationModel() {
		super.realServiceCode = "13006301";
	}

	/**
	 * 广告页面
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require=false, format = "24=完成页信息流(6+1)可分页请求（6.5）")
	public int pageType = 0;

	/**
	 * 首条广告
	 */
	@SerializeField(index = 1, type = SerializeType.List, require=false, serverType = "PrimaryFlowAdInformation", format = "数量由服务端控制")
	public ArrayList<PrimaryFlowAdInformationModel> primaryFlowAdList = new ArrayList<PrimaryFlowAdInformationModel>();

	/**
	 * 追加广告
	 */
	@SerializeField(index = 2, type = SerializeType.List, require=false, serverType = "AdditionalFlowAdInformation", format = "数量由服务端控制")
	public ArrayList<AdditionalFlowAdInformationModel> additionalFlowAdList = new ArrayList<AdditionalFlowAdInformationModel>();

	@Override
	public FioFLowADInformationModel clone() {
		FioFLowADInformationModel result = null;
		try {
			result = (FioFLowADInformationModel) super.clone();
			// Replaces the list references the copy received from the inherited clone with the
			// results of BusinessListUtil.cloneList, one call per list.
			result.primaryFlowAdList = BusinessListUtil.cloneList(primaryFlowAdList);
			result.additionalFlowAdList = BusinessListUtil.cloneList(additionalFlowAdList);
		} catch (Exception e) {
			// If super.clone throws, null is returned. If a cloneList call throws afterwards, the
			// partly built copy is still returned after logging.
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
