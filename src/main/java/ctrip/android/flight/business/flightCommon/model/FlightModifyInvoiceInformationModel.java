/*
 * Holds the fields for changing an invoice: the flight segments it covers, which issuance it is,
 * its title and the passenger name it is for. The fields are serialized at indexes 0 to 3, and
 * clone() returns a copy made through the superclass.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightModifyInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightModifyInvoiceInformationModel() {
        super.realServiceCode = "13001502";
    }

    @SerializeField(format = "例如：”1,2”", type = SerializeType.Dynamic, index = 0, require = true)
    public String sequences = "";//	航段标志(例如：”1,2”)

    @SerializeField(format = "补开发票不用传", type = SerializeType.Int4, index = 1)
    public int invoiceIndex = 0;//	第几次开票，补开发票不用传

    @SerializeField(type = SerializeType.Dynamic, index = 2, require = true)
    public String title = "";

    @SerializeField(format = "补寄发票使用;合并发票：传“合并发票”;拆分发票或只有一个乘机人：传对应的乘机人姓名", type = SerializeType.Dynamic, index = 3)
    public String passengerName = "";//	乘机人（补寄发票使用）合并发票：传“合并发票”、拆分发票或只有一个乘机人：传对应的乘机人姓名

    @Override
    public FlightModifyInvoiceInformationModel clone() {
        FlightModifyInvoiceInformationModel _tmp = null;
        try {
            // Every field declared here is a String or int, so the copy from super.clone() needs
            // nothing more. If cloning throws, the exception is logged and null is returned.
            _tmp = (FlightModifyInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _tmp;
    }
}
