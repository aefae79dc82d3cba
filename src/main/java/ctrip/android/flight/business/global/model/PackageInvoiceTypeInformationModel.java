/*
 * Describes how the invoice for one package product is issued: the product category, the
 * electronic or paper form, and a description text. Both int fields hold coded values listed in
 * their SerializeField format strings. clone returns the super.clone() copy, or null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 发票类型信息
 *
 * @Classname PackageInvoiceTypeInformationModel
 */
public class PackageInvoiceTypeInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format string, 1 is an insurance-type product, 2 a physical service product such as
     * a lounge, security lane, airport transfer voucher or parking, and 3 a virtual benefits
     * package; the default 0 is none of these.
     */
    @SerializeField(format = "1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场） 3=虚拟产品（权益包）（7.04）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageCategory = 0;

    /**
     * Per the format string, 1 means electronic and 2 means paper; the default 0 is neither.
     */
    @SerializeField(format = "1=电子 2=纸质", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceCategory = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceDesc = "";

    public PackageInvoiceTypeInformationModel() {
        this.realServiceCode = "11001701";
    }

    @Override
    public PackageInvoiceTypeInformationModel clone() {
        PackageInvoiceTypeInformationModel result = null;
        try {
            result = (PackageInvoiceTypeInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
