/*
 * Response bean for the craft type data sync that carries one list of
 * OtherCraftTypeDataSynchronizeModel entries, mapped with SerializeField only. It uses the service
 * code shared with OtherCraftTypeDataSynchronizeRequest.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.OtherCraftTypeDataSynchronizeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OtherCraftTypeDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, serverType = "OtherCraftTypeDataSynchronize", require = false, type = SerializeType.List, format = "")
    public ArrayList<OtherCraftTypeDataSynchronizeModel> craftTypeDataSyncList;

    public OtherCraftTypeDataSynchronizeResponse() {
        super();
        // The list is empty by default, so a fresh response has no null list.
        craftTypeDataSyncList = new ArrayList<OtherCraftTypeDataSynchronizeModel>();

        super.realServiceCode = "95001301";
    }

    @Override
    public OtherCraftTypeDataSynchronizeResponse clone() {
        OtherCraftTypeDataSynchronizeResponse cloneResult = null;
        try {
            cloneResult = (OtherCraftTypeDataSynchronizeResponse) super.clone();
            // Replaces the list reference copied by super.clone() with the result of
            // BusinessListUtil.cloneList. If super.clone() throws, the trace is printed and null
            // is returned.
            cloneResult.craftTypeDataSyncList = BusinessListUtil.cloneList(craftTypeDataSyncList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }

}
