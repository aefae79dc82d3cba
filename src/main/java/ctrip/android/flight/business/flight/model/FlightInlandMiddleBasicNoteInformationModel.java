/*
 * Describes one note as an integer type code, a title and a list of
 * FlightInlandMiddleBasicStringInformationModel lines; that type is not imported, so it is the
 * class of that name in this same package. A note of type 2, 3 or 4 carries button text and is
 * picked out through FlightInlandMiddleBasicPolicyInformationModel.buttonRemarkIndex. clone copies
 * the bean and then rebuilds noteList with BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightInlandMiddleBasicNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/** 
	* 备注类型，1=（6.8支持多个Tips展示，展示位置在中间页的航班信息下方，如果多条用换行线分割，服务端下发带编号，例如：1.行李额提醒
	 * 2.乘客年龄提醒）;2=候补申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex);3=正常售卖政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex);4=K位申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex);5=单程推往返去程的售卖按钮内容（例如：选返程）(固定文案类)（中间页有）;
	*/
	@SerializeField(format = "1=（6.8支持多个Tips展示，展示位置在中间页的航班信息下方，如果多条用换行线分割，服务端下发带编号，例如：1.行李额提醒\n 2.乘客年龄提醒）;2=候补申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex);3=正常售卖政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex);4=K位申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex);5=单程推往返去程的售卖按钮内容（例如：选返程）(固定文案类)（中间页有）;", index = 0, length =0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;

	/** 
	* 备注标题
	*/
	@SerializeField(format = "", index = 1, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle = "";

	/** 
	* 备注详情
	*/
	@SerializeField(format = "", index = 2, length =0, require = false, serverType = "FlightInlandMiddleBasicStringInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleBasicStringInformationModel> noteList = new ArrayList<FlightInlandMiddleBasicStringInformationModel>();

	public FlightInlandMiddleBasicNoteInformationModel() {
			super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleBasicNoteInformationModel clone() {
		FlightInlandMiddleBasicNoteInformationModel _FlightInlandMiddleBasicNoteInformationModel = null;
		try {
			_FlightInlandMiddleBasicNoteInformationModel = (FlightInlandMiddleBasicNoteInformationModel)super.clone();
			// noteList is reassigned from cloneList rather than left as the value super.clone
			// produced. If cloneList throws, the catch logs it and the copy already created is
			// still returned. A failure in super.clone instead returns null.
			_FlightInlandMiddleBasicNoteInformationModel.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _FlightInlandMiddleBasicNoteInformationModel;
	}
}
