/*
 * Describes one tag on a flight list entry. tagIndex orders it, and tagType names its kind: per
 * the format, 1 is a student ticket and 2 is cashback. isCareType says whether the client must
 * check tagType at all. tagList holds the sub-tag detail models from the global.model package, in
 * server order. It starts as an empty list, so an entry with no sub-tags can be looped over
 * without a null check.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlListTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * [标签列表]
 * 
 */
public class FlightIntlListTagListInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[标签索引]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
	public int tagIndex = 0;

	/**
	 * (bool)[是否需要判断类型]
	 */
	@SerializeField(index = 1, type = SerializeType.Boolean, format = "0=不判断;1=客户端要判断类型", length = 0, require = false, serverType = "")
	public boolean isCareType = false;

	/**
	 * (int)[标签类型]
	 */
	@SerializeField(index = 2, type = SerializeType.Int4, format = "1=留学生票;2=返现", length = 0, require = false, serverType = "")
	public int tagType = 0;
	
	/**
	 * (array < FlightIntlListTagDetailInformation >)[标签详细信息集合]
	 */
	@SerializeField(index = 3, serverType = "FlightIntlListTagDetailInformation", type = SerializeType.List, format = "", length = 0, require = false)
	public ArrayList<FlightIntlListTagDetailInformationModel> tagList = new ArrayList<FlightIntlListTagDetailInformationModel>();

	/**
	 * Sets the inherited realServiceCode; tagList already starts as an empty ArrayList.
	 */
	public FlightIntlListTagListInformationModel() {
		this.realServiceCode = "11000102";
	}

	/**
	 * After super.clone(), tagList is reassigned to the value BusinessListUtil.cloneList returns
	 * for this bean's list. A failure at either step is logged and the current o is returned: null
	 * if super.clone() failed.
	 */
	@Override
	public FlightIntlListTagListInformationModel clone() {
		FlightIntlListTagListInformationModel o = null;
		try {
			// Must come before the list step, because that step writes into o.
			o = (FlightIntlListTagListInformationModel) super.clone();
			o.tagList = BusinessListUtil.cloneList(this.tagList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
