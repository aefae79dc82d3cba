/*
 * Carries an urgent notice for a page: page ID, urgency level, notification type, a long display
 * flag, a notice ID, icon URL, title, content and button text, on protobuf tags 1 to 9. Per its
 * field comment, a flag of 0 hides the notice, and its digits mark which search kinds it applies
 * to. The content splitting and line-break replacement described on the content field are not done
 * in this class, which only holds the values. clone returns the super.clone() copy, or null on
 * failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightEmergencyNotificationInfoModel extends CtripBusinessBean implements Cloneable{

    public  FlightEmergencyNotificationInfoModel(){
        super();
        // Uses the same inherited service code as the action-setting and action-button models.
        this.realServiceCode = "10401002";
    }
    //页面生效标识
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageId = 0;
    //通知紧急程度
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int notificationLevel = 0;
    //通知控制具体显示标识，按产品定义插满
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int notificationType = 0;
    //通知控制具体显示标识，Flag==0：不显示；FLag==1：1111如第一位代表国内往返。
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;
    //傲航通知ID
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String notificationId = "";
    //内容图标
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconUrl = "";
    //内容标题
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String  title = "";
    //内容主体。内容按照\n\n\分割，最终\n\n\替换为\r\n\r\n
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";
    //按钮文字
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buttonText = "";

    @Override
    public FlightEmergencyNotificationInfoModel clone() {
        FlightEmergencyNotificationInfoModel model = null;
        try {
            // Every field is an int, long or String, so the super.clone() copy holds nothing
            // mutable that it shares with the original.
            model = (FlightEmergencyNotificationInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
