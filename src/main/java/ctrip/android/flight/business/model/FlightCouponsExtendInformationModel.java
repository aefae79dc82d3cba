/*
 * Says whether coupons are shown for one product segment, for service 13002301: flag 0 hides them
 * by default, 1 shows them and 2 means there are none. The item type uses the same 1 to 4 codes as
 * the coupon-policy model, and all three fields are plain ints, so clone needs no step beyond
 * super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票app-i5(13002301)： 获取日历底价及优惠券接口
 */

public class FlightCouponsExtendInformationModel extends CtripBusinessBean implements Cloneable {
    @Override
    public FlightCouponsExtendInformationModel clone() {
        FlightCouponsExtendInformationModel cloneModel = null;
        // A failing super.clone() is printed and leaves null as the result.
        try {
            cloneModel = (FlightCouponsExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 是否展示优惠券 0:默认不展示 1:展示 2:无优惠券
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;

    /**
     * 产品分段号
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     *  1:无 2: 接机 3:送机 4:双程
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int xproductItemType = 0;

    public FlightCouponsExtendInformationModel() {
        super.realServiceCode = "13002301";
    }
}
