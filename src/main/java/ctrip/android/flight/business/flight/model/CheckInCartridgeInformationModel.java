/*
 * Holds one check-in configuration entry keyed by cartridgeKey, with a type code and content text;
 * clone() returns a copy or null if copying fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Cartridge details
 */

public class CheckInCartridgeInformationModel extends CtripBusinessBean implements Cloneable {
    public CheckInCartridgeInformationModel() {
        this.realServiceCode = "10001901";
    }

    ;
    /**
     * Per the format, the key is empty when cartridgeType is 1, so an empty key is valid for that
     * type.
     */
    @SerializeField(format = "CartridgeType==1时，主键为空",require = false, index = 0, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeKey = "";
    /**
     * Type 1 is the check-in notice; the default 0 matches no listed code.
     */
    @SerializeField(format = "1=值机须知",require = false, index = 1, length = 0, serverType = "", type = SerializeType.Int4)
    public int cartridgeType = 0;
    @SerializeField(format = "",require = false, index = 2, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeContent ="";
    @Override
    public CheckInCartridgeInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CheckInCartridgeInformationModel model = null;
        try {
            model = (CheckInCartridgeInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }


}
