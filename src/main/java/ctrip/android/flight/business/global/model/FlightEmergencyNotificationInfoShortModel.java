/*
 * Notice bean telling a page what to show and how. pageId picks the page, notiLevel the severity,
 * notiType the display style, and flag whether the notice can be closed, while the five strings
 * carry its text and icon URL. Each value is mapped by serialize index and by protobuf tag, with
 * the tag always one above the index, and clone builds its copy on super.clone().
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightEmergencyNotificationInfoShortModel extends CtripBusinessBean implements Cloneable{
    /**
     * Codes per the format string: 5001 flight home page, 5002 list page, 5003 middle page, 5004
     * fill-in page, 5005 completion page, 5006 order detail page. The default 0 matches none of
     * them.
     */
    @SerializeField(format = "5001=机票首页 5002=列表页 5003=中间页 5004=填写页 5005=完成页 5006=订单详情页", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageId = 0;
    /**
     * 0 general advert, 1 urgent notice, 2 important notice, 3 general notice; the default 0
     * therefore reads as a general advert.
     */
    @SerializeField(format = "0=一般广告 1=紧急公告 2=重要公告 3=一般告知", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int notiLevel = 0;
    /**
     * 0 defers to the page's own definition, 1 shows text inside the page, 2 shows text in a
     * floating layer, and 3 shows an alert.
     */
    @SerializeField(format = "0=根据FIO页面定义 1=页面内文字显示 2=浮层文字显示 3=Alert提示", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int notiType = 0;
    /**
     * A 64-bit value whose format string defines only 1, meaning closable; under that reading the
     * default 0L is not closable.
     */
    @SerializeField(format = "1=可关闭", index = 3, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0L;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String notiId = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconUrl = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ttl = "";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bntTxt = "";

    public FlightEmergencyNotificationInfoShortModel() {
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightEmergencyNotificationInfoShortModel clone() {
        FlightEmergencyNotificationInfoShortModel cloned = null;
        try {
            // Only immutable Strings and primitives are held, so super.clone() is enough; on an
            // exception the trace is printed and null is returned.
            cloned = (FlightEmergencyNotificationInfoShortModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
