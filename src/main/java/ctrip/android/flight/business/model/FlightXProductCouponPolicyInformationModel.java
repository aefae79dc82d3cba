/*
 * States where a coupon applies: segmentNo picks the trip leg (1 outbound, 2 return, 3 third, and
 * so on for more legs) and xproductItemType picks pickup (1) or drop-off (2). segmentNo is marked
 * required in its SerializeField mapping, while both protobuf labels are OPTIONAL and default to
 * 0, which matches no listed leg.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X产品优惠券使用政策类
 */
public class FlightXProductCouponPolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * <b>名称 </b>：票程</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li>
     *              1=表示第一程（去程）
     *              2=表示第二程（返程）
     *              3=第三程（多程情况一次类推）
     *             </li>
     * */
    @SerializeField(format = "1=表示第一程（去程）;2=表示第二程（返程）;3=第三程（多程情况一次类推）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int segmentNo=0;
    /**
     * <b>名称 </b>：接送机类型</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li>
     *              1=接机
     *              2=送机
     *             </li>
     * */
    @SerializeField(format = "1=接机;2=送机", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int xproductItemType=0;

    public FlightXProductCouponPolicyInformationModel() {
        // This code differs from the 13011301 set by FlightXProductCouponInformationModel in this
        // package.
        super.realServiceCode = "13006601";
    }

    @Override
    public FlightXProductCouponPolicyInformationModel clone() {
        FlightXProductCouponPolicyInformationModel mClone = null;
        try {
            mClone = (FlightXProductCouponPolicyInformationModel) super.clone();
        } catch (Exception e) {
            // A super.clone failure prints the trace and yields null; with only int fields there
            // is no list to rebuild.
            e.printStackTrace();
        }
        return mClone;
    }
}
