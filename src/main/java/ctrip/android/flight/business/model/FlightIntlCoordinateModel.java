/*
 * Carries one geographic point as a protobuf-mapped bean: a coordinate-type enum plus latitude and
 * longitude kept as strings, under optional tags 1 to 3. The defaults are the enum's NULL member
 * and empty strings, so an unfilled instance holds no numeric position at all. Clone returns a
 * copy, or null if copying fails.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightIntlBasicCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCoordinateModel extends CtripBusinessBean implements Cloneable {

    /**
     * 坐标类型
     */
    @ProtoBufferField(tag = 1 , type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlBasicCoordinateTypeEnum coordinateEType = FlightIntlBasicCoordinateTypeEnum.NULL;
    /**
     * 纬度
     */
    @ProtoBufferField(tag = 2 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String latitude = "";
    /**
     * 经度
     */
    @ProtoBufferField(tag = 3 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String longitude = "";



    /**
     * 构造函数
     */
    public FlightIntlCoordinateModel() {
        // Sets the same fixed service code as the other models here.
        super.realServiceCode = "11000502";

    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightIntlCoordinateModel clone() {
        FlightIntlCoordinateModel objectClone = null;
        try {
            objectClone = (FlightIntlCoordinateModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when super.clone threw, after its stack trace is printed.
        return objectClone;
    }
}
