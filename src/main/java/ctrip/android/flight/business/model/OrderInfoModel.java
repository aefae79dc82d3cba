/*
 * Describes an order by a 64-bit ID plus display strings: title, two description lines, status,
 * price, message text, extInfo and additionalInfo. Each field has a SerializeField index and a
 * ProtoBufferField tag exactly one above it. The clone method copies through the superclass and
 * returns null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * orderID is Int64 on the server and INT64 in protobuf, so it is held as a long. Its
     * SerializeType is Int20, not the Int4 used for 32-bit fields in this package.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
    public long orderID = 0;
    /**
     * title through msgInfo carry non-empty format text, while orderID and additionalInfo leave
     * format empty. Every string field is Dynamic with length 0.
     */
    @SerializeField(format = "上海-北京", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String title = "";
    @SerializeField(format = "04-06 15:05至16:45", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String desp1 = "";
    @SerializeField(format = "FM9876", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String desp2 = "";
    @SerializeField(format = "已出票", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String status = "";
    @SerializeField(format = "\u3000\u00a0\u00a0", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String price = "";
    @SerializeField(format = "张三/李四/赵五，03-24 08：15至03-24 12：10，上海虹桥至北京首都， FM9876。", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String msgInfo = "";
    /**
     * extInfo's format text is written as a key-value object in single quotes, unlike the plain
     * text on the other fields.
     */
    @SerializeField(format = "{'voyage':'【单程】曼谷-普吉岛','Takeoff':'2017年01月12日'}", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String extInfo = "";
    /**
     * additionalInfo is the last entry, at index 8 and tag 9. A field appended after it would take
     * index 9 and tag 10.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String additionalInfo = "";

    public OrderInfoModel() {
        super.realServiceCode = "13021701";
    }

    @Override
    public OrderInfoModel clone() {
        OrderInfoModel model = null;
        try {
            // A failure here is printed and null is returned.
            model = (OrderInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
