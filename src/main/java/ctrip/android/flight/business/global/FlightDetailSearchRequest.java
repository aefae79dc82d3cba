/*
 * Builds the flight detail query sent to service code 11001701. It carries request parameter and
 * experiment lists plus a flagMap, and clone gives an independent copy.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestParamsInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班详情查询请求
 */
public class FlightDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * The protobuf tag is always one more than the serialization index, 1 and 0 here, so both
     * numbers must move together.
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightRequestParamsInformation", type = SerializeType.List)
    public ArrayList<FlightRequestParamsInformationModel> paramsList = new ArrayList<FlightRequestParamsInformationModel>();

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlABTInformation", type = SerializeType.List)
    public ArrayList<FlightIntlABTInformationModel> aBTInfoList = new ArrayList<FlightIntlABTInformationModel>();

    /**
     * A primitive long defaulting to 0, so super.clone copies it by value and clone needs no extra
     * step for it.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    public long flagMap = 0L;

    @Override
    public FlightDetailSearchRequest clone() {
        // Stays null if super.clone throws, and in that case the caller receives null.
        FlightDetailSearchRequest thisObj = null;
        try {
            thisObj = (FlightDetailSearchRequest) super.clone();
            // super.clone copied the list references, so both lists are reassigned with what
            // BusinessListUtil.cloneList returns.
            thisObj.paramsList = BusinessListUtil.cloneList(this.paramsList);
            thisObj.aBTInfoList = BusinessListUtil.cloneList(this.aBTInfoList);

        } catch (Exception e) {
            // Errors are only printed. A failure after super.clone returns a copy holding some
            // original references.
            e.printStackTrace();
        }
        return thisObj;
    }

    public FlightDetailSearchRequest() {
        // Every instance targets this code, the same one as FlightDetailSearchResponse.
        super.realServiceCode = "11001701";
    }


}
