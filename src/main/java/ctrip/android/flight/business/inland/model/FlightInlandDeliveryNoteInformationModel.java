/*
 * Holds one display note for the delivery screens: a numeric type that selects which text is
 * meant, plus the text itself. Index 0 and 1 map to tags 1 and 2, and clone returns a copy or
 * null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandDeliveryNoteInformationModel extends
    CtripBusinessBean implements Cloneable {
    /**
     * The format note lists types 1 to 10. They cover taxpayer-id labels and input hints, an
     * invoice threshold for X-product totals, delivery-time hints, an icon address, a calendar
     * banner, and the labels shown when the EMS fee is 0. Zero is only the unset default.
     */
    @SerializeField(format = "1=纳税人识别号名称（6.19） 2=个人纳税人识别号输入框暗提示文案（6.19） 3=公司纳税人识别号输入框暗提示文案（6.19） 4=X产品总价是否开发票阀值设置（6.19） 5=非合并邮寄预计配送时间下方的提示文案（7.05） 6=合并邮寄预计配送时间下方的提示文案（7.05） 7=配送时间提示文案后的ICON地址（7.05） 8=配送时间选择日历顶部的提示文案 9=EMS配送费为0时，前端展示的特殊配送方式对应的文案（例如：免费(旅行券专享)）(7.8.2) 10=EMS配送费为0时，前端填写页价格明细对应的文案（例如：免费）(7.8.2)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;
    /**
     * The meaning of the content depends on noteType. For type 4 it is a number held as text, such
     * as 500, so it must be parsed before comparing; for type 7 it is an icon address.
     */
    @SerializeField(format = "1时：例如：纳税人识别号 2时：例如：选填，限数字和字母 3时：例如：选填，限数字和字母 4时：500 5时：可延后日期以打包配送更多凭证 6时：将为您打包配送此日期前的所有凭证 7时：Icon地址 8时：根据政策仅支持在航班起飞日后29日内打印凭证，您可在以下日期内指定配送日期", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    public FlightInlandDeliveryNoteInformationModel() {
        this.realServiceCode = "10200602";
    }

    @Override
    public FlightInlandDeliveryNoteInformationModel clone() {
        // Null comes back if super.clone() throws, because the exception is only printed.
        FlightInlandDeliveryNoteInformationModel newFlightInlandDeliveryNoteInformationModel = null;
        try {
            newFlightInlandDeliveryNoteInformationModel = (FlightInlandDeliveryNoteInformationModel) super
                .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFlightInlandDeliveryNoteInformationModel;
    }

}
