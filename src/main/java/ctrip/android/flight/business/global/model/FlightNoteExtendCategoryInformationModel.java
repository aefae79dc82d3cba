/*
 * Groups prompt-text items under one numeric category by pairing noteCategory with a list of
 * detail items. clone() runs super.clone(), then reassigns noteDetailList from
 * BusinessListUtil.cloneList, and returns null if super.clone() throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.android.flight.business.model.FlightNoteExtendItemInformationModel;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 提示文案分类信息
 */
public class FlightNoteExtendCategoryInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightNoteExtendCategoryInformationModel() {
		super.realServiceCode = "11001701";
	}
	
	/**
	 * The meaning of a category depends on the flow. Per the format text, domestic uses 1 and 2
	 * for reorganized cartridge or note data. International uses 1 to 13, for example 4 for
	 * mobile-number prompts and 7 for the confirmation-page parameter string. The default 0 is not
	 * in either list.
	 */
	@SerializeField(serverType = "Int32", index = 0, type = SerializeType.Int4, format = "国内： 1=把CartridgeList中的数据整理到该节点下发 2=202原NoteList中的数据进行分类然后下发  国际： NoteCategory==1：大杂烩业务信息 NoteCategory==2：国际廉航（TF）的邮箱提示文案 NoteCategory==3：经港飞功能提示文案 NoteCategory==4：手机号提示文案 NoteCategory==5：舱位展示等 NoteCategory==6：Salnote预定说明文案 NoteCategory==7：国际确认页参数串 NoteCategory==8：填写页顶部的退改，行李，报销凭证展示文案 NoteCategory==9：国际付费值机邮箱校验文案 NoteCategory==10：国航定向提示文案 NoteCategory==11：东航定向提示文案 NoteCategory==12：新用户和挽留激励提示文案 NoteCategory==13：空铁组合提示文案（7.07）", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int noteCategory = 0;

	@SerializeField(serverType = "FlightNoteExtendItemInformation", index = 1, type = SerializeType.List, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
	public ArrayList<FlightNoteExtendItemInformationModel> noteDetailList = new ArrayList<FlightNoteExtendItemInformationModel>();

	@Override
	public FlightNoteExtendCategoryInformationModel clone() {
		FlightNoteExtendCategoryInformationModel clone = null;
		try {
			clone = (FlightNoteExtendCategoryInformationModel) super.clone();
			// Only the list needs replacing, because noteCategory is a primitive whose value
			// super.clone() already copies.
			clone.noteDetailList = BusinessListUtil.cloneList(noteDetailList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
