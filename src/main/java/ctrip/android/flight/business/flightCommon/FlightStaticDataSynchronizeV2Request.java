/*
 * Request bean for version 2 of static data synchronization, sending a required list of data
 * request entries. The constructor sets service code 13004402, the same as
 * FlightStaticDataSynchronizeV2Response, while the older response bean uses 13004401. clone takes
 * the superclass copy and reassigns dataRequestList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Response;

import ctrip.android.flight.business.common.model.FlightDataRequestInformationModel;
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
public class FlightStaticDataSynchronizeV2Request extends CtripBusinessBean implements Cloneable {
    /**
     * 静态数据请求列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightDataRequestInformation", type = SerializeType.List)
    public ArrayList<FlightDataRequestInformationModel> dataRequestList = new ArrayList<FlightDataRequestInformationModel>();

    public FlightStaticDataSynchronizeV2Request() {
        super.realServiceCode = "13004402";
    }

    public FlightStaticDataSynchronizeV2Request clone() {
        // Remains null if super.clone throws; the exception is logged and null is returned.
        FlightStaticDataSynchronizeV2Request bean = null;
        try {
            bean = (FlightStaticDataSynchronizeV2Request) super.clone();
            // If this call throws, the copy is still returned with dataRequestList as the
            // superclass copy left it.
            bean.dataRequestList = BusinessListUtil.cloneList(this.dataRequestList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
