/*
 * Describes the identity material submitted for one passenger: the name, whether the passenger is
 * the principal, the card type, and three URL strings for card sides and a power of attorney.
 * Fields serialize in index order, and each protobuf tag is the index plus one. The constructor
 * sets a fixed service code, and clone() copies the fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSubmitMaterialInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String passengerName = "";

    /**
     * Per the format, 0 means not the principal and 1 means the principal; it is sent as a
     * boolean.
     */
    @SerializeField(format = "0=不是委托人;1=是委托人", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isPrincipal = false;

    /**
     * Required by the serializer; the format maps codes such as 1 to ID card, 2 to passport, 10 to
     * the Hong Kong and Macau travel permit and 99 to other. The NULL default remains until a type
     * is chosen.
     */
    @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 2, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

    /**
     * Like backCardUrl and powerOfAttorneyUrl, this is an optional string that defaults to empty,
     * not null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String frontCardUrl = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String backCardUrl = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String powerOfAttorneyUrl = "";

    public FlightSubmitMaterialInformationModel() {
        super.realServiceCode = "13009501";
    }

    /**
     * A shallow copy is complete here because every field is a string, a boolean or an enum
     * constant. If cloning fails, null is returned.
     */
    @Override
    public FlightSubmitMaterialInformationModel clone() {
        FlightSubmitMaterialInformationModel cloneModel = null;
        try {
            cloneModel = (FlightSubmitMaterialInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
