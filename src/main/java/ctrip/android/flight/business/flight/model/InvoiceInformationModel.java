/*
 * Holds invoice details as a bean: title, detail, amount, a delivery code and a postal block made
 * of invoiceAddress, province, city, distrinct, receiver, postCode and telephone. Each of the
 * eleven fields is annotated with an index from 0 to 10 for the serializer. Construction sets
 * realServiceCode to 10400801. clone returns a superclass copy, or null after logging if copying
 * throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 10400801 发票信息
 *
 */
public class InvoiceInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String invoiceTitle = "";
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String invoiceDetail = "";
    /**
     * The amount is a Dynamic String rather than a PriceType, so it travels as text and no numeric
     * checks happen in this bean.
     */
    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String invoiceMoney = "";
    /**
     * The format string lists the accepted codes: 1 for an ordinary letter, 2 for a registered
     * letter and 3 for express. The default 0 matches none of them, so a caller has to set this
     * field explicitly.
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.Int4, require = false, format = "1：平信;2：挂号信;3：快递", serverType = "")
    public int invoiceDeliveryType = 0;
    @SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String invoiceAddress = "";
    @SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String province = "";
    @SerializeField(index = 6, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String city = "";
    @SerializeField(index = 7, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String distrinct = "";
    @SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String receiver = "";
    @SerializeField(index = 9, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String postCode = "";
    @SerializeField(index = 10, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "")
    public String telephone = "";

    public InvoiceInformationModel() {
        super.realServiceCode = "10400801";
    }

    /**
     * Relies only on super.clone; every field here is a String or an int, so the copy needs no
     * extra per-field work. A thrown exception is logged and turns into a null result.
     */
    public InvoiceInformationModel clone() {
        InvoiceInformationModel o = null;
        try {
            o = (InvoiceInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
