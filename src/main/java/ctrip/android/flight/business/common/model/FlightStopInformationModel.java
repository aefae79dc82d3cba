/*
 * Tells whether a flight stops, and lists the stop cities. Both fields are serialized in index
 * order, with each protobuf tag equal to the index plus one; cityList is a repeated message field.
 * clone() copies the object and then gives the copy its own cityList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.global.model.FlightStopCityInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightStopInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isStop = false;

    /**
     * Starts as an empty list, so callers can iterate it without a null check even when no cities
     * arrive.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightStopCityInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightStopCityInformationModel> cityList = new ArrayList<FlightStopCityInformationModel>();

    public FlightStopInformationModel() {
        super.realServiceCode = "11000802";
    }

    /**
     * super.clone() alone would leave both objects pointing at one list, so cityList is reassigned
     * to what BusinessListUtil.cloneList returns. On any exception, null is returned after the
     * stack trace is printed.
     */
    @Override
    public FlightStopInformationModel clone() {
        FlightStopInformationModel cloneModel = null;
        try {
            cloneModel = (FlightStopInformationModel) super.clone();
            cloneModel.cityList = BusinessListUtil.cloneList(this.cityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
