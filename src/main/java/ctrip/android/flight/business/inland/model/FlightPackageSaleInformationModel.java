/*
 * Sale information for a packaged product: a flag for whether an invoice is available, and a list
 * of per-passenger sale entries. Unlike the other package beans it has only SerializeField
 * mappings and no protobuf tags. clone copies the bean and then reassigns the list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 盒子销售信息
 */
public class  FlightPackageSaleInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Mapped with the Boolean serialize type at index 0, ahead of passengerPolicyList at index 1.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isHaveInvoice = false;

    /**
     * After super.clone, passengerPolicyList is reassigned from BusinessListUtil.cloneList so the
     * copy does not keep the original's list reference. isHaveInvoice is a primitive and needs
     * nothing further. If super.clone throws, null is returned after the trace is printed.
     */
    @Override
    public FlightPackageSaleInformationModel clone() {
        FlightPackageSaleInformationModel newObj = null;
        try {
            newObj = (FlightPackageSaleInformationModel) super.clone();
            newObj.passengerPolicyList = BusinessListUtil.cloneList(passengerPolicyList);// Deep clone
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }
    public FlightPackageSaleInformationModel(){
        super.realServiceCode="10400202";
    }
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPassengerSaleInformation", type = SerializeType.List)
    public ArrayList<FlightPassengerSaleInformationModel> passengerPolicyList = new ArrayList<>();
}
