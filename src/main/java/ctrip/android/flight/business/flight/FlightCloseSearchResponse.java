/*
 * Holds the reply to the close-search request as a list of FlightFullVarItemModel entries, under
 * the same realServiceCode as FlightCloseSearchRequest. clone copies the bean, then replaces the
 * list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCloseSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = false, index = 0, type = SerializeType.List, serverType = "FlightFullVarItem", length = 0)
    public ArrayList<FlightFullVarItemModel> flightVarItemList = new ArrayList<FlightFullVarItemModel>();

    public FlightCloseSearchResponse() {
        super();
        super.realServiceCode = "10399901";
    }

    @Override
    public FlightCloseSearchResponse clone() {
        FlightCloseSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightCloseSearchResponse) super.clone();
            // If this line throws after super.clone has succeeded, the partly built copy is still
            // returned, holding whatever list super.clone left in it rather than null.
            cloneObj.flightVarItemList = BusinessListUtil.cloneList(flightVarItemList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
