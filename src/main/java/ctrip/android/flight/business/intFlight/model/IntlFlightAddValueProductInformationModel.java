/*
 * Describes one add-on product: title and subtitle text, a unit value, a price and a submitData
 * string. Fields are serialized in SerializeField index order 0 to 4. The constructor sets the
 * shared add-on service code, and clone returns a copy, or null if super.clone throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 产品信息
 */
public class IntlFlightAddValueProductInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 产品信息
     */
    public IntlFlightAddValueProductInformationModel() {
        super.realServiceCode = "11001501";
    }

    @SerializeField(index = 0, format = "如：上海|中转一次|新加坡", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subTitle = "";

    /**
     * unitValue is stored as a String but serialized with type Decimal2, and its default is an
     * empty string.
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    public String unitValue = "";

    /**
     * price is serialized with type Price and starts as a new PriceType, so it is non-null by
     * default, unlike a field left unassigned.
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String submitData = "";


    @Override
    public IntlFlightAddValueProductInformationModel clone() {
        IntlFlightAddValueProductInformationModel cloneObj = null;
        try {
            cloneObj = (IntlFlightAddValueProductInformationModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }

}
