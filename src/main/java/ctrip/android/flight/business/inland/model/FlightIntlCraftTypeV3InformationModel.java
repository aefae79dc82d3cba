/*
 * Describes an aircraft type for international flights: code, name, display name and maker as
 * strings, plus body width and size class as enums. Each field is optional at index n with
 * protobuf tag n+1. The string fields declare an empty serverType, where the inland models name
 * String. clone returns a shallow copy, which is enough because every field is a String or an enum
 * constant.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCraftTypeV3InformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Starts empty, as do the other three string fields.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String craftType = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String craftName = "";

    /**
     * 0 is unknown, 1 is narrow body and 2 is wide body; the default is the enum's NULL member.
     */
    @SerializeField(format = "0=Unknow=未知;1=N=窄;2=W=宽", index = 2, length = 0, require = false, serverType = "FlightCraftWidthLevelType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;

    /**
     * 0 is unknown, 1 is a large aircraft, 2 is medium and 3 is small; this field also defaults to
     * the NULL member.
     */
    @SerializeField(format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", index = 3, length = 0, require = false, serverType = "FlightCraftKindType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.ENUM)
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String manufacturer = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String craftDisplayName = "";

    @Override
    public FlightIntlCraftTypeV3InformationModel clone() {
        FlightIntlCraftTypeV3InformationModel flightIntlCraftTypeV3InformationModel = null;
        try {
            flightIntlCraftTypeV3InformationModel = (FlightIntlCraftTypeV3InformationModel) super.clone();
            return flightIntlCraftTypeV3InformationModel;
        } catch (Exception e) {
            e.printStackTrace();
            return flightIntlCraftTypeV3InformationModel;
        }
    }

    /**
     * Presets the inherited service code for this model.
     */
    public FlightIntlCraftTypeV3InformationModel() {
        this.realServiceCode = "10400103";
    }
}
