/*
 * Carries one channel configuration as a protobuf-mapped bean: a code and a name, plus a nested
 * icon bean and a nested bubble bean, each non-null by default. clone() copies the bean, then puts
 * separate clone() results in place of the icon and bubble references.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 渠道配置
 */
public class ChannelConfigTypeModel extends CtripBusinessBean implements Cloneable {

    /**
     * 机票渠道配置编码
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String code = "";

    /**
     * 渠道配置图标
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ChannelIconTypeModel iconModel = new ChannelIconTypeModel();

    /**
     * 渠道配置Bubble
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ChannelBubbleTypeModel bubbleModel = new ChannelBubbleTypeModel();

    /**
     * 机票渠道配置名称
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    public ChannelConfigTypeModel() {
        super();
        // Sets the inherited service code to a fixed value, the same one ChannelIconTypeModel and
        // ChannelTypeModel use.
        super.realServiceCode = "13009103";
    }

    @Override
    public ChannelConfigTypeModel clone() {
        ChannelConfigTypeModel cloneModel = null;
        try {
            cloneModel = (ChannelConfigTypeModel) super.clone();
            // A null nested bean is skipped instead of cloned, which avoids a
            // NullPointerException; the copy keeps whatever super.clone left in that field.
            if (this.iconModel != null) {
                cloneModel.iconModel = this.iconModel.clone();
            }
            if (this.bubbleModel != null) {
                cloneModel.bubbleModel = this.bubbleModel.clone();
            }
        } catch (Exception ex) {
            // If super.clone throws, null is returned. If a nested clone throws afterwards, the
            // partly updated copy is still returned.
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
