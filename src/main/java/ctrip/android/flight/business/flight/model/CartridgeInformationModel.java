/*
 * Holds a single configuration entry with an inverted switch, a type code and a content string.
 * Per its format, type 1 supplies cabin-class names in the order Y, S, C, F, TC, YX. clone()
 * returns null if copying fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.CartridgeDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Cartridge configuration
 */

public class CartridgeInformationModel extends CtripBusinessBean implements Cloneable {
    public CartridgeInformationModel() {
        this.realServiceCode = "10002501";
    }

    ;
    /**
     * 0 means on and 1 means off, so a freshly built instance reads as switched on.
     */
    @SerializeField(format = "0=开;1=关", require = false, index = 0, length = 0, serverType = "", type = SerializeType.Int4)
    public int cartridgeSwitch = 0;
    @SerializeField(format = "1=舱位名称设置（Y|S|C|F|TC|YX的顺序对应中文名称）", require = false, index = 1, length = 0, serverType = "", type = SerializeType.Int4)
    public int cartridgeType = 0;
    /**
     * For type 1, the names are expected in the Y|S|C|F|TC|YX order given in the cartridgeType
     * format.
     */
    @SerializeField(format = "", require = false, index = 2, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeContent = "";
    @Override
    public CartridgeInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CartridgeInformationModel model = null;
        try {
            model = (CartridgeInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
