/*
 * Holds a title text, aDTitle, and two amounts, actualAmount and theoryAmount, each a PriceType
 * created fresh for every instance. They sit under SerializeField indices 0 to 2 and none is
 * required. The constructor sets realServiceCode, and clone copies via super.clone, yielding null
 * if that throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The two PriceType fields start as separate new objects, so distinct instances never share an
 * amount at construction time.
 */
public class FlightTourTicketInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTourTicketInformationModel() {
        realServiceCode = "10200301";
    }

    /**
     * ADTitle
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String aDTitle = "";
    /**
     * actualAmount
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType actualAmount = new PriceType();
    /**
     * theoryAmount
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType theoryAmount = new PriceType();

    /**
     * Neither PriceType is copied here, so whether the copy shares actualAmount and theoryAmount
     * with this object is decided by super.clone alone.
     */
    @Override
    public FlightTourTicketInformationModel clone() {
        FlightTourTicketInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTourTicketInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
