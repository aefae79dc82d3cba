/*
 * Holds one note block for the middle page: an int noteType that selects what kind of text the
 * block carries, an optional title, and a list of string entries. The format text on noteType
 * lists its codes. For example, 2 to 4 are policy button texts, 6 is the text for the
 * civil-servant tab, and for 7 the list is documented as empty. clone first copies the scalar
 * fields through super.clone. It then replaces noteList with what BusinessListUtil.cloneList
 * returns, so the copy does not keep the list reference it was given.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMiddleBasicNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1=（6.8支持多个Tips展示，展示位置在中间页的航班信息下方，如果多条用换行线分割，服务端下发带编号，例如：1.行李额提醒
     *  2.乘客年龄提醒）
     * 2=候补申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex)
     * 3=正常售卖政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex)
     * 4=K位申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex)
     * 5=单程推往返去程的售卖按钮内容（例如：选返程）(固定文案类)（中间页有）
     * 6=公务员Tab上展示的文案（6.17）
     * 7=抢票
     * 8=国内中间页三选X的样式控制下发（包括：产品名称，抵扣，小三角，虚线四块内容控制，一个实验的多个版本可以由服务端单独控制）（7.06）
     * 9=国内中间页版本号名单（例如：M版，N版，Q版），作用是当服务端下发的版本是其中的版本时，客户端走同一个样式展示。（7.07）
     * 10=3选X券包概念产品在中间页航班和政策中间新开辟一个区域来展示券包内容的下发（7.7.2）
     */
    @SerializeField(index = 0, format = "1=（6.8支持多个Tips展示，展示位置在中间页的航班信息下方，如果多条用换行线分割，服务端下发带编号，例如：1.行李额提醒\n" +
            " 2.乘客年龄提醒） 2=候补申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex) 3=正常售卖政策的按钮内容(固定文案类)（中间页有）" +
            "(对应ButtonRemarkIndex) 4=K位申请政策的按钮内容(固定文案类)（中间页有）(对应ButtonRemarkIndex) 5=单程推往返去程的售卖按钮内容（例如：选返程）(固定文案类)（中间页有" +
            "） 6=公务员Tab上展示的文案（6.17） 7=抢票（张三从代码中看到的） 8=国内中间页三选X的样式控制下发（包括：产品名称，抵扣，小三角，虚线四块内容控制，一个" +
            "实验的多个版本可以由服务端单独控制）（7.06） 9=国内中间页版本号名单（例如：M版，N版，Q版），作用是当服务端下发的版本是其中的版本时，客户端走同一个" +
            "样式展示。（7.07） 10=3选X券包概念产品在中间页航班和政策中间新开辟一个区域来展示券包内容的下发（7.7.2）", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;
    /**
     * 当6时：下发（支持公务员卡或集体用户预订）（6.17）    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 1, format = "当6时：下发（支持公务员卡或集体用户预订）（6.17）", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";
    /**
     * 当7时：空    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : List   <br>
     */
    @SerializeField(index = 2, format = "当7时：空", length = 0, require = false, serverType = "FlightInlandMiddleBasicStringInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandMiddleBasicStringInformationModel> noteList = new ArrayList<FlightInlandMiddleBasicStringInformationModel>();

    public FlightInlandMiddleBasicNoteInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleBasicNoteInformationModel clone() {
        // Declared outside the try, so whatever was assigned before a failure is still returned.
        // It is null if super.clone threw, or a copy still holding the original noteList reference
        // if cloneList threw.
        FlightInlandMiddleBasicNoteInformationModel basicNoteInformation = null;
        try {
            basicNoteInformation = (FlightInlandMiddleBasicNoteInformationModel) super.clone();
            // If super.clone copies fields shallowly, as Object.clone does, then without this line
            // a copy and its original would share one ArrayList. Adding or removing notes on
            // either one would then show up in both.
            basicNoteInformation.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return basicNoteInformation;
    }
}
