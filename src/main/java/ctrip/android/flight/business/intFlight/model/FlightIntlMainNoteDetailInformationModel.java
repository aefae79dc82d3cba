/*
 * Holds one block of notes for the main booking flow. noteType picks one of thirteen kinds, such
 * as baggage rules, change and refund notes or fare detail. pageType limits where it shows: 0 is
 * any page, 1 the middle page, 2 the fill-in page. segmentNO ties it to a leg: 0 none, 1 outbound,
 * 2 return. segmentNO is the only field in this file marked require = true. noteTitle heads the
 * lines held in noteList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * [文案详细信息]
 * 
 */
public class FlightIntlMainNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[文案类型]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）;4=暂改立;5=弃程;6=购票须知（5.9及以后使用）;7=退改签说明（5.9及以后使用）;8=礼盒概要文案;9=购买限制（年龄，国际限制文案）;10=套餐说明文案;11=返现流程说明（申请返现流程说明）;12=返现说明文案（返现多少说明）;13=票价明细（成人儿童一起预定6.3增加,多PU票价明细，成人婴儿一起定6.8增加）", length = 0, require = false, serverType = "")
	public int noteType = 0;

	/**
	 * (int)[页面显示标记]
	 */
	@SerializeField(index = 1, type = SerializeType.Int4, format = "0=不分页面;1=中间页;2=填写页", length = 0, require = false, serverType = "")
	public int pageType = 0;
	
	/**
	 * (int)[程段标记]
	 */
	@SerializeField(index = 2, type = SerializeType.Int4, require = true, format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", length = 0, serverType = "")
	public int segmentNO = 0;

	/**
	 * (string)[文案标题]
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String noteTitle = "";

	/**
	 * (array < FlightIntlDetailString >)[文案集合]
	 */
	@SerializeField(index = 4, serverType = "FlightIntlDetailString", type = SerializeType.List, format = "", length = 0, require = false)
	public ArrayList<FlightIntlDetailStringModel> noteList = new ArrayList<FlightIntlDetailStringModel>();

	/**
	 * Sets realServiceCode to the code shared with the other note models in this package, which
	 * differs from the code the list and tag models use.
	 */
	public FlightIntlMainNoteDetailInformationModel() {
		this.realServiceCode = "11000802";
	}

	/**
	 * Copies the bean, then reassigns noteList to what BusinessListUtil.cloneList returns for this
	 * list. Any exception is logged; if super.clone() threw, null comes back.
	 */
	@Override
	public FlightIntlMainNoteDetailInformationModel clone() {
		FlightIntlMainNoteDetailInformationModel o = null;
		try {
			// Runs first so o exists before its noteList is replaced.
			o = (FlightIntlMainNoteDetailInformationModel) super.clone();
			o.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
