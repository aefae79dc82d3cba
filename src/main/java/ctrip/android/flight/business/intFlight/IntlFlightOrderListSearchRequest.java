/*
 * Carries the parameters of an international flight order list query: a required status filter and
 * an optional page number, both Int32 fields of length 4. The constructor sets the service code,
 * and clone relies on the shallow super.clone alone because both fields are primitives.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class IntlFlightOrderListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Filter codes are powers of two from 1 to 128, as listed in the format.
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Default, length = 4, serverType = "Int32", format = "1=U=未提交;2=W=未处理;4=P=处理中;8=R=全部退票;16=C=已取消;32=T=部分退票;64=S=已成交;128=Z=未出行")
    public int orderStatus = 0;
    @SerializeField(index = 1, require = false, type = SerializeType.Default, length = 4, serverType = "Int32", format = "")
    public int pageNumber = 0;


    public IntlFlightOrderListSearchRequest()
    {
        super.realServiceCode = "11000601";
    }

    @Override
    public IntlFlightOrderListSearchRequest clone() {
        IntlFlightOrderListSearchRequest obj = null;
        try {
            obj = (IntlFlightOrderListSearchRequest) super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return obj;
    }
}
