/*
 * Carries one typed extension entry: extendType selects what extendContent means, using codes 1 to
 * 3 from its format text, and the content travels as a string.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票-超级巴士或者境内专车扩展信息model
 */
public class FlightVehicleExtendInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 扩展字段类型
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(format = "1=超级巴士用户选择的出发班次时间（前端拿到相关参数就传给服务端）;2=超级巴士用户选择的乘车人数（前端拿到相关参数就传给服务端）;3=超级巴士用户选择的班次号", index = 0, type = SerializeType.Int4, serverType = "")
    public int extendType = 0;
    /**
     * 扩展字段内容
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "")
    public String extendContent = "";

    public FlightVehicleExtendInformationModel() {
        // Sets the fixed service code on the inherited realServiceCode field.
        super.realServiceCode = "13006601";
    }

    @Override
    public FlightVehicleExtendInformationModel clone() {
        FlightVehicleExtendInformationModel bean = null;
        try {
            // The base clone is the whole copy, since the two fields are a primitive and an
            // immutable string. If it throws, the exception is printed and null is returned.
            bean = (FlightVehicleExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
