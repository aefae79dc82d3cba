/*
 * Result bean for the city lookup, holding eight optional string fields. Each field has protobuf
 * tags 1 to 8 and SerializeField indexes 0 to 7, and both numberings must stay in step with
 * whatever encodes or decodes this message. Every field starts as an empty string, so an unset
 * value reads as "" rather than null. keyWord uses the same tag 1 and index 0 as the keyWord of
 * FlightCityBasicInformationModel. countryID and cityID are strings here, while
 * FlightCityInfoModel holds its IDs as int32, so values moving between the two need converting.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightCityBasicInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 分码返回城市基本信息信息结构
 *
 */
public class FlightCityBasicResultInformationModel extends CtripBusinessBean
		implements Cloneable {

	// 输入关键词
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 0, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String keyWord = "";

	// 国家ID
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 1, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String countryID = "";

	// 城市ID
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 2, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String cityID = "";

	// 城市代码
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 3, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String cityCode = "";

	// 城市中文名称
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 4, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String cityName = "";

	// 城市英文名称
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 5, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String cityNameEN = "";

	// 机场代码
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 6, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String airportCode = "";

	// 机场简称
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 7, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String airportShortName = "";

	
	public FlightCityBasicResultInformationModel(){
		// This uses the same realServiceCode string as the request bean
		// FlightCityBasicInformationModel.
		super.realServiceCode="13020001";
	}
	
	@Override
	public FlightCityBasicResultInformationModel clone() {
		// It starts as null, so when super.clone() throws, the catch only prints the trace and
		// null is what the method returns.
		FlightCityBasicResultInformationModel cloneObject = null;
		try {
			cloneObject = (FlightCityBasicResultInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
