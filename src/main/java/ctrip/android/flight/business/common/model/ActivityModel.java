/*
 * Payload of the popup activity response: nine optional strings for the popup poster, its button,
 * the jump target and channel, notification and icon configuration, and a coupon id. Each field is
 * declared for both the index-based serializer and protobuf, with tag equal to index plus one.
 * After construction every field holds an empty string rather than null. clone adds no copying
 * beyond super.clone(), since all fields are immutable strings, and returns null if that call
 * throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ActivityModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String iconConfigJson;//图标配置JSON
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String posterId;//弹窗图片PosterId
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String posterFile;//弹窗图片地址
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String buttonUrl;//按钮跳转地址
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String buttonFile;//按钮图片地址
    /**
     * This field and the three after it are set at their declarations instead of in the
     * constructor. The outcome is the same, because field initializers run before the constructor
     * body.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String notificationJson = "";//通知配置JSON
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String jumpChannel = "";//跳转渠道
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String jumpUrl = "";//跳转地址
    /**
     * Highest pairing in use is index 8 with tag 9. A new field would take index 9 and tag 10 to
     * keep the pattern.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String couponId = "";//优惠券ID


    /**
     * Fills the five fields that have no initializer. It also sets the service code shared with
     * PopupActivityRequest and PopupActivityResponse.
     */
    public ActivityModel()
    {
        this.iconConfigJson="";
        this.posterId="";
        this.posterFile="";
        this.buttonUrl="";
        this.buttonFile="";
        this.realServiceCode = "13023901";
    }


    @Override
    public ActivityModel clone()
    {
        // Returns null when super.clone() throws. PopupActivityResponse.clone stores that null as
        // its copy's model.
        ActivityModel cloneObj=null;
        try
        {
            cloneObj = (ActivityModel)super.clone();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return cloneObj;
    }
}
