/*
 * Carries one insurance selection as a serializable business bean, with two free-length strings, a
 * fixed-length product id, a count and a PriceType amount, each tagged with a serialization index
 * from 0 to 4. The constructor sets the inherited realServiceCode to 10401001, and clone hands
 * back a copy made by the superclass.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class InsuranceInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = false)
    public String insuranceType = "";
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false)
    public String insuranceTypeId = "";
    /**
     * Dynamic fields here declare length 0, while Default fields like this one give an explicit
     * length (10) and a serverType.
     */
    @SerializeField(index = 2, length = 10, type = SerializeType.Default, require = false, serverType = "String")
    public String insuranceProductId = "";
    @SerializeField(format = "", index = 3, length = 4, type = SerializeType.Default, require = false, serverType = "Int32")
    public int insuranceNumber = 0;
    @SerializeField(format = "", index = 4, length = 4, type = SerializeType.Default, require = false, serverType = "Int32")
    public PriceType insurancePrice = new PriceType();

    public InsuranceInfoModel() {
        super.realServiceCode = "10401001";
    }

    /**
     * Copies only through super.clone, with no per-field work, so insurancePrice is whatever the
     * superclass copy leaves there. On any exception the error is logged and null is returned
     * instead of thrown, so callers must check for null.
     */
    public InsuranceInfoModel clone() {
        InsuranceInfoModel o = null;
        try {
            o = (InsuranceInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
