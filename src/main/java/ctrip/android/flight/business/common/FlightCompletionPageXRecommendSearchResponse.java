/*
 * Response bean for service code 13015801. result reports success (0) or failure (1), resultMsg
 * holds the failure text, marketCardList holds the returned card entries, and noteList holds
 * accompanying notes. Each protobuf tag is its SerializeField index plus one. clone copies the
 * bean, then swaps both lists for BusinessListUtil.cloneList results, so the copy's list fields
 * are not the references super.clone produced.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightMarketCardInformationModel;
import ctrip.android.flight.business.common.model.FlightMarketCardNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCompletionPageXRecommendSearchResponse extends
		CtripBusinessBean implements Cloneable {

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
	public String resultMsg = "";

	/**
	 * 营销卡片信息列表
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightMarketCardInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightMarketCardInformationModel> marketCardList = new ArrayList<FlightMarketCardInformationModel>();

	/**
	 * 返回备注信息
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightMarketCardNoteInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightMarketCardNoteInformationModel> noteList = new ArrayList<FlightMarketCardNoteInformationModel>();

	public FlightCompletionPageXRecommendSearchResponse() {
		super.realServiceCode = "13015801";
	}

	/**
	 * Only the two ArrayList fields get extra handling; result and resultMsg come across from
	 * super.clone.
	 */
	@Override
	public FlightCompletionPageXRecommendSearchResponse clone() {
		FlightCompletionPageXRecommendSearchResponse o = null;
		try {
			o = (FlightCompletionPageXRecommendSearchResponse) super.clone();
			// Cards, then notes. A list added to this class needs its own line like these.
			o.marketCardList = BusinessListUtil.cloneList(marketCardList);
			o.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// Exceptions are printed, not thrown. A failed super.clone leaves o null, and null is
			// returned.
			e.printStackTrace();
		}
		return o;
	}

}
