/*
 * Request bean for the user info query. It sends only serviceVersion (Int4, index 0, required),
 * under the service code shared with QueryUserInfoResponse.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询用户信息
 */

public class QueryUserInfoRequest extends CtripBusinessBean implements Cloneable {

    public QueryUserInfoRequest() {
        realServiceCode = "13006401";
    }

    /**
     * 服务版本号
     */
    @SerializeField(format = "", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = true)
    public int serviceVersion = 0;

    public QueryUserInfoRequest clone() {
        QueryUserInfoRequest _entity = null;
        try {
            // With only a primitive field, super.clone() is the full copy; an exception is logged
            // and yields null.
            _entity = (QueryUserInfoRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
