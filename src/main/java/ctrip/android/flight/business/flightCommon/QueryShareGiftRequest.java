/*
 * Request bean for the activity share gift query. It sends the required serviceVersion,
 * activityType and orderID at indexes 0 to 2, under the service code that QueryShareGiftResponse
 * also uses.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * APP活动分享礼包
 */

public class QueryShareGiftRequest extends CtripBusinessBean implements Cloneable {

    public QueryShareGiftRequest() {
        realServiceCode = "13004501";
    }

    /**
     * 服务版本号
     */
    @SerializeField(format = "", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = true)
    public int serviceVersion = 0;

    /**
     * 1=2015春运红包
     */
    @SerializeField(format = "1=2015春运红包", type = SerializeType.Int4, length = 0, index = 1, serverType = "", require = true)
    public int activityType = 0;

    /**
     * 订单号
     */
    @SerializeField(format = "", type = SerializeType.Int20, length = 0, index = 2, serverType = "", require = true)
    public long orderID = 0;

    public QueryShareGiftRequest clone() {
        QueryShareGiftRequest _entity = null;
        try {
            // orderID is a long serialized as Int20, and the format text for activityType defines
            // only the value 1. All three fields are primitives, so super.clone() alone forms the
            // copy; on failure the exception is logged and null is returned.
            _entity = (QueryShareGiftRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
