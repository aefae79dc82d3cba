/*
 * Holds a title and an extended content string for data loaded in a second pass. Both are mapped
 * in the SerializeField and ProtoBufferField formats, and clone returns a typed copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 二次加载的数据
 */
public class ServerSecondContentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";


    /**
     * 扩展内容
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";


    public ServerSecondContentInformationModel() {
        // Sets the same service code the other service content models use.
        this.realServiceCode = "10003401";
    }

    @Override
    public ServerSecondContentInformationModel clone() {
        // If super.clone throws, the trace is printed and null is returned instead of a copy.
        ServerSecondContentInformationModel object = null;
        try {
            object = (ServerSecondContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
