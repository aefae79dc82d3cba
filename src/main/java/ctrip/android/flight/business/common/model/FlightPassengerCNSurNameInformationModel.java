/*
 * Holds one Chinese surname together with the romanized surname candidates produced for it, as the
 * surname part of the name-to-pinyin result. Fields are indexed for SerializeField and tagged for
 * ProtoBufferField in the same order. clone copies the bean and then gives the copy its own
 * candidate list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Title: FlightPassengerCNSurNameInformation
 * @Description: 客户中文姓名利用拼音库转化以后的姓信息
 */

public class FlightPassengerCNSurNameInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String cNSurName = "";
	/**
	 * Repeated message field of FlightPassengerNameEnSurNameInformationModel entries, starting
	 * empty rather than null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPassengerNameEnSurNameInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightPassengerNameEnSurNameInformationModel> eNSurNamesList = new ArrayList<FlightPassengerNameEnSurNameInformationModel>();
	public FlightPassengerCNSurNameInformationModel() {
		super.realServiceCode = "13016001";
	}
	@Override
	public FlightPassengerCNSurNameInformationModel clone() {
		FlightPassengerCNSurNameInformationModel _result = null;
		try {
			_result = (FlightPassengerCNSurNameInformationModel) super.clone();
			// The reference copied by super.clone is swapped for the list from
			// BusinessListUtil.cloneList. Any exception prints its trace and leaves null as the
			// return value.
			_result.eNSurNamesList = (ArrayList<FlightPassengerNameEnSurNameInformationModel>)BusinessListUtil.cloneList(eNSurNamesList);
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
