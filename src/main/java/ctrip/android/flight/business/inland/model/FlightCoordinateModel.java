/*
 * Represents a map position as a coordinate-system enum plus a latitude and longitude held as
 * strings with the SerializeField type Decimal6. All three fields are marked required, yet they
 * default to the enum's NULL constant and to empty strings. A new instance therefore does not meet
 * that marking until they are set.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <br>
 * 坐标对象<br>
 * 坐标对象公共服务<br>
 * 协议编号: 10401002<br>
 * 默认值: coordinateEType:NULL,latitude:,longitude:
 */
public class FlightCoordinateModel extends CtripBusinessBean
        implements Cloneable {


    // 坐标类型
    @SerializeField(format = "1=MP=Mapbar 2=GG=Google 3=GD=高德", index = 0, length = 0, require = true, serverType = "FlightInlandCoordinateType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightInlandCoordinateTypeEnum coordinateEType = FlightInlandCoordinateTypeEnum.NULL;
    // 纬度
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String latitude = "";
    // 经度
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String longitude = "";



    /**
     * <br>
     * constructed
     */
    public FlightCoordinateModel() {
        super();
        // Uses the same code as FlightContactInformationModel. It is set after super() to override
        // any default from the base class.
        this.realServiceCode = "10401002";

    }

    /**
     * Returns the result of super.clone(), or null if that call throws. The enum and the strings
     * need no further copying.
     */
    @Override
    public FlightCoordinateModel clone() {
        FlightCoordinateModel o = null;
        try {
            o = (FlightCoordinateModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
