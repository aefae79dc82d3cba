/*
 * Holds the invoice information returned by service 13015001 for an international ticket. It
 * carries whether an invoice title is shown, an invoice type code, a display name, a description
 * text and a list of invoice-category models. Every field is mapped twice, by SerializeField index
 * 0 to 4 and by ProtoBufferField tag 1 to 5, with each tag equal to its index plus one.
 * Construction stamps the service code. clone copies the bean and then replaces the category list
 * with one built by BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票获取发票信息接口<br>
 * 13015001 <br>
 */
public class FlightIntlNewInvoiceInformationModel extends CtripBusinessBean implements
        Cloneable {
    /**
     * Serialized as a Boolean at index 0 and as a protobuf BOOL with tag 1. The format text maps 0
     * to false, meaning no invoice title (as for electronic invoices), and 1 to true, meaning the
     * title is shown (as for ordinary invoices or itineraries). It starts as false.
     */
    @SerializeField(format = "0=不展示发票抬头（如：电子发票） 1=展示发票抬头（如：普通发票，行程单）", index = 0, length = 0, type = SerializeType.Boolean, serverType = "Boolean", require = false)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.BOOL, tag = 1)
    public boolean isShowInvoiceTitle = false;

    /**
     * 发票类型<br>
     * 1=行程单（纸质行程单）（不支持发票抬头，需要配送）<br>
     * 2=普通发票（全额发票）（支持发票抬头，需要配送）<br>
     * 3=电子Invoice（也叫电子行程单）（不支持发票抬头，不需要配送）（针对机票仅是电子Invoice的情况下，在InvoiceCategory里下发支持电子类和纸质类两种选择，客户端根据该类型，结合用户是否选择可开发票的附加产品，如果用户选择了可开发票的附加产品，则给用户电子和
     * 纸质的选项，如果没有选择可开发票的附加产品，则不给用户选择的选项）（7.01）<br>
     * 4=行程单+普通发票（全额发票）+电子Invoice（7.01）<br>
     * 5=行程单+普通发票（全额发票）（7.01）<br>
     * 6=行程单+电子Invoice（7.01）<br>
     * 7=普通发票+电子Invoice（7.01）
     */
    @SerializeField(format = "1=行程单（纸质行程单）（不支持发票抬头，需要配送） "
            + "2=普通发票（全额发票）（支持发票抬头，需要配送） "
            + "3=电子Invoice（也叫电子行程单）（不支持发票抬头，不需要配送）（针对机票仅是电子Invoice的情况下，在InvoiceCategory里下发支持电子类和纸质类两种选择，"
            + "客户端根据该类型，结合用户是否选择可开发票的附加产品，如果用户选择了可开发票的附加产品，则给用户电子和 纸质的选项，"
            + "如果没有选择可开发票的附加产品，则不给用户选择的选项）（7.01） "
            + "4=行程单+普通发票（全额发票）+电子Invoice（7.01） 5=行程单+普通发票（全额发票）（7.01） 6=行程单+电子Invoice（7.01） "
            + "7=普通发票+电子Invoice（7.01）", index = 1, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 2)
    public int invoiceType = 0;

    /**
     * 发票名称<br>
     * 1：发票 2：发票 3：电子发票
     */
    @SerializeField(format = "1：发票 2：发票 3：电子发票", index = 2, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 3)
    public String invoiceName = "";

    /**
     * 发票说明
     */
    @SerializeField(format = "例如：去程\n" + "仅提供电子凭证。\n" + "\n" + "返程\n" + "提供“行程单”作为报销凭证。", index = 3, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 4)
    public String invoiceDesc = "";

    /**
     * 发票列表
     */
    @SerializeField(format = "", index = 4, length = 0, type = SerializeType.List, serverType = "FlightIntlInvoiceCategoryInformation", require = false)
    @ProtoBufferField(label = Label.REPEATED, type = Datatype.MESSAGE, tag = 5)
    public ArrayList<FlightIntlInvoiceCategoryInformationModel> invoiceCategoryList = new ArrayList<FlightIntlInvoiceCategoryInformationModel>();

    /**
     * Sets the inherited realServiceCode to 13015001, the code named in the class Javadoc, so each
     * new bean carries it.
     */
    public FlightIntlNewInvoiceInformationModel() {
        super.realServiceCode = "13015001";
    }

    @Override
    public FlightIntlNewInvoiceInformationModel clone()
    {
        // Kept null until super.clone succeeds, so a failure there makes the method return null.
        FlightIntlNewInvoiceInformationModel model = null;
        try {
            // After an Object-style field copy, invoiceCategoryList would still refer to this
            // object's list, so it is replaced on the next line.
            model = (FlightIntlNewInvoiceInformationModel) super.clone();
            // Uses the list BusinessListUtil.cloneList returns for this.invoiceCategoryList in
            // place of the shared reference.
            model.invoiceCategoryList = BusinessListUtil.cloneList(this.invoiceCategoryList);
        } catch (Exception e) {
            // Exceptions are swallowed after printing. If cloneList is the step that throws, the
            // returned copy keeps the original's list reference.
            e.printStackTrace();
        }
        return model;
    }
}
