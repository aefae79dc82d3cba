/*
 * Response bean for version 2 of static data synchronization. It has the same single
 * sync-information list as the older response bean but sets service code 13004402, pairing it with
 * the V2 request rather than using 13004401. clone takes the superclass copy and reassigns that
 * list from BusinessListUtil.cloneList.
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
 * 客户端同步静态数据
 *
 */
public class FlightStaticDataSynchronizeV2Response extends CtripBusinessBean implements Cloneable {
    /**
     * 同步静态数据信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightStaticDataSyncInformation", type = SerializeType.List)
    public ArrayList<FlightStaticDataSyncInformationModel> flightStaticDataSyncList = new ArrayList<FlightStaticDataSyncInformationModel>();

    public FlightStaticDataSynchronizeV2Response() {
        super.realServiceCode = "13004402";
    }

    public FlightStaticDataSynchronizeV2Response clone() {
        // Null is returned when super.clone throws; a later failure in cloneList still returns the
        // partial copy after logging.
        FlightStaticDataSynchronizeV2Response bean = null;
        try {
            bean = (FlightStaticDataSynchronizeV2Response) super.clone();
            bean.flightStaticDataSyncList = BusinessListUtil.cloneList(this.flightStaticDataSyncList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
