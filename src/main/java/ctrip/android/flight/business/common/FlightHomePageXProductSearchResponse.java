/*
 * Response bean for service code 13013501. result is 0 on success and 1 on failure, and
 * resultMessage gives the failure text; the field is spelled in full here, unlike resultMsg in
 * some sibling responses. xProductList holds the returned product entries and noteList holds
 * notes. Each protobuf tag is its SerializeField index plus one. clone replaces both lists with
 * BusinessListUtil.cloneList results after super.clone.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightHomePageXProductInformationModel;
import ctrip.android.flight.business.common.model.FlightHomePageXProductNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHomePageXProductSearchResponse extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int result = 0;

	/**
	 * result为1时对应错误信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String resultMessage = "";

	/**
	 * X产品信息列表
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightHomePageXProductInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightHomePageXProductInformationModel> xProductList = new ArrayList<FlightHomePageXProductInformationModel>();

	/**
	 * 返回备注信息
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightHomePageXProductNoteInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightHomePageXProductNoteInformationModel> noteList = new ArrayList<FlightHomePageXProductNoteInformationModel>();

	/**
	 * Keep this equal to FlightHomePageXProductSearchRequest's code.
	 */
	public FlightHomePageXProductSearchResponse() {
		super.realServiceCode = "13013501";
	}

	/**
	 * The copy's two lists are swapped for cloneList output; its int and String are left as
	 * super.clone set them.
	 */
	@Override
	public FlightHomePageXProductSearchResponse clone() {
		FlightHomePageXProductSearchResponse o = null;
		try {
			o = (FlightHomePageXProductSearchResponse) super.clone();
			// Products first, then notes. Each further list field would need a line of its own
			// here.
			o.xProductList = BusinessListUtil.cloneList(xProductList);
			o.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// Failures are only printed. If super.clone threw, o is null, and null is returned.
			e.printStackTrace();
		}
		return o;
	}

}
