/*
 * Response bean for service code 13015401. result is 0 on success and 1 on failure, resultMessage
 * gives the failure text, flightInfoList holds order entries, and noteList holds notes. Each
 * protobuf tag is its SerializeField index plus one. clone replaces both lists with
 * BusinessListUtil.cloneList results after super.clone.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightHomePageXProductNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightOrderListWithXInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * noteList reuses FlightHomePageXProductNoteInformationModel, the same note type as
 * FlightHomePageXProductSearchResponse, so changes to that model affect both responses.
 */
public class FlightListForXProductSearchResponse extends CtripBusinessBean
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
	 * X产品订单列表信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightOrderListWithXInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightOrderListWithXInformationModel> flightInfoList = new ArrayList<FlightOrderListWithXInformationModel>();

	/**
	 * 返回备注信息
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightHomePageXProductNoteInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightHomePageXProductNoteInformationModel> noteList = new ArrayList<FlightHomePageXProductNoteInformationModel>();

	/**
	 * Must match FlightListForXProductSearchRequest's service code.
	 */
	public FlightListForXProductSearchResponse() {
		super.realServiceCode = "13015401";
	}

	/**
	 * Only the two lists get handling beyond super.clone.
	 */
	@Override
	public FlightListForXProductSearchResponse clone() {
		FlightListForXProductSearchResponse o = null;
		try {
			o = (FlightListForXProductSearchResponse) super.clone();
			// Orders first, then notes. A list field added here needs a similar line.
			o.flightInfoList = BusinessListUtil.cloneList(flightInfoList);
			o.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// Exceptions are printed, not rethrown. If super.clone failed, o is null, and null is
			// returned.
			e.printStackTrace();
		}
		return o;
	}

}
