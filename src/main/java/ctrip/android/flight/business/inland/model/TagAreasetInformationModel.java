/*
 * Describes one display area and the tags placed in it: an area type number whose meanings are
 * listed in the annotation format, an area description and a list of TagAreaDetailInformationModel
 * entries. The fields carry SerializeField indexes 0 to 2 and protocol buffer tags 1 to 3. After
 * the inherited clone, clone replaces the copied list with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TagAreasetInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 区域
	 */
	@SerializeField(serverType = "Int32", length = 0, index = 0, format = "0=不在已知区域内展示 1=区域一 2=区域二 3=区域三 4=区域四 5=区域五（票量） 6=区域六（中间页改版的新版标签区域） 7=区域七（中间页改版的新版本的返现区域） 8=E区（甄选服务区）（7.8）",type = SerializeType.Int4 , require = false)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int areaType = 0;
	
	/**
	 * 	区域说明
	 */
	@SerializeField(serverType = "String", length = 0, index = 1, format = "", type = SerializeType.Dynamic , require = false)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String areaContent = "";

	/**
	 *  标签详细
	 */
	@SerializeField(serverType = "TagAreaDetailInformation", length = 0, index = 2, format = "", type = SerializeType.List , require = false)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<TagAreaDetailInformationModel> tagAreaDetailInforList = new ArrayList<TagAreaDetailInformationModel>();



	public TagAreasetInformationModel() {
		super.realServiceCode = "10400202";
	}

	@Override
	public TagAreasetInformationModel clone() {
		TagAreasetInformationModel cloneObject = null;
		try {
			cloneObject = (TagAreasetInformationModel) super.clone();
			// Runs only when the inherited clone has succeeded, and replaces the list reference in
			// the copy with what BusinessListUtil.cloneList returns for this object's list.
			cloneObject.tagAreaDetailInforList = BusinessListUtil.cloneList(tagAreaDetailInforList);
		} catch (Exception e) {
			// If the inherited clone throws, null is returned; if cloneList throws, the copy
			// already assigned above is returned with its list field left as the inherited clone
			// set it.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
