/*
 * Carries one Dynamic-length detail string at index 0. Its annotation marks it require = true, and
 * the field defaults to empty rather than null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 礼包其它信息
 */
public class PackageSettingInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 详细信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String detailinfo = "";

    /**
     * Stamps the inherited service code, shared with PackagePassengerInformationModel.
     */
    public PackageSettingInformationModel() {

        super.realServiceCode = "11000502";
    }

    /**
     * Copying the lone String reference is enough because Strings are immutable. An exception is
     * logged and null is returned.
     */
    @Override
    public PackageSettingInformationModel clone() {
        try {
            return (PackageSettingInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
