/*
 * Response bean for static data synchronization under service code 13004401; its single field is a
 * list of sync information entries. clone takes the superclass copy and reassigns that list from
 * BusinessListUtil.cloneList, returning null if the superclass copy throws.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightStaticDataSyncInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 客户端向机票服务端同步静态数据
 *
 */
public class FlightStaticDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 同步静态数据信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightStaticDataSyncInformation", type = SerializeType.List)
    public ArrayList<FlightStaticDataSyncInformationModel> flightStaticDataSyncList = new ArrayList<FlightStaticDataSyncInformationModel>();

    public FlightStaticDataSynchronizeResponse() {
        // The V2 request and response in this package set 13004402 instead, so the two versions
        // carry different codes.
        super.realServiceCode = "13004401";
    }

    public FlightStaticDataSynchronizeResponse clone() {
        FlightStaticDataSynchronizeResponse bean = null;
        try {
            bean = (FlightStaticDataSynchronizeResponse) super.clone();
            // A failure in cloneList is only logged, and the copy is returned with the list as the
            // superclass copy left it.
            bean.flightStaticDataSyncList = BusinessListUtil.cloneList(this.flightStaticDataSyncList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
