/*
 * Describes one notice shown on a flight page: which page it is for, how urgent it is, how it is
 * presented, whether it can be closed, and its ID, icon URL, title, body and button text. Every
 * field is mapped for both the index-ordered serializer and protobuf, and in all nine fields the
 * tag is the index plus one. The four numeric fields are codes whose allowed values are listed
 * only in the format strings. clone() relies entirely on super.clone(), since every field is a
 * primitive or a String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightEmergencyNotificationInfoModel extends CtripBusinessBean implements Cloneable  {

    /**
     * The default 0 is not among the listed page codes 5001 to 5006, so an unfilled bean names no
     * page.
     */
    @SerializeField(index = 0, format = "5001=机票首页 5002=列表页 5003=中间页 5004=填写页 5005=完成页 5006=订单详情页", length = 0, require = false, type = SerializeType.Int10, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int pageId = 0;

    /**
     * Codes run 0 to 3. The default 0 reads as a general advertisement, not as "unset", so a
     * missing value cannot be told apart from level 0.
     */
    @SerializeField(index = 1, format = "0=一般广告 1=紧急公告 2=重要公告 3=一般告知", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32,label = Label.OPTIONAL)
    public int notificationLevel = 0;

    /**
     * With the default 0, presentation falls back to the FIO page definition. Codes 1 to 3 force
     * in-page text, a floating layer or an alert.
     */
    @SerializeField(index = 2, format = "0=根据FIO页面定义 1=页面内文字显示 2=浮层文字显示 3=Alert提示", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 3, type = Datatype.INT32,label = Label.OPTIONAL)
    public int notificationType = 0;

    /**
     * This is a 64-bit field, but its format names only the value 1, marking the notice as
     * closable. The default 0 therefore reads as not closable.
     */
    @SerializeField(index = 3, format = "1=可关闭", length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    @ProtoBufferField(tag = 4, type = Datatype.INT64,label = Label.OPTIONAL)
    public long flag = 0;

    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING,label = Label.OPTIONAL)
    public String notificationId = "";

    @SerializeField(index = 5, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING,label = Label.OPTIONAL)
    public String iconUrl = "";

    @SerializeField(index = 6, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 7, type = Datatype.STRING,label = Label.OPTIONAL)
    public String title = "";

    @SerializeField(index = 7, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 8, type = Datatype.STRING,label = Label.OPTIONAL)
    public String content = "";

    @SerializeField(index = 8, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 9, type = Datatype.STRING,label = Label.OPTIONAL)
    public String buttonText = "";

    public FlightEmergencyNotificationInfoModel() {
        // Each instance is tagged with this fixed realServiceCode at construction.
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightEmergencyNotificationInfoModel clone() {
        FlightEmergencyNotificationInfoModel o = null;
        try {
            o = (FlightEmergencyNotificationInfoModel) super.clone();
        } catch (Exception e) {
            // The exception is printed and swallowed, and null is returned, so callers must check
            // the result.
            e.printStackTrace();
        }
        return o;
    }
}
