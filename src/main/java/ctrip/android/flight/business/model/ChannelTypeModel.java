/*
 * A minimal protobuf-mapped channel bean that holds only a configuration code, which defaults to
 * an empty string. Its constructor fixes the inherited service code. clone() returns the
 * super.clone copy, or prints the exception and returns null if cloning fails.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 渠道配置
 */
public class ChannelTypeModel extends CtripBusinessBean implements Cloneable {

    public ChannelTypeModel() {
        super();
        super.realServiceCode = "13009103";
    }

    /**
     * 机票渠道配置编码
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String code = "";

    @Override
    public ChannelTypeModel clone() {
        ChannelTypeModel cloneModel = null;
        try {
            cloneModel = (ChannelTypeModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
