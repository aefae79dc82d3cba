/*
 * Holds the result of the flight and train list search as a bean whose fields carry
 * @SerializeField metadata: two optional model lists and an optional transaction number. The
 * constructor sets the same service code as FlightTrainListSearchRequest. clone rebuilds both
 * lists through BusinessListUtil so that the copy's list fields are set apart from the source's.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightTrainGroupItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTrainListSearchResponse extends CtripBusinessBean implements Cloneable {
    ////////////////////////////////////////////Public Field////////////////////////////////////////////
    /**
     * 搜索列表
     */
    @SerializeField(index = 0, length = 0, serverType = "FlightTrainGroupItemInformation", require = false, type = SerializeType.List, format = "")
    public ArrayList<FlightTrainGroupItemInformationModel> flightTrainGroupList = new ArrayList<FlightTrainGroupItemInformationModel>();

    /**
     * 子弹信息
     */
    @SerializeField(index = 1, length = 0, serverType = "CartridgeInformation", require = false, type = SerializeType.List, format = "")
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();

    /**
     * 交易编号
     */
    @SerializeField(index = 2, length = 0, serverType = "", require = false, type = SerializeType.Dynamic, format = "")
    public String transactionNo = "";

    /**
     * Sets the inherited realServiceCode to the code shared with the request class of this search.
     */
    public FlightTrainListSearchResponse() {
        super();
        super.realServiceCode = "10002501";
    }

    /**
     * super.clone copies transactionNo along with the other fields. After that, the two list
     * fields are reassigned one after another.
     */
    public FlightTrainListSearchResponse clone() {
        FlightTrainListSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightTrainListSearchResponse) super.clone();
            // flightTrainGroupList is reassigned before cartridgeList. If the second cloneList
            // call throws, the copy returned has only the first list reassigned.
            cloneObj.flightTrainGroupList = BusinessListUtil.<FlightTrainGroupItemInformationModel>cloneList(this.flightTrainGroupList);
            cloneObj.cartridgeList = BusinessListUtil.<CartridgeInformationModel>cloneList(this.cartridgeList);
        } catch (Exception e) {
            // The exception is logged and not passed on, so callers must handle a null result when
            // super.clone itself failed.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }
}
