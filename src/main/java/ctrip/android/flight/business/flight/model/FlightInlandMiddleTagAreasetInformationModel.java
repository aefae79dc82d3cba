/*
 * Groups tag entries under one display area: areaType picks the area by code, and the list holds
 * the tag detail models for it. Clone copies the area code and then replaces the list reference
 * with the result of BusinessListUtil.cloneList. The list starts empty, not null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 标签集合信息
 */
public class FlightInlandMiddleTagAreasetInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 0 means not shown in a known area and is the default; 1 to 9 name the areas, with 5 to 9
	 * tied to particular page versions in the format text.
	 */
	@SerializeField(format = "0 = 不在已知区域内展示;1 = 区域一;2 = 区域二;3 = 区域三;4 = 区域四;5 = 区域五（票量）;6 = 区域六（中间页改版的新版标签区域）;7 = 区域七（中间页改版的新版本的返现区域）;8 = 最卖点（6.14 C版中间页）;9 = 标签区域（6.14 C版中间页，礼盒，返现，特惠，立减等标签区域）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int areaType = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandMiddleTagAreaDetailInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> tagAreaDetailInforList = new ArrayList<FlightInlandMiddleTagAreaDetailInformationModel>();

	public FlightInlandMiddleTagAreasetInformationModel() {
		realServiceCode = "10003201";
	}

	@SuppressWarnings("unchecked")
	@Override
	public FlightInlandMiddleTagAreasetInformationModel clone() {
		FlightInlandMiddleTagAreasetInformationModel o = null;
		try {
			o = (FlightInlandMiddleTagAreasetInformationModel) super.clone();
			// Needed because super.clone leaves the copy pointing at the same list as the
			// original.
			o.tagAreaDetailInforList = BusinessListUtil.cloneList(tagAreaDetailInforList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}
}
