/*
 * Identity and payment details of one passenger for a government claim: name, card type and
 * number, bank card, business type, budget unit and airline code. Fields map to the serializer by
 * index 0 to 6 and to protobuf by tags 1 to 7. Name, card type and card number are marked
 * required. clone is a plain super.clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 政务领取乘机人信息
 */
public class FlightPassengerGovernmentCheckInformationModel  extends CtripBusinessBean implements Cloneable{

    /**
     * All fields are Strings, an int or an enum, so no field is reassigned after super.clone. A
     * failure prints the trace and returns null.
     */
    @Override
    public FlightPassengerGovernmentCheckInformationModel clone() {
        FlightPassengerGovernmentCheckInformationModel newObj = null;
        try {
            newObj = (FlightPassengerGovernmentCheckInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

    public FlightPassengerGovernmentCheckInformationModel(){
        super.realServiceCode="10002901";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag = 1)
    public String passengerName = "";//乘机人姓名

    /**
     * Starts as BasicCardTypeEnum.NULL and goes out as a protobuf ENUM. The codes in the format
     * text are not consecutive (1, 2, 4, 7 and so on up to 99), so the code is not a list
     * position.
     */
    @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;28=FPC=外国人永久居留身份证（7.05）;99=Other=其他", index = 1, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.ENUM,tag = 2)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;//证件类型

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag = 3)
    public String cardNumber = "";//证件号码

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag = 4)
    public String bankCardCode = "";//银行卡号

    /**
     * The default 0 is the first listed code. Changing it to 1 is the case in which budgetUnit,
     * index 5, has to carry a value.
     */
    @SerializeField(format = "0=公务员卡（默认）;1=集团用户", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 5)
    public int businessType = 0;//乘机人业务类型

    /**
     * Marked not required because the format text asks for a value only when businessType is 1. A
     * field-level flag cannot express that condition.
     */
    @SerializeField(format = "当是集团用户时，必须传值;当是公务员卡是不必传值", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag = 6)
    public String budgetUnit = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag = 7)
    public String airlineCode = "";//航司代码

}
