/*
 * Holds domestic order invoice text, a title and a body, as Dynamic string fields at index 0 and
 * 1. The constructor fixes the inherited service code. clone returns a shallow copy, which fully
 * separates the objects here because both fields are Strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内订单发票信息
 */
public class FlightInlandOrderInvoiceInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"title":"","body":""}
    public FlightInlandOrderInvoiceInformationModel() {
        super.realServiceCode = "10200301";
    }

    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 0)
    public String title = "";//标题
    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 1)
    public String body = "";//内容描述body

    @Override
    public FlightInlandOrderInvoiceInformationModel clone() {
        // If super.clone() fails, the exception is logged and null is returned.
        FlightInlandOrderInvoiceInformationModel result = null;
        try {
            result = (FlightInlandOrderInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
