/*
 * Describes one second-level section of a domestic themed promotion. It holds the section title, a
 * short description, the count of routes and airlines in it, and a list of recommended
 * FlightInlandRecommendInformationModel entries. All fields are optional and start empty or zero.
 * clone copies the scalar fields through super.clone. It then reassigns flightRecommendList from
 * BusinessListUtil.cloneList, so the copy does not keep the list reference that super.clone gave
 * it.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 活动内容
 */

public class FlightThemeInlandContentInformationModel extends CtripBusinessBean implements Cloneable {

	//二级栏目名称
	@SerializeField(format = "", index = 0, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String themeSecondTitle = "";

	//二级栏目简述
	@SerializeField(format = "", index = 1, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String desc = "";

	//二级栏目内航线航司数量
	@SerializeField(format = "", index = 2, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int secondThemeCount = 0;

	//推荐航司列表
	@SerializeField(format = "", index = 3, length = 0, require =  false, serverType = "FlightInlandRecommendInformation", type = SerializeType.List)
	public ArrayList<FlightInlandRecommendInformationModel> flightRecommendList = new ArrayList<FlightInlandRecommendInformationModel>();

	public FlightThemeInlandContentInformationModel() {
		super.realServiceCode = "13005601";
	}

	/**
	 * ret is set before cloneList runs, so an exception from cloneList is logged and the partly
	 * built copy is returned. Only a failure inside super.clone gives null.
	 */
	public FlightThemeInlandContentInformationModel clone() {
		FlightThemeInlandContentInformationModel ret = null;
		try {
			ret = (FlightThemeInlandContentInformationModel)super.clone();
			ret.flightRecommendList = BusinessListUtil.cloneList(this.flightRecommendList);
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
