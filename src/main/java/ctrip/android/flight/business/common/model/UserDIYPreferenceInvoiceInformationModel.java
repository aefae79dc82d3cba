/*
 * Describes one invoice title for service 13011701: whether it is personal (1) or company (2), the
 * title text, an invoice id and a tax number. The receipt model keeps a list of these. Each field
 * is annotated for both serializers with index equal to tag minus one. clone relies on super.clone
 * alone, since no field holds a list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *机票自定义偏好
 * 13011701 处理
 */
public class UserDIYPreferenceInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 发票抬头类型  1个人 2公司
     */
    @SerializeField(require = false, format = "1=个人;2=公司", type = SerializeType.Int4, index = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceTitleType = 0;

    /**
     * 抬头
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 1)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
     * 发票id
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 2)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceId = "";

    /**
     * 纳税识别号
     */
    @SerializeField(require = false, format = "", type = SerializeType.Dynamic, index = 3)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String taxNo = "";

    public UserDIYPreferenceInvoiceInformationModel() {
        super.realServiceCode = "13011701";
    }

    @Override
    public UserDIYPreferenceInvoiceInformationModel clone() {
        // Null comes back if super.clone throws, because the catch only prints the trace and never
        // rethrows.
        UserDIYPreferenceInvoiceInformationModel options = null;
        try {
            options = (UserDIYPreferenceInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }
}
