/*
 * Pairs a note category with its display text for subscription results. Both fields serialize by
 * index, with protobuf tags 1 and 2. The constructor stamps a service code, and clone() makes a
 * field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSubscriptionNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format, 1 is the text telling the user the push channel (SMS or WeChat), 2 is WeChat
     * service-account details for the client, and 3 is the prompt to follow the WeChat account.
     * The default of 0 matches none of these.
     */
    @SerializeField(format = "1=订阅成功提示用户消息推送方式的文案（短信推送或者微信推送）;2=如果是微信推送，相关的微信服务号等信息下发给客户端;3=关注微信好提示文案", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;
    
    /**
     * Its meaning follows noteType; for type 3, for example, it is a message saying the account
     * name was copied for pasting into WeChat.
     */
    @SerializeField(format = "当1时：;短信：我们会第一时间通过站内信和微信公众号为您推送低价;微信：请保证示例推送开启以便获取低价推送或关注微信公众号第一时间获取低价;当2时：;微信服务号等信息，看客户端需要哪些数据，对应下发;当3时：;微信公众号[示例机票]已复制打开微信可直接粘贴关注", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    public FlightSubscriptionNoteInformationModel() {
        super.realServiceCode = "13017801";
    }

    /**
     * Both fields are immutable or primitive, so the shallow copy from super.clone() stands alone;
     * it returns null on failure.
     */
    @Override
    public FlightSubscriptionNoteInformationModel clone() {
        FlightSubscriptionNoteInformationModel cloneModel = null;
        try {
            cloneModel = (FlightSubscriptionNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
