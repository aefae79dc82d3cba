/*
 * Pairs an integer kind with a string payload, so that a message can carry several
 * server-configured extras whose content is read according to the kind. Both fields are optional
 * in both encodings. The constructor sets the inherited realServiceCode, and clone copies the
 * object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMessageExtentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text uses 1 to 5 for image addresses, link addresses and share content, and 6 to
     * 8 for a button's colour, label and link; the default 0 is not listed.
     */
    @SerializeField(format = "1=浮层图片地址（服务端做配置）（用户勋章，生日礼品）;" +
            "2=按钮图片地址（服务端做配置）（用户勋章，生日礼品）;" +
            "3=按钮跳转地址（服务端做配置）（用户勋章，生日礼品）;" +
            "4=用户勋章分享的内容（Json串）（服务端做配置）（用户勋章）;" +
            "5=关闭按钮图片地址（生日）;" +
            "6=活动增加的按钮颜色设置（6.22）;" +
            "7=活动增加的按钮的文案设置（6.22）;" +
            "8=活动增加的按钮跳转链接设置（6.22）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int extentType = 0;

    /**
     * Its meaning follows extentType: for 4 it is JSON with Title, LogoURL, Content and URL keys,
     * and for 6 it is a colour such as 2577E3, which the server sends as a default when its call
     * fails or times out.
     */
    @SerializeField(format = "1时：下发用户勋章，生日礼品的按钮图片的地址（服务端可配置）;" +
            "2时：按钮图片地址（服务端做配置）（用户勋章，生日礼品）;" +
            "3时：下发用户勋章，生日礼品的按钮跳转地址（服务端可配置）;" +
            "4时：仅针对用户勋章有值下发，下发的内容是Json串，服务端可配置{'Title':'xxx','LogoURL':'xxx';'Content':'xxx';'URL':'xxx'};" +
            "6时：2577E3（接口失败时或超时时服务端下发默认值，产品提供）;" +
            "7时：查看（接口失败时或超时时服务端下发默认值，产品提供）;" +
            "8时：URL地址（如果SOA接口超时等，服务端配置默认值，产品提供）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String extentContent = "";

    public FlightMessageExtentInformationModel() {
        this.realServiceCode = "13008701";
    }

    @Override
    public FlightMessageExtentInformationModel clone() {
        FlightMessageExtentInformationModel o = null;
        try {
            // super.clone gives a field-by-field copy; on an exception, the trace is printed and
            // null is returned.
            o = (FlightMessageExtentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

}
