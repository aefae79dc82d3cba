/*
 * Holds one traveller's name, ticket type, gender, document type, document number and birthday for
 * a check request. Each field is tagged for two serializers: SerializeField with index 0 to 5, and
 * ProtoBufferField with tag 1 to 6. Enum fields start at their NULL constant and strings at "", so
 * a new instance starts with no null fields. clone returns a copy made through super.clone, or
 * null if that call throws.
 */
package ctrip.android.flight.business.model;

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
 * 检测乘机人信息
 */
public class PassengerCheckInfoModel extends CtripBusinessBean implements Cloneable {


    /**
    *乘机人姓名
    *format: ""
     */

    @SerializeField(serverType = "", type = SerializeType.Dynamic, index = 0, require = true, format = "", length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String passengerName = "";

    /**
    *乘机人旅行类型
    *format: "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人"
     */

    @SerializeField(serverType = "BasicPassengerType", type = SerializeType.Enum, index = 1, require = true, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

    /**
    *性别枚举
    *format: "0=Female=女;1=Male=男;2=UnKnown=未知"
     */
    @SerializeField(serverType = "BasicGenderType", type = SerializeType.Enum, index = 2, require = true, format = "0=Female=女;1=Male=男;2=UnKnown=未知", length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicGenderTypeEnum genderType = BasicGenderTypeEnum.NULL;

    /**
    *证件类型
    *format: "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;28=FPC=外国人永久居留身份证（7.05）;99=Other=其他"
     */
    @SerializeField(serverType = "BasicCardType", type = SerializeType.Enum, index = 3, require = true, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;28=FPC=外国人永久居留身份证（7.05）;99=Other=其他", length = 0)
    @ProtoBufferField(tag = 4, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicCardTypeEnum credentialsType = BasicCardTypeEnum.NULL;

    /**
    *证件号码
    *format: ""
     */

    @SerializeField(serverType = "", type = SerializeType.Dynamic, index = 4, require = true, format = "", length = 0)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String credentialsNo = "";

    /**
    *生日
    *format: ""
     */

    @SerializeField(serverType = "", type = SerializeType.Date, index = 5, require = true, format = "", length = 0)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthday = "";



    public PassengerCheckInfoModel()
    {
    	// Every constructed instance gets this fixed code in the inherited realServiceCode field;
    	// each model class below sets its own code the same way.
    	super.realServiceCode ="10002102";
    }

	@Override
	public PassengerCheckInfoModel clone()
	{
		PassengerCheckInfoModel newObj = null;
		try
		{
			// The cast assumes super.clone yields an object of this runtime class. No field needs
			// a deeper copy: the Strings are immutable and the enum fields hold constants.
			newObj = (PassengerCheckInfoModel)super.clone();
		}
		catch(Exception e)
		{
			// A failure is only printed, newObj stays null, and the caller gets null rather than
			// an exception, so callers should check the result.
			e.printStackTrace();
		}
		return newObj;
	}
}
