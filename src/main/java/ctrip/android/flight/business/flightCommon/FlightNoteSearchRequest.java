/*
 * Requests one note, identified by noteID, for a domestic (1) or international (2) source, along
 * with a service version. The three fields are serialized in SerializeField index order under the
 * service code set in the constructor, which FlightNoteSearchResponse also uses. clone is a plain
 * shallow copy, because the fields are two ints and one String.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [获取备注请求] <br/>
 */
public class FlightNoteSearchRequest extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 服务版本
    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    // 1=国内;2=国际
    @SerializeField(index = 1, length = 0, format = "1=国内;2=国际", serverType = "", type = SerializeType.Int4, require = true)
    public int sourceType = 0;

    // 主键
    @SerializeField(index = 2, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = true)
    public String noteID = "";

    public FlightNoteSearchRequest() {
        // FlightNoteSearchResponse sets this same realServiceCode, which links the reply to this
        // request.
        super.realServiceCode = "13004001";
    }

    @Override
    public FlightNoteSearchRequest clone() {
        FlightNoteSearchRequest cloneObj = null;
        try {

            // No field holds a mutable object, so the shallow copy shares nothing with the
            // original; if it fails, the catch logs the exception and null is returned.
            cloneObj = (FlightNoteSearchRequest) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
