/*
 * Wraps a single passenger ID, serialized as an Int10 at index 0 and defaulting to 0. Construction
 * sets the service code, and clone() copies the one int field.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.PackageSettingInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 礼包乘客信息
 */
public class PackagePassengerInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 乘客ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int passengerID = 0;

    /**
     * Sets the inherited service code, the same value that PackageSettingInformationModel uses.
     */
    public PackagePassengerInformationModel() {

        super.realServiceCode = "11000502";
    }

    /**
     * super.clone() copies passengerID directly. On failure the exception is logged and null is
     * returned.
     */
    @Override
    public PackagePassengerInformationModel clone() {
        try {
            return (PackagePassengerInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
