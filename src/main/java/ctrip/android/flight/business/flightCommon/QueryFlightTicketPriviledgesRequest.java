/*
 * Request bean for the flight ticket privileges query. It holds only serviceVersion (Int4, index
 * 0, required), and the constructor assigns the same service code that
 * QueryFlightTicketPriviledgesResponse uses.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 获取机票特权信息
 */
public class QueryFlightTicketPriviledgesRequest extends CtripBusinessBean implements Cloneable {

    public QueryFlightTicketPriviledgesRequest() {
        realServiceCode = "13004901";
    }

    /**
     * 服务版本号
     */
    @SerializeField(format = "", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = true)
    public int serviceVersion = 0;

    public QueryFlightTicketPriviledgesRequest clone() {
        QueryFlightTicketPriviledgesRequest _entity = null;
        try {
            // The class has primitive fields only, so super.clone() is the whole copy. If any
            // exception is thrown, it is logged and null is returned.
            _entity = (QueryFlightTicketPriviledgesRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
