/*
 * Wraps a single romanized surname candidate. It is used as a list element of the Chinese surname
 * model, and clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @Title: FlightPassengerNameEnSurNameInformation
 * @Description: 姓名拼音库转化以后的中文拼音姓信息
 */

public class FlightPassengerNameEnSurNameInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String eNSurName = "";
	public FlightPassengerNameEnSurNameInformationModel() {
		// Shares its realServiceCode with the rest of the name-to-pinyin models.
		super.realServiceCode = "13016001";
	}
	@Override
	public FlightPassengerNameEnSurNameInformationModel clone() {
		FlightPassengerNameEnSurNameInformationModel _result = null;
		try {
			// With one String field, the shallow copy from super.clone stands alone. Any exception
			// yields null.
			_result = (FlightPassengerNameEnSurNameInformationModel) super.clone();
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
