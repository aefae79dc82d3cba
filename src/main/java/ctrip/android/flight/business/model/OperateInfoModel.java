/*
 * Holds three optional strings, title, commnd and args. Each is declared with a SerializeField
 * index and a ProtoBufferField tag one higher. The clone method copies the object through the
 * superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OperateInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * serverType is left empty on all three fields, while most other models here name String. type
     * stays Dynamic with length 0.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String commnd = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String args = "";

    public OperateInfoModel() {
        super.realServiceCode = "13021901";
    }

    @Override
    public OperateInfoModel clone() {
        OperateInfoModel model = null;
        try {
            // A failure in super.clone is printed and makes this method return null instead of
            // throwing.
            model = (OperateInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
