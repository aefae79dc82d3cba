/*
 * Holds a receiver's name and postal address (province, city, district, post code) as a
 * serializable bean whose fields carry SerializeField metadata; clone() returns the result of
 * super.clone() or null if that fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function receiver and postal address information
 */

public class BspetInfoModel extends CtripBusinessBean implements Cloneable {
    public BspetInfoModel() {
        this.realServiceCode = "10401001";
    };
    @SerializeField(require = false, index = 0, length = 0, type = SerializeType.Dynamic)
    public String receiver ="";
    @SerializeField(require = false, index = 1, length = 0, type = SerializeType.Dynamic)
    public String province = "";
    @SerializeField(require = false, index = 2, length = 0, type = SerializeType.Dynamic)
    public String city = "";
    @SerializeField(require = false, index = 3, length = 0, type = SerializeType.Dynamic)
    public String district = "";
    /**
     * Unlike the Dynamic-typed fields above, postCode is declared Default with a fixed length of 8
     * and server type String.
     */
    @SerializeField(index = 4, length = 8, require = false, type = SerializeType.Default, serverType = "String")
    public String postCode = "";

    @Override
    public BspetInfoModel clone() {
        // Starts as null so that, if super.clone() throws, the exception is only logged and null
        // is returned; callers must check for it.
        BspetInfoModel model = null;
        try {
            model = (BspetInfoModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }
}
