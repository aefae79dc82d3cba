/*
 * Pairs a credential number with an Int4 check-in result, both required, and tags the bean with
 * service code 10001503 at construction. clone returns a superclass copy or null after logging a
 * failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 10001503
 *
 */
public class PassengerDetrResultInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = true, serverType = "", format = "")
    public String credentialNo = "";
    /**
     * The format defines 0 as able to check in and 1 as not able. Because the default is 0, an
     * unfilled bean reads as check-in allowed.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, require = true, serverType = "", format = "0 = 可值机;;1 = 不可值机;")
    public int result = 0;

    public PassengerDetrResultInformationModel() {
        super.realServiceCode = "10001503";
    }

    /**
     * Any exception from super.clone is logged and null is returned in place of a copy.
     */
    public PassengerDetrResultInformationModel clone() {
        PassengerDetrResultInformationModel o = null;
        try {
            o = (PassengerDetrResultInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
