/*
 * Holds one titled block of notes. noteType picks one of thirteen kinds, from baggage rules and
 * stay limits to refund notes and fare detail. noteTitle heads the block, and noteList holds its
 * lines as FlightIntlDetailStringModel items. Unlike the main-flow note model, it has no page or
 * segment field, so the note is not tied to a page or leg.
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
public class FlightIntlNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[文案类型]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）;4=暂改立;5=弃程;6=购票须知（5.9及以后使用）;7=退改签说明（5.9及以后使用）;8=礼盒概要文案;9=购买限制（年龄，国际限制文案）;10=套餐说明文案;11=返现流程说明（申请返现流程说明）;12=返现说明文案（返现多少说明）;13=票价明细（成人儿童一起预定6.3增加）", length = 0, require = false, serverType = "")
	public int noteType = 0;

	/**
	 * (string)[文案标题]
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
	public String noteTitle = "";

	/**
	 * (array < FlightIntlDetailString >)[文案集合]
	 */
	@SerializeField(index = 2, serverType = "FlightIntlDetailString", type = SerializeType.List, format = "", length = 0, require = false)
	public ArrayList<FlightIntlDetailStringModel> noteList = new ArrayList<FlightIntlDetailStringModel>();

	/**
	 * Sets the inherited realServiceCode to the code used by the note models.
	 */
	public FlightIntlNoteDetailInformationModel() {
		this.realServiceCode = "11000802";
	}

	/**
	 * Clones the bean and reassigns noteList from BusinessListUtil.cloneList. If super.clone()
	 * throws, the exception is logged and null is returned, so callers must check.
	 */
	@Override
	public FlightIntlNoteDetailInformationModel clone() {
		FlightIntlNoteDetailInformationModel o = null;
		try {
			// Must precede the noteList line, which writes into o.
			o = (FlightIntlNoteDetailInformationModel) super.clone();
			o.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
