/*
 * Holds what a coupon-list query returns: a coupon list, an extent-info list, a result code and a
 * message. Every field is annotated for both the SerializeField and protobuf encodings, and all
 * are flagged require = false. The constructor sets the same realServiceCode as
 * FlightValidCouponListSearchRequest. clone copies the scalar fields shallowly, then replaces both
 * list references with what BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCouponExtentInfomationModel;
import ctrip.android.flight.business.common.model.FlightUserCouponInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

public class FlightValidCouponListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Both lists start as empty ArrayLists, so a freshly built response holds no null list.
     */
    @SerializeField(index = 0, length = 0, require = false,
            serverType = "FlightUserCouponInformation", format = "", type = SerializeType.List)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<FlightUserCouponInformationModel> couponList = new java.util.ArrayList<FlightUserCouponInformationModel>();
    @SerializeField(index = 1, length = 0, require = false,
            serverType = "FlightCouponExtentInfomation", format = "", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<FlightCouponExtentInfomationModel> extentInfoList = new java.util.ArrayList<FlightCouponExtentInfomationModel>();
    /**
     * 0：成功；1：失败（请求SOA接口时失败等需要重试的场景）
     */
    @SerializeField(index = 2, length = 0, require = false,
            serverType = "", format = "0=成功;1=失败（请求SOA接口时失败等需要重试的场景）", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;
    /**
     * result defaults to 0, which its format lists as success, so an instance whose result is
     * never set reads as success. The text in this field's format belongs to result 1.
     */
    @SerializeField(index = 3, length = 0, require = false,
            serverType = "", format = "当1时：抱歉，查询未成功，请重新尝试一下", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    public FlightValidCouponListSearchResponse() {
        realServiceCode = "13002301";
    }

    /**
     * super.clone copies both list references as they are. The next two lines reassign them from
     * BusinessListUtil.cloneList applied to this object's lists. null comes back only if
     * super.clone itself throws.
     */
    @Override
    public FlightValidCouponListSearchResponse clone() {
        FlightValidCouponListSearchResponse _clone = null;
        try {
            _clone = (FlightValidCouponListSearchResponse) super.clone();
            _clone.couponList = BusinessListUtil.cloneList(couponList);
            _clone.extentInfoList = BusinessListUtil.cloneList(extentInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
