/*
 * Holds an age-based sale limit for a package as a serializable bean. It has a start bound and an
 * end bound, and each bound pairs a unit enum with a numeric string such as "10"; the format text
 * gives the units as day, month or year. All four fields are optional in both annotations. The
 * SerializeField index runs 0 to 3, and each protobuf tag is that index plus one. Until filled,
 * both enums hold FlightIntlLimitTypeEnum.NULL and both strings are empty.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlLimitTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackageSaleLimitInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPackageSaleLimitInformationModel() {
        super();
        // super() runs first, so this assignment replaces whatever realServiceCode the base
        // constructor left on every new instance.
        super.realServiceCode = "11000802";
    }

    /**
     * 快照套餐销售限制信息
     * <br>描述：快照套餐销售限制信息
     */
    public FlightPackageSaleLimitInformationModel clone() {
        // Starts as null, so if super.clone() throws, the catch only prints the trace and the
        // method returns null; callers must check for it.
        FlightPackageSaleLimitInformationModel newPackageSaleLimitInformationModel = null;
        try {
            // No field is reassigned after this call. The copy's enum constants and immutable
            // strings therefore match the source, and reassigning a public field on one object
            // does not touch the other.
            newPackageSaleLimitInformationModel = (FlightPackageSaleLimitInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPackageSaleLimitInformationModel;
    }

    /**1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制*/
    @SerializeField(format = "1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制", index = 0, length = 0, require = false, serverType = "FlightIntlLimitType",type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlLimitTypeEnum startLimitType = FlightIntlLimitTypeEnum.NULL;

    /** 年龄按天限制,年龄按月限制,年龄按年限制 (格式举例:10) */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startLimit = "";

    /**1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制*/
    @SerializeField(format = "1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制", index = 2, length = 0, require = false, serverType = "FlightIntlLimitType",type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlLimitTypeEnum endLimitType = FlightIntlLimitTypeEnum.NULL;

    /** 年龄按天限制,年龄按月限制,年龄按年限制 (格式举例:10) */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endLimit = "";

}
