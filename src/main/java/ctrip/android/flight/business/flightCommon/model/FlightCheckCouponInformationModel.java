/*
 * Holds the coupon code being checked and an optional sale date. clone() copies it with
 * super.clone() and returns null after logging if that fails.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckCouponInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Only the coupon code is marked require = true; saleDate may be left as its empty default.
     */
    @SerializeField(require = true, index = 0, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String couponCode = "";
    @SerializeField(require = false, index = 1, type = SerializeType.DateTime, format = "", length = 0, serverType = "")
    public String saleDate = "";

    public FlightCheckCouponInformationModel() {
        super.realServiceCode = "13002401";
    }

    /**
     * Both fields are Strings, so the copy from super.clone() shares nothing that can be changed
     * in place.
     */
    @Override
    public FlightCheckCouponInformationModel clone() {
        FlightCheckCouponInformationModel bean = null;
        try {
            bean = (FlightCheckCouponInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
