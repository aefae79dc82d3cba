/*
 * Describes one passenger's identity document requirement: a document type code, document number,
 * required expiry, sub-document number and passenger name. The type code is an int serialized with
 * the Int4 type and protobuf INT32, and the other four fields are strings. A new model starts with
 * zero and empty strings. clone adds no copying beyond super.clone() and yields null if that call
 * throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 返回证件要求项
 */
public class FlightMutilCardInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他
     */
    @SerializeField(format = "1=IDCard=\u8eab\u4efd\u8bc1 2=Passport=\u62a4\u7167 4=JRZ=\u519b\u4eba\u8bc1 7=HXZ=\u56de\u4e61\u8bc1 8=TBZ=\u53f0\u80de\u8bc1 10=GATXZ=\u6e2f\u6fb3\u901a\u884c\u8bc1 11=GJHYZ=\u56fd\u9645\u6d77\u5458\u8bc1 20=WGRYJJLZ=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8bc1 21=LXZ=\u65c5\u884c\u8bc1 22=TWTXZ=\u53f0\u6e7e\u901a\u884c\u8bc1 25=HKB=\u6237\u53e3\u7c3f 27=CSZM=\u51fa\u751f\u8bc1\u660e 28=FPC=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8eab\u4efd\u8bc1\uff087.05\uff09 99=Other=\u5176\u4ed6", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cardEType;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String cardNumber;//证件号码
    /**
     * Held as a String but declared with the DateTime serializer type and sent over protobuf as
     * STRING. The field comment gives the yyyy-MM-dd layout.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String iDCardTimelimit;//需要有效期yyyy-MM-dd
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String pUIndex;//子证件号
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String passengerName;//乘机人姓名


    public FlightMutilCardInformationModel()
    {
        // 0 is not one of the codes listed on cardEType. A fresh model keeps it until the type is
        // set or deserialized.
        this.cardEType=0;
        this.cardNumber="";
        this.iDCardTimelimit="";
        this.pUIndex="";
        this.passengerName="";
        // Same service code as VieifyFieldInfoModel in this package.
        this.realServiceCode = "11000502";
    }


    @Override
    public FlightMutilCardInformationModel clone()
    {
        // Null comes back if super.clone() throws; the exception is only printed, not rethrown.
        FlightMutilCardInformationModel cloneObj=null;
        try
        {
            cloneObj = (FlightMutilCardInformationModel)super.clone();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return cloneObj;
    }
}
