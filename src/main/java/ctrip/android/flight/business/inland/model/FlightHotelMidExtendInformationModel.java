/*
 * Carries one typed piece of extra hotel information as a code plus text, where the code decides
 * how extendContent is read. clone returns the super.clone() copy, or null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 酒店扩展信息
 *
 * @Classname FlightHotelMidExtendInformationModel
 */
public class FlightHotelMidExtendInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format string, 1 is a domestic hotel rating description, 2 is transport information,
     * 3 is the "change hotel" text, and 4 is a parameter string for requests to service 13024901,
     * the same code HotelPassengerInformationModel sets. The default 0 is none of these.
     */
    @SerializeField(format = "1 = 国内酒店评分描述信息(7.15) 2 = 交通信息(7.15) 3 = '更换酒店'文案(7.15) 4 = 请求13024901服务需要用到的参数串(7.15)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extendType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendContent = "";

    public FlightHotelMidExtendInformationModel() {
        this.realServiceCode = "10003202";
    }

    @Override
    public FlightHotelMidExtendInformationModel clone() {
        FlightHotelMidExtendInformationModel result = null;
        try {
            result = (FlightHotelMidExtendInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
