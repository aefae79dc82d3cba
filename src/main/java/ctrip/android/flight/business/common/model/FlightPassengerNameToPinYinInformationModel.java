/*
 * Request record for converting a Chinese passenger name to pinyin: an optional record id and the
 * required Chinese name. Field order is fixed by SerializeField index and ProtoBufferField tag,
 * and clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @Title: FlightPassengerNameToPinYinInformation
 * @Description: 姓名拼音库的请求数据结构
 */

public class FlightPassengerNameToPinYinInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Optional, and it defaults to the empty string when not set.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String infoId = "";
	/**
	 * The only required field here. It starts empty, so callers must fill it before sending.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String cNName = "";
	public FlightPassengerNameToPinYinInformationModel() {
		super.realServiceCode = "13016001";
	}
	@Override
	public FlightPassengerNameToPinYinInformationModel clone() {
		FlightPassengerNameToPinYinInformationModel _result = null;
		try {
			// Both fields are Strings, so super.clone yields an independent copy.
			_result = (FlightPassengerNameToPinYinInformationModel) super.clone();
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
