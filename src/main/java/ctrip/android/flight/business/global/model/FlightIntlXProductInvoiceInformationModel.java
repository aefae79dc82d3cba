/*
 * Describes one invoice option for an add-on product: a flag for showing the invoice title, an
 * invoice type code and a display name. The format text links the three. Type 1 ordinary invoices
 * allow a title and need delivery. Type 2 fixed-amount invoices need delivery but take no title.
 * Type 3 electronic invoices need neither. Lists of these sit in
 * IntlFlightAddValueInformationModel.xProductInvoiceInfoList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <font color=#0077aa>国际机票X产品发票信息</font><br>
 */
public class FlightIntlXProductInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

    /* 是否展示发票抬头0 不展示  1展示     */
    @SerializeField(format = "0=不展示发票抬头（如：电子发票，定额发票）;"
            + "1=展示发票抬头（如：普通发票）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShowInvoiceTitle = false;
    /* <font color=#0077aa>发票类型</font><br>
     * 1普通  2定额  3电子
     */
    @SerializeField(format = "1=普通发票（支持填写发票抬头，需要配送）;"
            + "2=定额发票（不支持发票抬头，需要配送）;"
            + "3=电子发票（不支持发票抬头，不需要配送）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceType = 0;
    /* <font color=#0077aa>类型名称</font><br>
     * 类型名称
     */
    @SerializeField(format = "1=下发（如：发票）;"
            + "2=下发（如：发票）;"
            + "3=下发（如：电子发票）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceName = "";

    /**
     * Only sets realServiceCode. The defaults are false, 0 and an empty name; 0 is not one of the
     * documented invoice types 1 to 3.
     */
    public FlightIntlXProductInvoiceInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlXProductInvoiceInformationModel clone() {
        FlightIntlXProductInvoiceInformationModel varCopy = null;
        try {
            // All three fields are a primitive or a String, so the copy from super.clone needs no
            // more steps. If it throws, the stack trace is printed and null is returned.
            varCopy = (FlightIntlXProductInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return varCopy;
    }

}
