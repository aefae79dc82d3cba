/*
 * Holds one content entry of a detail cartridge, an integer indexNo and a text cartridgeContent,
 * and copies itself through clone().
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlDetailCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The annotation text ties this field to cartridge case 8, where it defaults to 0.
     */
    @SerializeField(format = "弹8时，默认值0", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int indexNo = 0;
    /**
     * For case 8, the annotation says this carries a first-order discount amount as text, such as
     * 50.
     */
    @SerializeField(format = "弹8时，下发首单立减金额，例如50", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String cartridgeContent = "";

    public FlightIntlDetailCartridgeContentInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * No field needs its own copy, since one is an int and the other an immutable String, so
     * super.clone() gives the whole copy. If it throws, the exception is logged and null is
     * returned, so callers must handle null.
     */
    public FlightIntlDetailCartridgeContentInformationModel clone() {
        FlightIntlDetailCartridgeContentInformationModel cartridgeContentInformationModel = null;
        try {
            cartridgeContentInformationModel = (FlightIntlDetailCartridgeContentInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cartridgeContentInformationModel;
    }
}
