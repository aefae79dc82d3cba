/*
 * Holds one Chinese given name together with the romanized given-name candidates produced for it,
 * as one part of the name-to-pinyin result. Each field carries both a SerializeField index and a
 * ProtoBufferField tag, so both encodings see the same two values in the same order. clone copies
 * the bean and then gives the copy its own candidate list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Title: FlightPassengerCNGivenNameInformation
 * @Description: 客户中文姓名利用拼音库转化以后的名信息
 */

public class FlightPassengerCNGivenNameInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String cNGivenName = "";
	/**
	 * Repeated message field, one FlightPassengerNameEnGivenNameInformationModel per candidate. It
	 * starts as an empty list rather than null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPassengerNameEnGivenNameInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightPassengerNameEnGivenNameInformationModel> eNGivenNamesList = new ArrayList<FlightPassengerNameEnGivenNameInformationModel>();
	public FlightPassengerCNGivenNameInformationModel() {
		// Uses the same realServiceCode as the other name-to-pinyin models.
		super.realServiceCode = "13016001";
	}
	@Override
	public FlightPassengerCNGivenNameInformationModel clone() {
		FlightPassengerCNGivenNameInformationModel _result = null;
		try {
			_result = (FlightPassengerCNGivenNameInformationModel) super.clone();
			// super.clone copies only the list reference, so the copy's list is replaced with the
			// one from BusinessListUtil.cloneList. If anything throws, the stack trace is printed
			// and null is returned.
			_result.eNGivenNamesList = (ArrayList<FlightPassengerNameEnGivenNameInformationModel>)BusinessListUtil.cloneList(eNGivenNamesList);
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
