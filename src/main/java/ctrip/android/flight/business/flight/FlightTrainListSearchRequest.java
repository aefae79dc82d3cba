/*
 * Describes a combined flight and train list search request as a bean whose fields carry
 * @SerializeField metadata: a required service version, optional transaction number and user id,
 * and a required list of search conditions. The constructor sets the service code, which is the
 * same code used by FlightTrainListSearchResponse. clone reassigns the condition list through
 * BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightTrainGroupInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTrainListSearchRequest extends CtripBusinessBean implements Cloneable {
    ////////////////////////////////////////////Public Field////////////////////////////////////////////
    /**
     * 服务版本号
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "")
    public int serviceVersion = 0;

    /**
     * 交易编号
     */
    @SerializeField(index = 1, length = 0, serverType = "", require = false, type = SerializeType.Dynamic, format = "")
    public String transactionNo = "";

    /**
     * 用户唯一标识
     */
    @SerializeField(index = 2, length = 0, serverType = "", require = false, type = SerializeType.Dynamic, format = "")
    public String gUID = "";

    /**
     * 搜索条件
     */
    @SerializeField(index = 3, length = 0, serverType = "FlightTrainGroupInformation", require = true, type = SerializeType.List, format = "")
    public ArrayList<FlightTrainGroupInformationModel> flightTrainInfoList = new ArrayList<FlightTrainGroupInformationModel>();

    /**
     * Stores the fixed service code in the inherited realServiceCode field, the same value the
     * matching response class sets.
     */
    public FlightTrainListSearchRequest() {
        super();
        super.realServiceCode = "10002501";
    }

    /**
     * Copies the bean with super.clone, then replaces flightTrainInfoList, its only list field,
     * with what BusinessListUtil.cloneList returns for this object's list.
     */
    public FlightTrainListSearchRequest clone() {
        FlightTrainListSearchRequest cloneObj = null;
        try {
            cloneObj = (FlightTrainListSearchRequest) super.clone();
            cloneObj.flightTrainInfoList = BusinessListUtil.<FlightTrainGroupInformationModel>cloneList(this.flightTrainInfoList);
        } catch (Exception e) {
            // Any exception is logged and swallowed. The result is null when super.clone failed,
            // or the copy without a reassigned list when cloneList failed.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }
}
