/*
 * Describes one passenger identity document for a search: name, gender, birthday, nationality,
 * document type, number and a validity date. Every field maps to a SerializeField index and a
 * matching ProtoBufferField tag, and the same six-of-seven fields are marked required. clone is a
 * plain field copy, because all fields are String or int.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @Title: FlightPassengerDocSearchInformation
 */

public class FlightPassengerDocSearchInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String passengerName = "";
	/**
	 * Coded per the format: 0=Female, 1=Male, 2=UnKnown. The default 0 therefore reads as Female
	 * when the field is never set.
	 */
	@SerializeField(format = "0=Female=\u5973 1=Male=\u7537 2=UnKnown=\u672a\u77e5", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int genderEType = 0;
	/**
	 * Date field with an empty format, unlike iDCardTimelimit below, which gives yyyyMMdd.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.Date)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String birthday = "";
	/**
	 * Serialized as Code2 rather than Dynamic, unlike the other text fields here.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Code2)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String nationality = "";
	/**
	 * Takes the sparse codes listed in the format, for example 1=IDCard, 2=Passport, 10=GATXZ,
	 * 99=Other. It has no initializer, so it starts at the int default 0, which the format does
	 * not list.
	 */
	@SerializeField(format = "1=IDCard=\u8eab\u4efd\u8bc1 2=Passport=\u62a4\u7167 4=JRZ=\u519b\u4eba\u8bc1 7=HXZ=\u56de\u4e61\u8bc1 8=TBZ=\u53f0\u80de\u8bc1 10=GATXZ=\u6e2f\u6fb3\u901a\u884c\u8bc1 11=GJHYZ=\u56fd\u9645\u6d77\u5458\u8bc1 20=WGRYJJLZ=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8bc1 21=LXZ=\u65c5\u884c\u8bc1 22=TWTXZ=\u53f0\u6e7e\u901a\u884c\u8bc1 25=HKB=\u6237\u53e3\u7c3f 27=CSZM=\u51fa\u751f\u8bc1\u660e 28=FPC=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8eab\u4efd\u8bc1\uff087.05\uff09 99=Other=\u5176\u4ed6", index = 4, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int cardEType;
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String cardNumber = "";
	/**
	 * Expected as a yyyyMMdd string and optional, so it may stay empty.
	 */
	@SerializeField(format = "yyyyMMdd", index = 6, length = 0, require = false, serverType = "DateTime", type = SerializeType.Date)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String iDCardTimelimit = "";
	public FlightPassengerDocSearchInformationModel() {
		// Uses a realServiceCode different from the name-to-pinyin models.
		super.realServiceCode = "13023401";
	}
	@Override
	public FlightPassengerDocSearchInformationModel clone() {
		FlightPassengerDocSearchInformationModel _result = null;
		try {
			// A shallow copy is enough here, since Strings are immutable and ints are copied by
			// value.
			_result = (FlightPassengerDocSearchInformationModel) super.clone();
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
