/*
 * Holds one note entry of an international flight response: integer codes for note kind, page and
 * segment, a title, and a nested list of policy note models. Each field's SerializeField index is
 * one below its ProtoBufferField tag, so a new field needs matching next values in both. Unset
 * fields read as their initializers (zero, empty string or empty list) rather than null, and
 * segmentNO alone is marked require = true.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @UmlActivityDiagramModel  FlightIntlMainNoteDetailInformation
 */
public class FlightIntlMainNoteDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * @UmlActivityDiagramModel  1=行李说明（购票说明类）（6.14开始文案统一在下一级NoteList中下发）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）;4=暂改立;5=弃程;6=购票须知（5.9及以后使用）;7=退改签说明（5.9及以后使用）;8=礼盒概要文案;9=购买限制（年龄，国际限制文案）;10=套餐说明文案;11=返现流程说明（申请返现流程说明）;12=返现说明文案（返现多少说明）;13=票价明细（成人儿童一起预定6.3增加,多PU票价明细，成人婴儿一起定6.8增加）;;
	 */
	@ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 0, format = "1=行李说明（购票说明类）（6.14开始文案统一在下一级NoteList中下发）;"
			+ "2=机票停留天数和有效期（购票说明类）;"
			+ "3=备注（退改签备注）;"
			+ "4=暂改立;"
			+ "5=弃程;"
			+ "6=购票须知（5.9及以后使用）;"
			+ "7=退改签说明（5.9及以后使用）;"
			+ "8=礼盒概要文案;"
			+ "9=购买限制（年龄，国际限制文案）;"
			+ "10=套餐说明文案;"
			+ "11=返现流程说明（申请返现流程说明）;"
			+ "12=返现说明文案（返现多少说明）;"
			+ "13=票价明细（成人儿童一起预定6.3增加,多PU票价明细，成人婴儿一起定6.8增加）;", 
		type = SerializeType.Int4, require = false, serverType = "")
	public int noteType = 0;
	/**
	 * @UmlActivityDiagramModel  0=不分页面;1=中间页;2=填写页
	 */
	@ProtoBufferField( tag = 2, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 1, format = "0=不分页面;1=中间页;2=填写页", 
		type = SerializeType.Int4, require = false, serverType = "")
	public int pageType = 0;
	/**
	 * @UmlActivityDiagramModel  0=不分航程;1=第一程（去程）;2=第二程（返程）
	 */
	@ProtoBufferField( tag = 3, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 2, format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", 
		type = SerializeType.Int4, require = true, serverType = "")
	public int segmentNO = 0;
	/**
	 * @UmlActivityDiagramModel  Note条目标题
	 */
	@ProtoBufferField( tag = 4, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 3, format = "", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String noteTitle = "";
	/**
	 * @UmlActivityDiagramModel  FlightIntlDetailPolicyNotesModel
	 */
	@ProtoBufferField( tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED/**@declared REPEATED */)
	@SerializeField(index = 4, format = "", 
		type = SerializeType.List, require = false, serverType = "FlightIntlDetailPolicyNotes")
	public ArrayList<FlightIntlDetailPolicyNotesModel> noteList = new ArrayList<FlightIntlDetailPolicyNotesModel>();

	public FlightIntlMainNoteDetailInformationModel() {
		super();
		// Runs after super(), so this fixed code replaces whatever the base constructor left in
		// realServiceCode for every instance.
		super.realServiceCode = "11000802";
	}
	
	/**
	 * Returns a copy whose noteList is reassigned from BusinessListUtil.cloneList instead of
	 * keeping the original reference.
	 */
	@Override
	public FlightIntlMainNoteDetailInformationModel clone()  {
		FlightIntlMainNoteDetailInformationModel cloneModel = null;
		try {
			cloneModel = (FlightIntlMainNoteDetailInformationModel)super.clone();
			// A field-by-field clone, as Object.clone does, would leave both objects pointing at
			// one ArrayList, so edits to either note list would show in both.
			cloneModel.noteList =
				BusinessListUtil.cloneList(
					this.noteList
				);	
		} catch (Exception e) {
			// Exceptions are only printed: a failure in super.clone makes the method return null,
			// while a failure in cloneList returns a copy that still shares noteList.
			e.printStackTrace();
		}
		return cloneModel;
	}	
}
