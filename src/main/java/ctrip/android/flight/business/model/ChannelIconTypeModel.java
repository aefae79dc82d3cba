/*
 * Describes a channel icon as a protobuf-mapped bean: an icon type, a resource URL, a linked
 * activity code and an image type. clone() relies on super.clone alone, because every field is an
 * int or a String and there are no nested beans or lists to replace.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 渠道配置图标
 */
public class ChannelIconTypeModel extends CtripBusinessBean implements Cloneable {

    /**
     * 渠道图标类型 1:网络类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * 渠道图标地址
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resUrl = "";

    /**
     * 渠道关联运营活动码
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String activityCode = "";

    /**
     * 图片类型
     0:原图
     1:GIF图片
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int imageType;
    /**
     * imageType has no initializer, so a new instance starts at 0, the original-image value in its
     * field comment.
     */
    public ChannelIconTypeModel() {
        super();
        super.realServiceCode = "13009103";
    }

    @Override
    public ChannelIconTypeModel clone() {
        ChannelIconTypeModel cloneModel = null;
        try {
            cloneModel = (ChannelIconTypeModel) super.clone();
        } catch (Exception ex) {
            // On a clone failure the exception is printed and null is returned. A caller such as
            // ChannelConfigTypeModel.clone can therefore receive null for the icon.
            ex.printStackTrace();
        }
        return cloneModel;
    }

}
