/*
 * Says whether a flight stops on the way and lists those stops as
 * FlightInlandMiddleStopCityInformationModel entries, with SerializeField indexes 0 to 1 matching
 * protobuf tags 1 to 2. Nothing here ties isStop to whether cityList is empty, so the two can
 * disagree. The list starts empty and non-null, and clone swaps in its own list instead of keeping
 * the reference copied by super.clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 是否有配返经停信息
 */
public class FlightInlandMiddleStopInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 是否经停：
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
    public boolean isStop = false;
    /**
     * 经停城市列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandMiddleStopCityInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleStopCityInformationModel> cityList = new ArrayList<>();

    public FlightInlandMiddleStopInformationModel() {
        // Gives the bean the same realServiceCode value as the other models here.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleStopInformationModel clone() {
        FlightInlandMiddleStopInformationModel model = null;
        try {
            model = (FlightInlandMiddleStopInformationModel) super.clone();
            // super.clone copied only the cityList reference, so the copy's field is replaced with
            // what BusinessListUtil.cloneList returns. If that call throws, model is already set,
            // and the caller gets the shallow copy still holding the original's list.
            model.cityList = BusinessListUtil.cloneList(cityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
