/*
 * Response bean for the user info query with no serialized fields of its own. It sets the
 * request's service code and offers a typed clone() that logs failures and returns null.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询用户信息
 */

public class QueryUserInfoResponse extends CtripBusinessBean implements Cloneable {

    public QueryUserInfoResponse() {
        realServiceCode = "13006401";
    }

    public QueryUserInfoResponse clone() {
        QueryUserInfoResponse _entity = null;
        try {
            _entity = (QueryUserInfoResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
