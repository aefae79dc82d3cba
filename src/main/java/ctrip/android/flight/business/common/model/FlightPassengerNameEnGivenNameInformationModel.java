/*
 * Wraps a single romanized given-name candidate. It is used as a list element of the Chinese
 * given-name model, and clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @Title: FlightPassengerNameEnGivenNameInformation
 * @Description: 姓名拼音库转化以后的中文拼音名信息
 */

public class FlightPassengerNameEnGivenNameInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String eNGivenName = "";
	public FlightPassengerNameEnGivenNameInformationModel() {
		// Shares its realServiceCode with the rest of the name-to-pinyin models.
		super.realServiceCode = "13016001";
	}
	@Override
	public FlightPassengerNameEnGivenNameInformationModel clone() {
		FlightPassengerNameEnGivenNameInformationModel _result = null;
		try {
			// The only field is a String, so super.clone needs no further steps. On an exception,
			// null is returned after the trace is printed.
			_result = (FlightPassengerNameEnGivenNameInformationModel) super.clone();
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
