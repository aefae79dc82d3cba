/*
 * Holds one operation entry: a title, a command identifier in the field commnd, and an argument
 * string. All three are Strings, mapped for both serializers with indexes 0-2 and tags 1-3.
 * Because the fields are immutable Strings, clone needs nothing beyond the superclass copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 操作信息数据模型
 */
public class OperateInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 操作的标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;
    /**
     * 操作命令标识
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String commnd;
    /**
     * 命令参数
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String args;

    public OperateInfoModel() {
        super();
        // Sets a service code of its own, distinct from every other model here.
        super.realServiceCode = "13021901";

        // All three fields start empty and never null, so a fresh entry has a blank title, command
        // and argument.
        title = "";
        commnd = "";
        args = "";
    }

    @Override
    public OperateInfoModel clone()
    {
        // Stays null and is returned as null if the superclass copy throws, since the exception is
        // only printed.
        OperateInfoModel cloneObj = null;
        try {
            cloneObj = (OperateInfoModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
