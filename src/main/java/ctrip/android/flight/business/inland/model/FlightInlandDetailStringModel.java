/*
 * Carries one block of prompt text: a second title, an integer note flag, a second-title type, a
 * description and a list of extension entries. Each field's SerializeField index and
 * ProtoBufferField tag give its position when serialized. clone returns a copy whose extension
 * list is rebuilt through BusinessListUtil.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 【航班列表- 读取提示文案信息】
 */
public class FlightInlandDetailStringModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Fields start at their declared defaults: empty strings, 0 for both ints, and an empty,
	 * non-null list. Neither int's documented legend lists 0.
	 */
	public FlightInlandDetailStringModel() {
		// This model sets the same service code as the tag, extend, free-zone and grade models.
		this.realServiceCode = "10400202";
	}

	/**
	 * 第二标题
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteSecondTitle = "";

	/**
	 * 1=成人 2=儿童 3=婴儿 4=儿童换舱预订成人退改签（7.01） 5=回退挽留提示用户的文案（7.04）
	 */
	@SerializeField(format = "1=\u6210\u4eba 2=\u513f\u7ae5 3=\u5a74\u513f 4=\u513f\u7ae5\u6362\u8231\u9884\u8ba2\u6210\u4eba\u9000\u6539\u7b7e\uff087.01\uff09 5=\u56de\u9000\u633d\u7559\u63d0\u793a\u7528\u6237\u7684\u6587\u6848\uff087.04\uff09", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteFlag = 0;

	/**
	 * 第二标题类型
	1=退票条件说明
	2=更改说明（改期）
	3=签转条件说明
	 */
	@SerializeField(format = "1=\u9000\u7968\u6761\u4ef6\u8bf4\u660e 2=\u66f4\u6539\u8bf4\u660e\uff08\u6539\u671f\uff09 3=\u7b7e\u8f6c\u6761\u4ef6\u8bf4\u660e", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int secondTitleType = 0;

	/**
	 * Index 3 pairs with tag 4. Throughout this model each tag is its SerializeField index plus
	 * one, and a new field should keep that pattern.
	 */
	@SerializeField(format = "\u5f5322\u65f6\uff1a(20)[\u4f4d]\u7528\u6237\u6b63\u5728\u6d4f\u89c8\u8be5\u822a\u73ed\n\u672c\u4ea7\u54c1\u4ec5\u5269(5)[\u4e2a]\u8231\u4f4d  \u5f5323\u65f6\uff1a(20)[\u4f4d]\u7528\u6237\u6b63\u5728\u6d4f\u89c8\u8be5\u822a\u73ed", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String desc = "";

	/**
	  * 拓展属性
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightNoteExtendInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightNoteExtendInformationModel> extendInforList = new ArrayList<FlightNoteExtendInformationModel>();
	
	/**
	 * 深拷贝
	 */
	@Override
	public FlightInlandDetailStringModel clone() {
		// Stays null if the superclass clone throws, and that null is what the caller receives.
		FlightInlandDetailStringModel cloneModel = null;
		try {
			cloneModel = (FlightInlandDetailStringModel) super.clone();
			// The list is reassigned after the superclass clone, so the copy's list is the one
			// cloneList returns. If cloneList throws, the catch still returns the copy with
			// whatever list the superclass clone gave it.
			cloneModel.extendInforList = BusinessListUtil.cloneList(extendInforList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
