/*
 * Holds the fields checked for one passenger on a trip: name, ticket type, gender, credential type
 * and number, and birthday. Each field is mapped in both the SerializeField and ProtoBufferField
 * formats. All six are required in the first but optional in the second. The three enum fields
 * start at their NULL constant rather than a real type, so an unset value is distinct from any
 * listed code. Birthday is a Date in the SerializeField mapping but a plain STRING tag in
 * protobuf.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 旅程中的乘机人验证项
 */
public class PassengerCheckInfoModel extends CtripBusinessBean implements Cloneable {

	// 乘机人姓名
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING,label=Label.OPTIONAL)
    public String passengerName = "";

	// 客票类型
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, type = Datatype.ENUM,label=Label.OPTIONAL)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

	// 性别类型
	@SerializeField(format = "0=Female=女;1=Male=男;2=UnKnown=未知", index = 2, length = 0, require = true, serverType = "BasicGenderType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = Datatype.ENUM,label=Label.OPTIONAL)
    public BasicGenderTypeEnum genderType = BasicGenderTypeEnum.NULL;

	// 证件类型
	@SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;28=FPC=外国人永久居留身份证（7.05）;99=Other=其他", index = 3, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 4, type = Datatype.ENUM,label=Label.OPTIONAL)
    public BasicCardTypeEnum credentialsType = BasicCardTypeEnum.NULL;

	// 证件号码
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING,label=Label.OPTIONAL)
    public String credentialsNo = "";

	// 生日
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(tag = 6, type = Datatype.STRING,label=Label.OPTIONAL)
    public String birthday = "";

	public PassengerCheckInfoModel() {
		// Constructor sets the service code on every instance, including ones created empty for
		// parsing.
		this.realServiceCode = "10002102";
	}

	/**
	 * No field is reassigned after super.clone: the fields are Strings and enum constants, which
	 * cannot be changed in place.
	 */
	@Override  
	 public PassengerCheckInfoModel clone() {  
		// Null fallback: if super.clone throws, the trace is printed and null is returned.
		PassengerCheckInfoModel object = null;  
		try {  
			object = (PassengerCheckInfoModel) super.clone();  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	    return object;
	 }
}
