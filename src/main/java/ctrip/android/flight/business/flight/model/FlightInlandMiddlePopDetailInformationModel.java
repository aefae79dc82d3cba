/*
 * Holds one section of a pop-up note, such as refund, date change or endorsement conditions
 * (secondTitleType 1 to 3), for the passenger group given by noteFlag (1 adult, 2 child, 3
 * infant). It also carries a title, body text and a list of extension entries. clone reassigns
 * that extension list through BusinessListUtil.cloneList after the inherited copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 提示弹窗详细信息
 */
public class FlightInlandMiddlePopDetailInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * 提示语标题
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String noteSecondTitle = "";
	/**
	 * 
	 * 乘机人标识
	 */
	@SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteFlag = 0;
	/**
	 * 
	 * 标题类别
	 */
	@SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int secondTitleType = 0;
	/**
	 * 
	 * 内容
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String desc = "";
	/**
	 * 
	 * 扩展数据
	 */
	@SerializeField(index = 4, format = "", length = 0, serverType = "FlightInlandMiddleNoteExtendInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightInlandMiddleNoteExtendInformationModel> extendInforList = new ArrayList<>();
	
	/**
	 * noteFlag and secondTitleType start at 0, which neither format lists, so an unset note
	 * matches no passenger group or title type.
	 */
	public FlightInlandMiddlePopDetailInformationModel() {
		super.realServiceCode = "10003201";
	}
	
	@Override
	public FlightInlandMiddlePopDetailInformationModel clone() {
		FlightInlandMiddlePopDetailInformationModel infoClone = null;
		try {
			infoClone = (FlightInlandMiddlePopDetailInformationModel) super.clone();
			// extendInforList is the only list field, so it is the only one reassigned; the
			// Strings and ints come across from the inherited copy.
			infoClone.extendInforList = BusinessListUtil.cloneList(this.extendInforList);
		} catch (Exception e) {
			// Logged and swallowed, so a failed inherited clone yields null.
			BusinessLogUtil.d("Exception", e);
		}
		return infoClone;
	}

}
