/*
 * Holds a title and a subtitle (desc) string for an entry point. Both are optional, default to
 * empty, and carry protobuf tags one above their serialize indexes. Because the only fields are
 * Strings, clone() relies on super.clone() alone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 入口信息
 *
 */
public class ActionInfoModel extends CtripBusinessBean implements Cloneable {
    public ActionInfoModel() {
        // Sets the inherited service code when the bean is built.
        super.realServiceCode = "13021801";
    }

    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
     * 副标题
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc = "";

    @Override
    public ActionInfoModel clone() {
        // Remains null if super.clone() throws, so clone() then returns null after printing the
        // trace.
        ActionInfoModel ret = null;
        try {
            ret = (ActionInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
