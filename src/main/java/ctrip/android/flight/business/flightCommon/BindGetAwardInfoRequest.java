/*
 * Request for binding or claiming a shared award. It names the activity, the share id and whether
 * the user is logged in. It may also carry a session id, which the format note says the server
 * generates and the H5 page caches.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BindGetAwardInfoRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    /**
     * activityType follows the format's code list, whose only listed value is 1, a Spring Festival
     * travel red-packet activity; the default 0 is not listed.
     */
    @SerializeField(format = "1=2015春运红包", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int activityType = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long shareId = 0;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isLogin = false;
    @SerializeField(format = "由服务端生成，缓存在H5", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String sessionId = "";

    public BindGetAwardInfoRequest() {
        // BindGetAwardInfoResponse sets the same service code string, which pairs the two beans.
        super.realServiceCode = "13004801";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public BindGetAwardInfoRequest clone() {
        BindGetAwardInfoRequest clone = null;
        try {
            // A shallow copy is enough because every field is a primitive or a string. On failure
            // the exception is logged and null is returned.
            clone = (BindGetAwardInfoRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
