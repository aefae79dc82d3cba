/*
 * Holds one server-sent note for the international delivery and invoice form: noteType says which
 * note it is, and noteContent carries its text, URL or value. Both public fields are filled and
 * read through the SerializeField and ProtoBufferField annotations, and each field's zero-based
 * index equals its protobuf tag minus one. The constructor stamps the bean's service code, and
 * clone returns a copy of the bean, or null if copying fails.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlDeliveryNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Selects how noteContent is read. The format text lists kinds 1 to 17, so the default of 0,
     * which stays when the server omits the field, matches none of them.
     */
    @SerializeField(format = "1=当机票发票是电子发票+附加产品是普通发票类型时，填写页的配送标题（6.15之前是客户端写死的，6.17之后下发） " +
            "2=当机票发票是电子发票+附加产品是普通发票类型时，填写页的配送标题下面的小字（6.15之前是客户端写死的，6.17之后下发） " +
            "3=凭证说明（浮层的标题） " +
            "4=电子凭证示例（浮层的标题） " +
            "5=电子凭证样例URL（电子行程单样例）（7.01及之后从GraphURL字段获取） " +
            "6=国际填写页报销凭证关闭文案(6.22优化，客户端的判断逻辑去除) " +
            "7=国际填写页Email默认文案 " +
            "8=纳税人识别号名称（6.18） " +
            "9=个人纳税人识别号输入框暗提示文案（6.18） " +
            "10=公司纳税人识别号输入框暗提示文案（6.18） " +
            "11=X产品总价是否开发票阀值设置（6.18） " +
            "12=国际填写页报销凭证开关打开文案（6.22新增，客户端仅显示，服务端判断条件下发，不下发不显示）（由于7.01增加的电子凭证开关打开时的文案，显示的是报销凭证包含的内容，又客户端根据用户购买的产品的凭证类型组合显示，该预留功能取消） " +
            "13=Email下方出现的提示文案内容服务端下发（7.01）  " +
            "14=非合并邮寄预计配送时间的提示文案（7.05） " +
            "15=合并邮寄预计配送时间的提示文案（7.05） " +
            "16=配送时间提示文案后的ICON地址（7.05） " +
            "17=配送时间选择日历顶部的提示文案(7.05)",
            type = SerializeType.Int4, length = 0, index = 0, serverType = "Int32", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * Its meaning depends on noteType. For 5 it holds an image URL, and for 11 it holds a
     * threshold written as text such as "500", so callers that need a number must parse it. It
     * starts as an empty string rather than null.
     */
    @SerializeField(format =
            "1时，例如：附加产品 " +
                    "2时，例如：发票配送 " +
                    "3时：例如：凭证说明 " +
                    "4时：例如：电子凭证示例 " +
                    "5时：下发样例图片URL " +
                    "6时：提供境外电子凭证，如需纸质发票报销，请选其他价格 " +
                    "7时：接收出票后发送的境外电子凭证 " +
                    "8时：例如：纳税人识别号 " +
                    "9时：例如：选填，限数字和字母 " +
                    "10时：例如：选填，限数字和字母 " +
                    "11时：500  " +
                    "14时：可延后日期以打包配送更多凭证 " +
                    "15时：将为您打包配送此日期前的所有凭证 " +
                    "16时：Icon地址 " +
                    "17时：根据政策仅支持在航班起飞日后29日内打印凭证，您可在以下日期内指定配送日期",
            type = SerializeType.Dynamic, length = 0, index = 1, serverType = "String", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    public FlightIntlDeliveryNoteInformationModel() {
        // Each instance gets this code on the inherited realServiceCode field before any data is
        // filled in.
        super.realServiceCode = "11000302";
    }

    @Override
    public FlightIntlDeliveryNoteInformationModel clone() {
        // Stays null if the inherited clone throws. The exception is only printed and null is
        // returned, so callers must check the result.
        FlightIntlDeliveryNoteInformationModel newModel = null;
        try {
            newModel = (FlightIntlDeliveryNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
