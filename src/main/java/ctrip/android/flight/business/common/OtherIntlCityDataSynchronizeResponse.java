/*
 * Response bean for the international city data sync, holding one list of
 * OtherIntlCityDataSynchronizeModel records mapped to SerializeField index 0 and repeated protobuf
 * tag 1. It shares its service code with OtherIntlCityDataSynchronizeRequest. clone() gives the
 * copy a list from BusinessListUtil.cloneList instead of the original's reference.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.OtherIntlCityDataSynchronizeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OtherIntlCityDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 同步的国际城市数据
     */
    @SerializeField(index = 0, length = 0, serverType = "OtherIntlCityDataSynchronize", require = false, type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<OtherIntlCityDataSynchronizeModel> intlCityDataSyncList;

    public OtherIntlCityDataSynchronizeResponse() {
        super();
        // The list is empty rather than null on a fresh instance, so callers can iterate before
        // any data is filled in.
        intlCityDataSyncList = new ArrayList<OtherIntlCityDataSynchronizeModel>();

        super.realServiceCode = "95001701";
    }

    @Override
    public OtherIntlCityDataSynchronizeResponse clone() {
        OtherIntlCityDataSynchronizeResponse cloneResult = null;
        try {
            cloneResult = (OtherIntlCityDataSynchronizeResponse) super.clone();
            // super.clone() copied only the list reference, hence this reassignment. If
            // super.clone() itself throws, the trace is printed and null is returned.
            cloneResult.intlCityDataSyncList = BusinessListUtil.cloneList(intlCityDataSyncList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
