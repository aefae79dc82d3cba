/*
 * Response record for the name-to-pinyin conversion, made of one surname model and one given-name
 * model. Each nested model holds the Chinese text plus its romanized candidates. clone deep-copies
 * both nested models through their own clone methods, which in turn copy their candidate lists.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @Title: FlightPassengerNameToPinYinResultInformation
 * @Description: 姓名拼音库的应答数据结构
 */

public class FlightPassengerNameToPinYinResultInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Marked NullableClass, so decoding may leave it null even though it is initialized to an
	 * empty instance.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightPassengerCNSurNameInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public FlightPassengerCNSurNameInformationModel cNSurNameInfoModel = new FlightPassengerCNSurNameInformationModel();
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPassengerCNGivenNameInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public FlightPassengerCNGivenNameInformationModel cNGivenNameInfoModel = new FlightPassengerCNGivenNameInformationModel();
	public FlightPassengerNameToPinYinResultInformationModel() {
		super.realServiceCode = "13016001";
	}
	@Override
	public FlightPassengerNameToPinYinResultInformationModel clone() {
		FlightPassengerNameToPinYinResultInformationModel _result = null;
		try {
			_result = (FlightPassengerNameToPinYinResultInformationModel) super.clone();
			// The null checks matter because either nested model may be null after decoding. A
			// null stays null in the copy, shared from super.clone.
			if(cNSurNameInfoModel != null)
				_result.cNSurNameInfoModel = cNSurNameInfoModel.clone();
			// The same guarded copy is applied to the given-name part.
			if(cNGivenNameInfoModel != null)
				_result.cNGivenNameInfoModel = cNGivenNameInfoModel.clone();
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
