/*
 * Carries one coupon-policy entry for service 13011301: a segment number and a product item type
 * coded 1 none, 2 pickup, 3 drop-off and 4 both. Both fields start at 0, which is none of those
 * codes, so an unset item type stays recognisable.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票app I5 13011301
 */

public class FlightCouponPolicyInformationModel extends CtripBusinessBean implements Cloneable {
    @Override
    public FlightCouponPolicyInformationModel clone() {
        FlightCouponPolicyInformationModel cloneModel = null;
        // Any exception from super.clone() is printed and null is returned, so callers must handle
        // a null copy.
        try {
            cloneModel = (FlightCouponPolicyInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 产品分段号
     */
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 1)
    public int segmentNo = 0;

    /**
     * 1:无 2: 接机 3:送机 4:双程
     */
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 2)
    public int xproductItemType = 0;

    public FlightCouponPolicyInformationModel() {
        super.realServiceCode = "13011301";
    }
}
