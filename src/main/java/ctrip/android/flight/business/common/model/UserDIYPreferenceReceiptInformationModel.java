/*
 * Groups invoice details for service 13011701 under a receipt type whose format lists values 1 and
 * 2. invoiceInfosList holds the invoice-title models. The serializers see the type at index 0, tag
 * 1, and the list at index 1, tag 2. clone copies the bean, then reassigns the list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 *机票自定义偏好
 * 13011701 处理
 */
public class UserDIYPreferenceReceiptInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 发票类型  1普通发票 ；2 行+差；
     */
    @SerializeField(require = false, format = "1=普通发票;2=行+差", type = SerializeType.Int4, index = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int receiptType = 0;

    /**
     * 发票信息列表
     */
    @SerializeField(require = false, format = "", type = SerializeType.List, serverType="UserDIYPreferenceInvoiceInformation", index = 1)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<UserDIYPreferenceInvoiceInformationModel> invoiceInfosList = new ArrayList<>();

    public UserDIYPreferenceReceiptInformationModel() {
        super.realServiceCode = "13011701";
    }

    @Override
    public UserDIYPreferenceReceiptInformationModel clone() {
        // Ends as null when super.clone throws. When only cloneList throws, the copy is returned
        // with whatever list super.clone set, so callers must handle both a null result and that
        // case.
        UserDIYPreferenceReceiptInformationModel options = null;
        try {
            options = (UserDIYPreferenceReceiptInformationModel)super.clone();
            options.invoiceInfosList = (ArrayList<UserDIYPreferenceInvoiceInformationModel>)BusinessListUtil.cloneList(this.invoiceInfosList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }
}
