/*
 * Holds the materials submitted for review for one passenger. These are the passenger's name,
 * whether they are the principal, the identity card type, and the URLs of the card's front and
 * back images and of a power of attorney. Fields map at indexes 0 to 5 and tags 1 to 6. serverType
 * is empty on every field except cardEType.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 提交审核实体
 *
 */
public class FlightSubmitMaterialInformationModel extends CtripBusinessBean implements Cloneable {


    @SerializeField(format = "", serverType = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String passengerName = "";

    /**
     * Stored as a boolean, though the format text describes 0 or 1. false means not the principal.
     */
    @SerializeField(format = "0=不是委托人;1=是委托人", serverType = "", index = 1, length = 0, require = false, type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isPrincipal = false;

    /**
     * The only field in these models marked require = true. Codes follow the format text, for
     * example 1 identity card, 2 passport and 99 other.
     */
    @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", serverType = "BasicCardType", index = 2, length = 0, require = true, type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public BasicCardTypeEnum cardEType;

    /**
     * Image locations are plain strings that default to empty, so an unset URL reads as "" rather
     * than null.
     */
    @SerializeField(format = "", serverType = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String frontCardUrl = "";


    @SerializeField(format = "", serverType = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String backCardUrl = "";

    @SerializeField(format = "", serverType = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String powerOfAttorneyUrl = "";


    public FlightSubmitMaterialInformationModel() {
        super();
        // This field has no initializer, so without this line a new bean would hold null in its
        // one required field.
        cardEType = BasicCardTypeEnum.NULL;
        realServiceCode = "13009501";
    }

    public FlightSubmitMaterialInformationModel clone() {
        FlightSubmitMaterialInformationModel onj = null;
        try {
            // Copies the bean only. On an exception the trace is printed and null is returned.
            onj = (FlightSubmitMaterialInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }
}
