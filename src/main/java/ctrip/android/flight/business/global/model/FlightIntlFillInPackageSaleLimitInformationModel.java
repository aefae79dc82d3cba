/*
 * Gives the age bounds for selling a package product. There is a start bound and an end bound,
 * each a unit type plus a text value, mapped to SerializeField index 0 to 3 and protobuf tags 1 to
 * 4. Both types start at NULL and both values at an empty string, so a bound may be absent. clone
 * returns a field copy, or null if cloning throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlFillInLimitTypeEnum;
import ctrip.android.flight.business.enumclass.FlightIntlLimitTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 套餐产品售卖限制信息
 */
public class FlightIntlFillInPackageSaleLimitInformationModel extends CtripBusinessBean implements
        Cloneable {
    /**
     * Unit of startLimit: 1=D days, 2=M months, 3=Y years. For example, type M with startLimit "6"
     * reads as six months of age.
     */
    @SerializeField(index = 0, length = 0, require = false, serverType = "FlightIntlLimitType", type = SerializeType.Enum, format = "1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制")
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlLimitTypeEnum startLimitType = FlightIntlLimitTypeEnum.NULL;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startLimit = "";

    /**
     * Uses FlightIntlFillInLimitTypeEnum rather than the FlightIntlLimitTypeEnum of
     * startLimitType, though the format lists the same three units. A conversion must use each
     * field's own enum type.
     */
    @SerializeField(index = 2, length = 0, require = false, serverType = "FlightIntlFillInLimitType", type = SerializeType.Enum, format = "1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制")
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlFillInLimitTypeEnum endLimitType = FlightIntlFillInLimitTypeEnum.NULL;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endLimit = "";

    public FlightIntlFillInPackageSaleLimitInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInPackageSaleLimitInformationModel clone() {
        FlightIntlFillInPackageSaleLimitInformationModel cloneObj = null;
        try {
            cloneObj = (FlightIntlFillInPackageSaleLimitInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
