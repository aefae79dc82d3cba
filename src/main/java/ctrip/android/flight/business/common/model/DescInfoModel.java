/*
 * Describes one benefit as a title and a body text. These are two optional strings at serialized
 * indexes 0 and 1 and protobuf tags 1 and 2, both defaulting to empty rather than null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 权益描述文案
 */
public class DescInfoModel extends CtripBusinessBean implements Cloneable{
	/**权益标题文字描述 */
    @SerializeField(format = "",type = SerializeType.Dynamic,index = 0, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    /**权益内容 */
    @SerializeField(format = "",type = SerializeType.Dynamic,index = 1, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
    public String desc = "";

    /**
     * Each instance sets the inherited realServiceCode to this model's fixed code string.
     */
    public DescInfoModel(){
        super.realServiceCode = "13021801";
    }

    @Override
    public DescInfoModel clone() {
        // Stays null only if super.clone() throws, and then null is returned.
        DescInfoModel newClass = null;
        try {
             // The copy is independent of the original because both fields are immutable strings.
             newClass = (DescInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newClass;
    }

}
